package unnamed;

import com.mm.michat.app.MiChatApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log file, files/michat.log: each call appends one timestamped line, written in the
 * background as AppLogger writes its own.
 */
public class LogUtil {
    public static final String FILE_NAME = "michat.log";

    public static void writeLog(String tag, String msg) {
        File file = new File(MiChatApplication.getContext().getFilesDir(), FILE_NAME);
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps ASCII digits.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        AppLogger.writeFile(file, time + " " + tag + " " + msg);
    }
}
