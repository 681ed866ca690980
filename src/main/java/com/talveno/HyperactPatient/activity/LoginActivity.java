/*
 * Logs in with a phone number and an SMS code. One click handler serves both the send-code and
 * login buttons: it checks the phone first and then sends the request for the button that was
 * clicked. A successful login stores the returned user fields in preferences and in App, then
 * replaces this screen with MainActivity.
 */
package com.talveno.HyperactPatient.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.http.App;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.JsonUtils;
import com.talveno.HyperactPatient.utils.SPUtils;
import com.talveno.HyperactPatient.utils.UserData;
import com.talveno.HyperactPatient.utils.UserSPUtil;
import com.talveno.HyperactPatient.utils.http.Callback;

import java.util.HashMap;

/**
 * 手机号 + 短信验证码登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setMyTitle("登录");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    public void onClick(View v) {
        // Both buttons need a phone number, so an empty one stops either request before any
        // network call is made.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setHandleError(false, this);
        if (v.getId() == R.id.btn_get_code) {
            httpUtils.request(RequestContstant.GetSmSCode2, map, new Callback() {
                @Override
                public void onSucceed(String json, String code, Object data) {
                    // Only code 200 counts as sent; any other code shows the msg field of the
                    // response.
                    showToast("200".equals(code) ? "验证码已发送" : JsonUtils.getSinglePara(json, "msg"));
                }
            });
            return;
        }
        // Reached only by the login button, because the send-code branch returns above; it adds
        // the typed code to the same map that already holds mobile.
        map.put("code", etCode.getText().toString().trim());
        httpUtils.request(RequestContstant.Login2, map, new Callback() {
            @Override
            public void onSucceed(String json, String code, Object data) {
                if (!"200".equals(code)) {
                    showToast(JsonUtils.getSinglePara(json, "msg"));
                    return;
                }
                // data holds the user object as JSON text, and its five fields build the UserData
                // that is saved below.
                JSONObject user = JSON.parseObject(data.toString());
                UserData userData = new UserData(user.getString("userid"), user.getString("utoken"), user.getString("rongkey"), user.getString("rongtoken"), user.getString("islogin"));
                UserSPUtil.putString("user_id", userData.getUserid());
                UserSPUtil.putString("utoken", userData.getUtoken());
                UserSPUtil.putString("rongkey", userData.getRongkey());
                UserSPUtil.putString("rongtoken", userData.getRongtoken());
                // islogin is also saved through SPUtils below, where HyperactivityActivity reads
                // it to choose between the logged-in page and the intro page.
                UserSPUtil.putString("islogin", userData.getIslogin());
                SPUtils.put(LoginActivity.this, "islogin", userData.getIslogin());
                App.setUserData(userData);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing after starting MainActivity takes the login screen off the back stack,
                // so Back does not return to it.
                finish();
            }
        });
    }
}
