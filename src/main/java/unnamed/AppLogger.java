/*
 * Static logging facade that sends each message either to a registered LogListener or, when none
 * is set, to Logcat and optionally to a timestamped file. Call init to turn output on and set the
 * name prefix, then setLogDir to create the file. Until logDir is non-empty and logFile exists,
 * formatLog still returns the message but nothing is written to disk. formatLog and getLogFile
 * share the class lock, which also guards the shared SimpleDateFormat. File lines carry the time,
 * tag and call site, while Logcat receives only the raw message.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppLogger {
    private static String                   logDir      = "";
    /**
     * Shared by formatLog and getLogFile, both static synchronized, so all formatting with it
     * happens under the AppLogger class lock.
     */
    private static DateFormat               dateFormat  = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS");
    private static File                     logFile;

    private static boolean                  enabled;
    /**
     * Prefix of every Logcat tag on the non-listener path; init(true, "Face") followed by
     * debug("Net", m) logs under the tag "Face_Net".
     */
    private static String                   mName       = "empty";

    /**
     * When non-null, every level method hands the call to it and skips Logcat and the file
     * entirely, whatever enabled says.
     */
    private static LogListener              logListener;

    public static void setListener(LogListener listener) {
        logListener = listener;


    }

    /**
     * Returns format unchanged, so Logcat never sees the decoration; the decorated line, with a
     * stack trace appended when t is non-null, goes only to the file.
     */
    private static synchronized String formatLog(String tag, String format, Throwable t) {
        if (!(logDir == null || "".equals(logDir) || !enabled)) {
            // Index 0 is formatLog, 1 is the level method such as debug, and 2 is whoever called
            // that; through wrappers like d or logDebug the recorded caller is the wrapper itself.
            StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
            StringBuffer callString = new StringBuffer();
            callString.append(caller.getClassName()).append(".").append(caller.getMethodName()).append("(")
                    .append(caller.getFileName()).append(": ").append(caller.getLineNumber()).append(")")
                    .append(" : ").append(format);
            StringBuffer logString = new StringBuffer();
            logString.append(dateFormat.format(new Date())).append("    ").append("    ").append(tag).append("    ");
            logString.append(callString);
            if (t != null) {
                logString.append(System.getProperty("line.separator"));
                logString.append(Log.getStackTraceString(t));
            }
            appendToLogFile(logString.toString());
        }
        return format;
    }

    public static void debug(String tag, String msg) {
        if (logListener != null) {
            logListener.debug(tag, msg);
        }else {
            if (enabled) {
                Log.d(mName + "_" + tag, formatLog(tag, msg, null));
            }
        }
    }

    public static void error(String tag, String msg) {
        if (logListener != null) {
            logListener.error(tag, msg);
        }else {
            if (enabled) {
                Log.e(mName + "_" + tag, formatLog(tag, msg, null));
            }
        }
    }

    /**
     * Builds the directory AppLog/<logDir> under external storage, creating any missing levels,
     * and a file named by the current time plus .log. Returns null only when the directory can
     * neither be found nor made; a failed createNewFile is just printed and the File is still
     * returned.
     */
    protected static synchronized File getLogFile(String logDir) {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "AppLog"
                + File.separator + logDir);
        if (file.exists() || file.mkdirs()) {
            final String fileName = dateFormat.format(new Date()) + ".log";
            String logpath = file.getPath() + File.separator + fileName;
            file = new File(logpath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return file;
        } else {
            return null;
        }
    }

    public static void info(String msg) {
        if (logListener != null) {
            logListener.info(mName, msg);
        }else {
            // Falls through to the two-argument overload with an empty tag, so the Logcat tag
            // becomes mName followed by an underscore.
            AppLogger.info("", msg);
        }
    }
    public static void infoObject( String tag,Object object) {
        if (logListener != null) {
            // The listener path sends toString under mName instead of JSON.
            logListener.info(mName, String.valueOf(object));
        }else {
            if (enabled) {
                try {
                    // Unlike the other levels, the Logcat tag here is the bare tag with no mName
                    // prefix; a Gson serialization failure is printed and the message is dropped.
                    Log.i(tag, formatLog(tag, new Gson().toJson(object), null));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    public static void info(String tag, String msg) {
        if (logListener != null) {
            logListener.info(tag, msg);
        } else {
            if (enabled) {
                Log.i(mName + "_" + tag, formatLog(tag, msg, null));
            }
        }
    }

    public static void d(String msg) {
        debug(mName, msg);
    }

    /**
     * Joins the arguments with single spaces, so d("T", 1, "a") logs "1 a".
     */
    public static void d(String tag, Object... args) {
        debug(tag, TextUtils.join(" ", args));
    }

    public static void e(String msg) {
        error(mName, msg);
    }

    public static void log(String tag, Object msg) {
        info(tag, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void init(boolean isEnable, String name) {
        enabled = isEnable;
        mName = name;
    }

    public static void setLogDir(String logDir) {
        AppLogger.logDir = logDir;
        // The file is resolved only here, so file output starts after this call; each call starts
        // a new timestamped file.
        logFile = getLogFile(logDir);
    }

    private static void appendToLogFile(String log) {
        if (logFile != null)
            writeFile(logFile, log);
    }

    public static void verbose(String tag, String msg) {
        if (logListener != null) {
            logListener.verbose(tag, msg);
        }else {
            if (enabled) {
                Log.v(mName + "_" + tag, formatLog(tag, msg, null));
            }
        }
    }

    public static void warn(String tag, String msg) {
        if (logListener != null) {
            logListener.warn(tag, msg);
        }else {
            if (enabled) {
                Log.w(mName + "_" + tag, formatLog(tag, msg, null));
            }
        }
    }

    /**
     * Reopens the file in append mode for every line and closes it in finally; the work is handed
     * to TaskRunner.execute rather than done inline.
     */
    protected static void writeFile(final File file, final String log) {
        TaskRunner.execute(new Runnable() {

            @Override
            public void run() {
                PrintWriter fw = null;
                try {
                    fw = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
                    fw.println(log);
                    fw.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fw != null)
                        fw.close();
                }
            }
        });

    }

    /**
     * Receives every message instead of Logcat once set; info(msg) and infoObject pass mName as
     * the tag.
     */
    public interface LogListener {
        void verbose(String tag, String msg);


        void info(String tag, String msg);


        void debug(String tag, String msg);


        void error(String tag, String msg);


        void warn(String tag, String msg);
    }
}
