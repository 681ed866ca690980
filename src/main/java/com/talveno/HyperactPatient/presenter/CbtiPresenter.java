/*
 * Presenter that fetches the doctor list and saves the managing doctor, passing each result to a
 * CbtiInterface view. Each method builds a fresh HttpUtils, posts the map to the base URL plus an
 * endpoint path, and turns the Callback events into view calls. Both methods report failure
 * through fail() and completion through getDataFinish().
 */
package com.talveno.HyperactPatient.presenter;

import android.content.Context;

import com.talveno.HyperactPatient.Interface.CbtiInterface;
import com.talveno.HyperactPatient.api.BaseUrl;
import com.talveno.HyperactPatient.model.DoctorInfoModel;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

public class CbtiPresenter {

    private CbtiInterface cbtiInterface;

    public CbtiPresenter(CbtiInterface cbtiInterface) {
        this.cbtiInterface = cbtiInterface;
    }

    /**
     * 医生列表
     */
    public void getdoctorlist(Context context, Map map) {
        HttpUtils httpUtils = new HttpUtils(context);
        // ARRAY_JSON with DoctorInfoModel makes the callback's data a List of DoctorInfoModel
        // rather than the raw string.
        httpUtils.setFastParseJsonType(HttpUtils.ARRAY_JSON, DoctorInfoModel.class);
        // Uses a raw Callback, so data arrives as Object and must be cast.
        httpUtils.request(BaseUrl.BASE_URL + BaseUrl.getDoctorLists, map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                // Unchecked cast; it holds only because ARRAY_JSON was set on this HttpUtils just
                // before the request.
                cbtiInterface.setDoctors((List<DoctorInfoModel>) data);
            }

            @Override
            public void onFailed(int what, Response response) {
                cbtiInterface.fail();
            }

            @Override
            public void onFinish(int what) {
                // Signalled separately from the success and failure paths, so the view can end
                // loading state here.
                cbtiInterface.getDataFinish();
            }
        });
    }

    /**
     * 保存主管医生
     */
    public void saveDoctor(Context context, Map map) {
        HttpUtils httpUtils = new HttpUtils(context);
        // No parse type is set, so data is the "data" field's string, which is why it is cast to
        // String below.
        httpUtils.request(BaseUrl.BASE_URL + BaseUrl.saveMainDoctor, map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                cbtiInterface.saveDoctor((String) data);
            }

            @Override
            public void onFailed(int what, Response response) {
                cbtiInterface.fail();
            }

            @Override
            public void onFinish(int what) {
                cbtiInterface.getDataFinish();
            }
        });
    }
}
