package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Downloads a URL to the save path on a background thread and reports to its listener on the main
 * thread. A download that fails leaves no file behind.
 */
public class FileDownloader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final DownloadListener listener;
    private final boolean overwrite;
    /**
     * Must be set before start, because download reads it on the background thread.
     */
    private String savePath;

    public interface DownloadListener {
        void downloadComplete(String url);

        /**
         * errorCode is the HTTP status the server answered, or -1 when the transfer failed.
         */
        void downloadFailed(int errorCode);

        void downloading(int percentage);
    }

    /**
     * overwrite true replaces a file already at the save path; false keeps it and reports it
     * complete without downloading.
     */
    public FileDownloader(String url, DownloadListener listener, boolean overwrite) {
        this.url = url;
        this.listener = listener;
        this.overwrite = overwrite;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void start() {
        TaskRunner.runAsync(new Callable<Integer>() {
            @Override
            public Integer call() {
                return download();
            }
        }, new TaskRunner.Callback<Integer>() {
            @Override
            public void onComplete(Integer code) {
                if (code == 0) {
                    listener.downloadComplete(url);
                } else {
                    listener.downloadFailed(code);
                }
            }
        });
    }

    /**
     * 0 when the file is in place, else the error code for downloadFailed.
     */
    private int download() {
        File target = new File(savePath);
        // An existing file with overwrite false counts as success without any network access, and
        // its contents are not checked.
        if (target.exists() && !overwrite) {
            return 0;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 is returned as the error code before the file is opened,
            // so the file already at the save path is left alone.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return conn.getResponseCode();
            }
            // This is -1 when the server sends no length. Then no percentage is posted, and the
            // length check below passes.
            long total = conn.getContentLength();
            target.getParentFile().mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // shown starts at -1, so the first read always posts. After that, a read posts
                    // only when the whole percent changes: 8192 of 200000 bytes is 4.
                    if (total > 0 && done * 100 / total != shown) {
                        final int percentage = shown = (int) (done * 100 / total);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.downloading(percentage);
                            }
                        });
                    }
                }
                // If the stream ends before a known length is reached, this counts as a failure,
                // so the partial file is deleted below.
                if (done < total) {
                    throw new IOException("transfer cut off after " + done + " of " + total + " bytes");
                }
            } finally {
                in.close();
                out.close();
            }
            return 0;
        } catch (IOException e) {
            // Any IOException, including the 15 s connect or 30 s read timeout, deletes whatever
            // is at the save path. That includes an older file when overwrite is set.
            target.delete();
            return -1;
        }
    }
}
