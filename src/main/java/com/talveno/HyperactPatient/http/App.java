/*
 * Application that, on start, publishes itself as a static instance and sets up NoHttp and its
 * request queue on one shared OkHttpClient. It also builds a static UserData from five values read
 * through UserSPUtil. The local notice database is opened on the first call to getDaoSession.
 */
package com.talveno.HyperactPatient.http;

import android.app.Application;

import com.talveno.HyperactPatient.entitiy.DaoMaster;
import com.talveno.HyperactPatient.entitiy.DaoSession;
import com.talveno.HyperactPatient.utils.UserData;
import com.talveno.HyperactPatient.utils.UserSPUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 全局Application
 */
public class App extends Application {

    private static App instance;
    private static UserData userData;
    private static RequestQueue requestQueue;
    private static OkHttpClient okHttpClient;
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // NoHttp must be initialized before newRequestQueue is called. Passing getOkHttpClient
        // makes NoHttp use the same client, and so the same server redirect, as RetrofitSingleton.
        NoHttp.initialize(getOkHttpClient());
        requestQueue = NoHttp.newRequestQueue();
        userData = new UserData(UserSPUtil.getString("user_id"), UserSPUtil.getString("utoken"), UserSPUtil.getString("rongkey"), UserSPUtil.getString("rongtoken"), UserSPUtil.getString("islogin"));
    }

    public static App getInstance() {
        return instance;
    }

    public static UserData getUserData() {
        return userData;
    }

    public static void setUserData(UserData data) {
        userData = data;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            // The session is created on the first call and reused after that. DevOpenHelper drops
            // and recreates every table when SCHEMA_VERSION changes, so saved notices do not
            // survive a schema upgrade.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "notice.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * NoHttp和Retrofit共用的OkHttpClient；设置了patient.server时，所有请求改发到该服务器（保留路径和参数）
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                // The property is read on every request, so a value set after the client is built
                // still applies. When parse returns null, the request is sent as built.
                HttpUrl server = HttpUrl.parse(System.getProperty("patient.server", ""));
                if (server != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                }
                return chain.proceed(request);
            }).build();
        }
        return okHttpClient;
    }
}
