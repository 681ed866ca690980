/*
 * Parses a response's data text into one instance of cls or a list of them, then passes the result
 * to the callback together with the original JSON and code. It runs synchronously when execute is
 * called.
 */
package com.talveno.HyperactPatient.utils.http;

import com.alibaba.fastjson.JSON;
import com.talveno.HyperactPatient.utils.HttpUtils;

/**
 * 把"data"解析成实体类（OBJECT_JSON）或实体类集合（ARRAY_JSON）后回调
 */
public class ParseJsonTask {
    private final String json;
    private final String code;
    private final String data;
    private final Class<?> cls;
    private final int jsonType;
    private final Callback callback;

    public ParseJsonTask(String json, String code, String data, Class<?> cls, int jsonType, Callback callback) {
        this.json = json;
        this.code = code;
        this.data = data;
        this.cls = cls;
        this.jsonType = jsonType;
        this.callback = callback;
    }

    public void execute() {
        // Any jsonType other than ARRAY_JSON is parsed as a single object. A parse error throws
        // here, before the callback is reached.
        Object parsed = jsonType == HttpUtils.ARRAY_JSON ? JSON.parseArray(data, cls) : JSON.parseObject(data, cls);
        // The raw Callback accepts the Object unchecked, so the caller's T must match the cls and
        // jsonType given.
        callback.onSucceed(json, code, parsed);
    }
}
