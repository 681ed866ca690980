// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest): runs requests on background threads, answers on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "NoHttp");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        main.post(() -> listener.onStart(what));
        executor.execute(() -> {
            Response<T> response;
            try {
                // Casts the body string to T for every request, whereas NoHttp builds T with each
                // request's own response parsing.
                response = new Response<>((T) request.execute(), null);
            } catch (Exception e) {
                response = new Response<>(null, e);
            }
            Response<T> answer = response;
            main.post(() -> {
                if (answer.getException() == null) {
                    listener.onSucceed(what, answer);
                } else {
                    listener.onFailed(what, answer);
                }
                listener.onFinish(what);
            });
        });
    }
}
