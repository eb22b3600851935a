/*
 * Tests UploadService and FileDownloader together against BackendStandIn, with a user signed in
 * before each test. A file is uploaded, downloaded back from the URL the upload returns, and
 * compared byte for byte. Refused uploads and failed downloads are checked for their codes and for
 * leftover files. Download turns the FileDownloader listener calls into fields and blocks until a
 * result arrives.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mm.michat.TestSupport;
import com.mm.standin.server.BackendStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Records what a FileDownloader reports. */
    private static class Download implements FileDownloader.DownloadListener {
        /**
         * Null until the download ends; then 0 for completion, or the code passed to
         * downloadFailed.
         */
        Integer result;
        /**
         * Last reported progress; a finished download leaves it at 100.
         */
        int percentage;

        @Override
        public void downloadComplete(String url) {
            result = 0;
        }

        @Override
        public void downloadFailed(int errorCode) {
            result = errorCode;
        }

        @Override
        public void downloading(int percentage) {
            this.percentage = percentage;
        }

        /**
         * Saves to the given path, starts the download and polls until one of the callbacks has
         * set result.
         */
        Download run(String url, File to) throws Exception {
            FileDownloader downloader = new FileDownloader(url, this, true);
            downloader.setSavePath(to.getPath());
            downloader.start();
            TestSupport.waitFor(() -> result != null);
            return this;
        }
    }

    @Before
    public void setUp() {
        UserServiceTest.signIn();
    }

    @Test
    public void uploadedFileComesBackAtTheReturnedUrl() throws Exception {
        // Byte i holds i*7 truncated to a byte, so the content is not uniform and a shifted or cut
        // copy would not match. For example, i=40 gives 280, which is stored as 24.
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        File photo = tmp.newFile("head photo.jpg");
        Files.write(photo.toPath(), bytes);
        UserServiceTest.Answer<UploadResult> uploaded = new UserServiceTest.Answer<>();
        new UploadService().upload("image", photo, "Y", uploaded);
        UploadResult result = uploaded.await().value;
        // The server reports an audit status of "1" for this upload.
        assertEquals("1", result.auditStatus);

        // The audio subfolder does not exist under the temporary root, so the download has to
        // create it before writing.
        File copy = new File(tmp.getRoot(), "audio/copy.jpg");
        Download download = new Download().run(result.smallHeadUrl, copy);
        assertEquals(0, download.result.intValue());
        assertEquals(100, download.percentage);
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void refusedUploadAndFailedDownloadLeaveNothingBehind() throws Exception {
        // SetUserInfoActivity shows the server's message for codes below -101.
        UserServiceTest.Answer<UploadResult> noFile = new UserServiceTest.Answer<>();
        // A null file is refused with a code below -101 and a non-empty message.
        new UploadService().upload("image", null, "Y", noFile);
        assertTrue(noFile.await().code < -101);
        assertFalse(noFile.message.isEmpty());

        File target = new File(tmp.getRoot(), "memo.mp3");
        String url = "http://server03.example:8009/file/files/999/memo.mp3";
        // A missing file reports the HTTP status 404 as its error code and leaves no file at the
        // target.
        assertEquals(404, new Download().run(url, target).result.intValue());
        assertFalse(target.exists());
        // A transfer cut off halfway fails and its partial file is removed.
        BackendStandIn.start().route("/cut/", exchange -> {
            // The headers promise 100000 bytes, but only 30000 are sent before the exchange
            // closes.
            exchange.sendResponseHeaders(200, 100000);
            exchange.getResponseBody().write(new byte[30000]);
            exchange.close();
        });
        assertEquals(-1, new Download().run("http://server03.example:8009/cut/memo.mp3", target).result.intValue());
        assertFalse(target.exists());
    }
}
