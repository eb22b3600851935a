/*
 * Downloads an image with HTTP GET and decodes it to a Bitmap, with null standing for any failure.
 * fetchBitmap submits the download to TaskRunner and blocks on the Future, so its calling thread
 * waits. loadBitmapAsync wraps that blocking call in TaskRunner.runAsync and delivers the result
 * to the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class BitmapLoader {
    public static void loadBitmapAsync(final String src, TaskRunner.Callback<Bitmap> callback) {

        TaskRunner.runAsync(new Callable<Bitmap>() {
            public Bitmap compute() throws Exception {
                return fetchBitmap(src);
            }

            @Override
            public Bitmap call() throws Exception {
                return compute();
            }
        }, callback);
    }

    public static Bitmap fetchBitmap(final String src) {
        Future<Bitmap> future = TaskRunner.submit(new Callable<Bitmap>() {
            public Bitmap compute() throws Exception {
                String result = "";
                try {
                    URL url = new URL(src);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Six-second limits on connecting and on reading, each applied separately, so
                    // a stalled server ends in a null result rather than an endless wait.
                    conn.setConnectTimeout(6000);
                    conn.setReadTimeout(6000);
                    // 将得到的值转换为bitmap
                    try (InputStream in = conn.getInputStream()) {
                        return BitmapFactory.decodeStream(in);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    result = "bitmap null";
                } catch (Error error) {
                    error.printStackTrace();
                    result = "bitmap error";
                }
                AppLogger.info(result);
                return null;
            }

            @Override
            public Bitmap call() throws Exception {
                return compute();
            }
        });
        Bitmap bitmap = null;
        try {
            // Blocks until the task finishes; an interrupted or failed get yields null and logs
            // "bitmap null".
            bitmap = future.get();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.info("bitmap null");
        }
        return bitmap;
    }


}
