/*
 * Holds the analytics reporter's HTTP settings in one Config per client, which callers fill
 * through chained setters that each return the same Config. Logging stays off until log() is
 * called, and the timeouts stay 0 and the base URL null until they are set.
 */
package unnamed;

import com.webank.mbank.wehttp2.WeLog;

/**
 * HTTP client of the analytics reporter; config() gives its settings, set by chained calls.
 */
public class ReportHttpClient {
    /**
     * Final, so every config() call returns this same object and chained changes add up.
     */
    private final Config config = new Config();

    public Config config() {
        return config;
    }

    public static class Config {
        long connectTimeout;
        long readTimeout;
        long writeTimeout;
        WeLog.Level logLevel = WeLog.Level.NONE;
        WeLog.Logger logger;
        String baseUrl;

        /**
         * Timeouts in seconds.
         */
        public Config timeout(long connect, long read, long write) {
            connectTimeout = connect;
            readTimeout = read;
            writeTimeout = write;
            return this;
        }

        public Config log(WeLog.Level level, WeLog.Logger logger) {
            logLevel = level;
            this.logger = logger;
            return this;
        }

        public Config baseUrl(String url) {
            baseUrl = url;
            return this;
        }
    }
}
