/*
 * Fetches the main screen data through HttpUtils.request2 with no parameters and parses the raw
 * response text into a NewMainBean with fastjson. It then posts the bean to mainLiveData. A failed
 * request also posts a bean, with msg set to "fail", so observers receive a value in both cases.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.bean.NewMainBean;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

public class NewMainViewModel extends AndroidViewModel {
    public MutableLiveData<NewMainBean> mainLiveData = new MutableLiveData<>();
    /**
     * Holds the application context, which is not tied to any Activity; HttpUtils is built with
     * it.
     */
    private Context context;

    public NewMainViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    public void getNewMainData() {

        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.request2(RequestContstant.newMain, new HashMap<>(), new Callback() {

            @Override
            public void onSucceed(String s, String code, Object data) {
                Log.i("dev", "onSucceed: " + s);
                NewMainBean mainBean = JSONObject.parseObject(s, NewMainBean.class);
                // Uses postValue, which accepts the update from whatever thread runs the callback.
                mainLiveData.postValue(mainBean);
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, Response response) {
                NewMainBean failed = new NewMainBean();
                failed.setMsg("fail");
                mainLiveData.postValue(failed);
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
}
