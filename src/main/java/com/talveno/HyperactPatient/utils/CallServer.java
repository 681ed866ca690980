/*
 * Single shared entry point for adding NoHttp requests to the application-wide queue.
 */
package com.talveno.HyperactPatient.utils;

import android.content.Context;

import com.talveno.HyperactPatient.http.App;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;

/**
 * 请求队列
 */
public class CallServer {

    private static final CallServer instance = new CallServer();

    public static CallServer getRequestInstance() {
        return instance;
    }

    /**
     * Forwards to App's request queue; what is passed through so the listener can tell which
     * request a response belongs to.
     */
    public <T> void add(Context context, int what, Request<T> request, OnResponseListener<T> listener) {
        App.getRequestQueue().add(what, request, listener);
    }
}
