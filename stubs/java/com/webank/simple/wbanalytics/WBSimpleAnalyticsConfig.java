package com.webank.simple.wbanalytics;

import android.util.Log;

/**
 * Replacement for the WeBank analytics settings (not on Maven Central): logging is on when the
 * "WBSimpleAnalytics" log tag is loggable at DEBUG, and the base URL of the report service.
 */
public class WBSimpleAnalyticsConfig {
    static final String TAG = "WBSimpleAnalytics";
    private static String baseUrl = "https://wbanalytics.example/";

    public static boolean isLogEnable() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
