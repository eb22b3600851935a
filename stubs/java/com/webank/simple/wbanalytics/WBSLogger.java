package com.webank.simple.wbanalytics;

import android.util.Log;

/**
 * Replacement for the WeBank analytics logger (not on Maven Central): debug lines, formatted with
 * their arguments, only while analytics logging is on; errors always.
 */
public class WBSLogger {
    public static void d(String tag, String msg, Object... args) {
        if (WBSimpleAnalyticsConfig.isLogEnable()) {
            Log.d(tag, args.length == 0 ? msg : String.format(msg, args));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
