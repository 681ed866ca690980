package com.talveno.HyperactPatient.utils;


import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.callback.HsmCallback;
import com.talveno.HyperactPatient.http.RetrofitSingleton;
import com.talveno.HyperactPatient.model.RequestObject;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.yanzhenjie.nohttp.rest.Response;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private AppCompatActivity activity;
    private final List<String> answers = new ArrayList<>();
    private int finished;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
    }

    private Map<String, String> sms(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        return map;
    }

    private Map<String, String> login(String code) {
        Map<String, String> map = sms("13800000001");
        map.put("code", code);
        return map;
    }

    private void smsSent(String code) {
        JSONObject row = new JSONObject();
        row.put("phone", "13800000001");
        row.put("code", code);
        rule.server.store.table("sms").add(row);
    }

    private final Callback<String> callback = new Callback<String>() {
        @Override
        public void onSucceed(String json, String code, String data) {
            answers.add(data);
        }

        @Override
        public void onFinish(int what) {
            finished++;
        }
    };

    @Test
    public void requestSendsEncryptedParamsAndRequest2LogsIn() {
        new HttpUtils(activity).request(RequestContstant.GetSmSCode2, sms("13800000001"), callback);
        rule.await(() -> finished == 1);
        assertEquals("验证码已发送", answers.get(0));
        String code = rule.server.store.table("sms").get(0).getString("code");

        new HttpUtils(activity).request2(RequestContstant.Login2, login(code), callback);
        rule.await(() -> finished == 2);
        JSONObject user = JSON.parseObject(answers.get(1));
        assertEquals("Y", user.getString("islogin"));
        assertEquals(rule.server.store.table("users").get(0).getString("userid"), user.getString("userid"));
    }

    @Test
    public void wrongCodeNeverReachesOnSucceed() {
        smsSent("1234");
        new HttpUtils(activity).request(RequestContstant.Login2, login("9999"), callback);
        rule.await(() -> finished == 1);
        assertTrue(answers.isEmpty());
        assertTrue(rule.server.store.table("users").isEmpty());
    }

    @Test
    public void identicalRequestInFlightIsNotSent() {
        new HttpUtils(activity).request(RequestContstant.GetSmSCode2, sms("13800000002"), callback);
        new HttpUtils(activity).request(RequestContstant.GetSmSCode2, sms("13800000002"), callback);
        rule.await(() -> finished == 1);
        assertEquals(1, rule.server.store.table("sms").size());
        new HttpUtils(activity).request(RequestContstant.GetSmSCode2, sms("13800000002"), callback);
        rule.await(() -> finished == 2);
        assertEquals(2, rule.server.store.table("sms").size());
    }

    @Test
    public void noWaitRequestSendsSafeUtilsParams() {
        smsSent("5678");
        HttpUtilsNoWait.request(new RequestObject(RequestContstant.Login2, SafeUtils.rerankMap(login("5678"), true), "POST"),
                activity, new HttpListener() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        answers.add(response.get());
                    }

                    @Override
                    public void onFinish(int what) {
                        finished++;
                    }
                });
        rule.await(() -> finished == 1);
        JSONObject json = JSON.parseObject(answers.get(0));
        assertEquals("200", json.getString("code"));
        assertEquals("Y", json.getJSONObject("data").getString("islogin"));
    }

    @Test
    public void retrofitGoesToTheServer() {
        List<UserData> users = new ArrayList<>();
        HsmCallback<UserData> hsm = new HsmCallback<UserData>() {
            @Override
            public void onSuccessful(Call<UserData> call, UserData response) {
                users.add(response);
            }
        };
        RetrofitSingleton.get().firstEnter("dev-a", "1.0", "15", "x", "android", "").enqueue(hsm);
        rule.await(() -> users.size() == 1);
        RetrofitSingleton.get().firstEnter("dev-b", "1.0", "15", "x", "android", "").enqueue(hsm);
        rule.await(() -> users.size() == 2);
        RetrofitSingleton.get().firstEnter("dev-a", "1.0", "15", "x", "android", "").enqueue(hsm);
        rule.await(() -> users.size() == 3);
        assertEquals("N", users.get(0).getIslogin());
        assertNotEquals(users.get(0).getUserid(), users.get(1).getUserid());
        assertEquals(users.get(0).getUserid(), users.get(2).getUserid());
    }
}
