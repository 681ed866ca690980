// Stand-in for NoHttp (com.yanzhenjie.nohttp): requests go out through the OkHttpClient the app hands over.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import okhttp3.OkHttpClient;

public class NoHttp {
    private static OkHttpClient client = new OkHttpClient();

    public static void initialize(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
