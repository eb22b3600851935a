package com.webank.mbank.wehttp2;

import java.io.IOException;

/**
 * Replacement for the WeBank HTTP library's request type (not on Maven Central): the request
 * callback a and the error kinds it reports, as the app uses them.
 */
public interface WeReq {

    enum ErrType {
        NETWORK, SERVER, LOCAL
    }

    /**
     * Request callback: start, failure, success with the response, finish.
     */
    interface a<T> {
        void a(WeReq req);

        void a(WeReq req, ErrType type, int errCode, String errMsg, IOException exception);

        void a(WeReq req, T resp);

        void onFinish();
    }
}
