package com.webank.mbank.wehttp2;

/**
 * Replacement for the WeBank HTTP library's log settings (not on Maven Central): how much of each
 * request is logged, and the logger d that receives the lines.
 */
public class WeLog {

    public enum Level {
        NONE, BODY
    }

    public interface d {
        void log(String message);
    }
}
