// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest): a request with form fields and files, sent through OkHttp
// (GET: fields in the query; POST: form-encoded, or multipart when it holds files).
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;

public class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> binaries = new ArrayList<>();
    /**
     * Both are only stored and printed by toString, and execute always goes to the network, while
     * NoHttp reads and writes its cache by them.
     */
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.DEFAULT;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /**
     * A repeated key replaces the earlier value here, whereas NoHttp keeps every value added under
     * one key.
     */
    public void add(String key, String value) {
        params.put(key, value);
    }

    public void add(String key, Binary binary) {
        binaries.add(new Object[]{key, binary});
    }

    public void add(String key, List<Binary> list) {
        for (Binary binary : list) {
            add(key, binary);
        }
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    @Override
    public String toString() {
        return method + " " + url + " " + params.keySet() + " cacheKey=" + cacheKey + " cacheMode=" + cacheMode;
    }

    /** sends it and blocks; the body when the answer is 2xx */
    String execute() throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (method == RequestMethod.GET) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                u.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(u.build());
        } else if (binaries.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            builder.url(url).post(form.build());
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multi.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Object[] b : binaries) {
                Binary binary = (Binary) b[1];
                multi.addFormDataPart((String) b[0], binary.getFileName(), binary.getBody());
            }
            builder.url(url).post(multi.build());
        }
        try (okhttp3.Response response = NoHttp.getClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        }
    }
}
