package com.webank.mbank.wehttp2;

/**
 * Replacement for the WeBank HTTP library's log settings (not on Maven Central): how much of each
 * request is logged, and the logger that receives the lines.
 */
public class WeLog {

    public enum Level {
        NONE, BODY
    }

    public interface Logger {
        void log(String message);
    }
}
