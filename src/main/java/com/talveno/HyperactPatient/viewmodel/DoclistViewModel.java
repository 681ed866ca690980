/*
 * Loads the doctor list and the department list with one request and publishes each to its own
 * LiveData for the screen to observe.
 */
package com.talveno.HyperactPatient.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.bean.DocBean;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.http.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoclistViewModel extends AndroidViewModel {
    public MutableLiveData<List<DocBean.DataBean.DoctorsBean.ResultBean>> docLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DocBean.DataBean.KeshilsBean>> ksLiveData = new MutableLiveData<>();

    public DoclistViewModel(Application application) {
        super(application);
    }

    /**
     * 医生列表和科室, maxid 为 0 取第一页
     */
    public void initHttpData(Context context) {
        HttpUtils httpUtils = new HttpUtils(context);
        Map<String, String> map = new HashMap<>();
        map.put("maxid", "0");
        httpUtils.request2(RequestContstant.hospitalizeIndexNew, map, new Callback() {
            @Override
            public void onSucceed(String s, String code, Object data) {
                // The raw body s is parsed whole into DocBean; the doctors sit under
                // data.doctors.result and the departments under data.keshils.
                DocBean docBean = JSONObject.parseObject(s, DocBean.class);
                // postValue rather than setValue lets this run on whatever thread delivers the
                // callback; observers receive each value on the main thread.
                docLiveData.postValue(docBean.getData().getDoctors().getResult());
                ksLiveData.postValue(docBean.getData().getKeshils());
            }
        });
    }
}
