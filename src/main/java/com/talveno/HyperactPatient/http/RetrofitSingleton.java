/*
 * Lazily builds one HsmService on BASE_URL with App's shared OkHttpClient and delivers callbacks
 * on the main thread. It unwraps the server's JSON envelope, so callers receive only the data
 * part, or a failure carrying msg.
 */
package com.talveno.HyperactPatient.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.api.BaseUrl;
import com.talveno.HyperactPatient.api.HsmService;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit单例，和NoHttp共用App的OkHttpClient
 */
public class RetrofitSingleton {

    private static HsmService service;

    public static synchronized HsmService get() {
        if (service == null) {
            // Callbacks are posted through a main-looper Handler, so HsmCallback methods run on
            // the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            // FileConverterFactory is added first and returns null for every parameter except
            // those marked @IsFile.
            service = new Retrofit.Builder()
                    .baseUrl(BaseUrl.BASE_URL)
                    .client(App.getOkHttpClient())
                    .callbackExecutor(handler::post)
                    .addConverterFactory(new FileConverterFactory())
                    .addConverterFactory(new DataConverterFactory())
                    .build()
                    .create(HsmService.class);
        }
        return service;
    }

    /**
     * 解析{"code","msg","data"}：code为200时取出data，否则以msg报错
     */
    private static class DataConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                JSONObject json = JSON.parseObject(body.string());
                // getString turns a numeric code into text, so both 200 and "200" pass. The
                // IOException thrown otherwise reaches HsmCallback.onFail through onFailure.
                if (!"200".equals(json.getString("code"))) {
                    throw new IOException(json.getString("msg"));
                }
                return type == String.class ? json.getString("data") : json.getObject("data", type);
            };
        }
    }
}
