package com.webank.mbank.wehttp2;

import java.io.IOException;

/**
 * Replacement for the WeBank HTTP library's request type (not on Maven Central): the request
 * callback and the error kinds it reports, as the app uses them.
 */
public interface WeReq {

    enum ErrType {
        NETWORK, SERVER, LOCAL
    }

    /**
     * Request callback: start, failure, success with the response, finish.
     */
    interface Callback<T> {
        void onStart(WeReq req);

        void onFailed(WeReq req, ErrType type, int errCode, String errMsg, IOException exception);

        void onSuccess(WeReq req, T resp);

        void onFinish();
    }
}
