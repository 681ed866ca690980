/*
 * Callback contract for request start, success, finish and failure, where failure has an empty
 * default.
 */
package com.talveno.HyperactPatient.utils;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * HttpUtilsNoWait的回调
 */
public interface HttpListener {

    void onStart(int what);

    void onSucceed(int what, Response<String> response);

    void onFinish(int what);

    /**
     * A default no-op, so implementers only override it when they handle failures.
     */
    default void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
    }
}
