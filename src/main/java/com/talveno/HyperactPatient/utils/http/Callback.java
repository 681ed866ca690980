/*
 * Response callbacks for HttpUtils: the typed onSucceed plus optional start, failure and finish
 * hooks.
 */
package com.talveno.HyperactPatient.utils.http;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * HttpUtils的回调：data是"data"字段的字符串，或按OBJECT_JSON / ARRAY_JSON解析后的对象 / 集合
 */
public abstract class Callback<T> extends HttpCallback {

    /**
     * T is the raw "data" string unless a parse type was set, in which case it is the parsed
     * object or list.
     */
    public abstract void onSucceed(String json, String code, T data);
}

/**
 * 不带泛型的回调方法（原始类型Callback的子类也能以Response<String>覆写onFailed）
 */
abstract class HttpCallback {

    public void onStart(int what) {
    }

    public void onFailed(int what, Response<String> response) {
    }

    public void onFinish(int what) {
    }
}
