/*
 * Presenter that loads the past-visit list and passes it to a ZJKYInterface view. It sets
 * ARRAY_JSON parsing to Zjkybean so the typed Callback receives a ready List, and maps failure to
 * onFailed. The URL comes straight from RequestContstant with no base prefix added here.
 */
package com.talveno.HyperactPatient.presenter;

import android.content.Context;

import com.talveno.HyperactPatient.Interface.ZJKYInterface;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.model.Zjkybean;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZJKYPresenter {

    private ZJKYInterface zjkyInterface;

    public ZJKYPresenter(ZJKYInterface zjkyInterface) {
        this.zjkyInterface = zjkyInterface;
    }

    /**
     * 往期就诊列表,map为空时不带条件
     */
    public void getdata(Context context, Map map) {
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setFastParseJsonType(HttpUtils.ARRAY_JSON, Zjkybean.class);
        // A null map is replaced with an empty HashMap so the request still goes out, just without
        // filter parameters.
        httpUtils.request(RequestContstant.zjkyhistory, map == null ? new HashMap() : map, new Callback<List<Zjkybean>>() {
            @Override
            public void onSucceed(String json, String code, List<Zjkybean> data) {
                // Typed Callback, so no cast is needed; the list type matches the ARRAY_JSON
                // setting above.
                zjkyInterface.onsuccess(data);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // onFinish is not overridden, so HttpCallback's empty default runs there.
                zjkyInterface.onFailed();
            }
        });
    }
}
