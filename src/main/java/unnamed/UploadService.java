package unnamed;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Uploads a file to the app's server (FileUrls.uploadUrl) as a multipart form. onSuccess gets an
 * UploadResult; onFail gets -1 when the connection failed, -2 for an unreadable answer, and the
 * server's own code (below -101) and message when it refuses the upload.
 */
public class UploadService {

    /**
     * kind is "image", "video" or "audio"; flag ("Y" or "N") is handed on to the server as it is.
     * A missing file is left out of the form, and the server refuses a form without one.
     */
    public void upload(final String kind, final File file, final String flag, final TypedResultCallback cb) {
        TaskRunner.runAsync(new Callable<ParsedResponse>() {
            @Override
            public ParsedResponse call() {
                // The nanoTime suffix makes it unlikely that the boundary text occurs inside the
                // file bytes.
                String boundary = "----upload" + System.nanoTime();
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"";
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try {
                    // The text parts come first: kind, then flag, each closed by CRLF before the
                    // next boundary.
                    body.write((head + "kind\"\r\n\r\n" + kind + "\r\n" + head + "flag\"\r\n\r\n" + flag + "\r\n")
                            .getBytes("UTF-8"));
                    // A directory or a missing file is skipped, so only the two text parts are
                    // sent.
                    if (file != null && file.isFile()) {
                        body.write((head + "file\"; filename=\"" + file.getName()
                                + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                        // The whole file is read into memory; readAll closes the stream.
                        body.write(UserService.readAll(new FileInputStream(file)));
                        body.write("\r\n".getBytes("UTF-8"));
                    }
                    // The closing boundary ends with "--", which ends the form.
                    body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                } catch (IOException e) {
                    // A file read error reports code -1, the same as a connection failure.
                    return new ParsedResponse(-1, e.toString(), null, null);
                }
                return UserService.send(FileUrls.getInstance().uploadUrl(ServerConfig.getHostForPackage()),
                        "multipart/form-data; boundary=" + boundary, body.toByteArray());
            }
        }, new TaskRunner.Callback<ParsedResponse>() {
            @Override
            public void onComplete(ParsedResponse answer) {
                if (!UserService.failed(answer, cb)) {
                    cb.onSuccess(new Gson().fromJson(answer.getBody(), UploadResult.class));
                }
            }
        });
    }
}
