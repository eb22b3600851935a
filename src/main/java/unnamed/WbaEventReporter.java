/*
 * Holds one lazily created HTTP client for sending analytics reports. getInstance builds the
 * instance at most once under the class lock, and the volatile field makes the finished object
 * visible to other threads.
 */
package unnamed;

import com.webank.mbank.wehttp2.WeLog;
import com.webank.simple.wbanalytics.WBSLogger;
import com.webank.simple.wbanalytics.WBSimpleAnalyticsConfig;

public class WbaEventReporter {

    private WbaEventReporter() {
        this.client = new ReportHttpClient();
        // Timeouts, body-level logging and the base URL are read from WBSimpleAnalyticsConfig once
        // here, so later config changes do not reach the existing client.
        client.config()
                .timeout(14L, 14L, 14L)
                .log(WBSimpleAnalyticsConfig.isLogEnable() ? WeLog.Level.BODY
                        : WeLog.Level.NONE, new WeLog.Logger() {
                    @Override
                    public final void log(String message) {
                        WBSLogger.d("ReportWBAEvents", message);
                    }
                })
                .baseUrl(WBSimpleAnalyticsConfig.getBaseUrl());
    }

    public static WbaEventReporter getInstance() {
        if (instance == null) {
            synchronized (WbaEventReporter.class) {
                if (instance == null) {
                    instance = new WbaEventReporter();
                }
            }
        }
        return instance;
    }

    private static volatile WbaEventReporter instance = null;
    ReportHttpClient client;


}
