/*
 * Robolectric tests of HttpUtils and HttpUtilsNoWait against the ServerRule server, covering the
 * SMS and login round trip, suppression of identical in-flight requests, popup toasts, upload
 * failures when an image cannot be compressed, and non-200 codes. A shared Callback counts
 * onFinish in finished and onFailed in failed, and stores each onSucceed data string in answers.
 * Each test waits until finished reaches the number of requests sent, then inspects those fields
 * and the tables in the server's store. Requests are built on a themed AppCompatActivity, with a
 * fresh HttpUtils each time unless a test reuses one instance on purpose.
 */
package com.talveno.HyperactPatient.utils;


import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.api.RequestContstant;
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
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private AppCompatActivity activity;
    /**
     * The success data strings, in the order the callbacks arrived; index n belongs to the
     * (n+1)-th successful request.
     */
    private final List<String> answers = new ArrayList<>();
    private int finished;
    private int failed;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, because AppCompatActivity throws if its
        // theme is not an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
    }

    private Map<String, String> sms(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        return map;
    }

    /**
     * Uses the same fixed mobile as smsSent, so a login can match the sms row written for that
     * number.
     */
    private Map<String, String> login(String code) {
        Map<String, String> map = sms("13800000001");
        map.put("code", code);
        return map;
    }

    /**
     * Puts an sms row straight into the store, so the login tests can check a code without
     * requesting one first.
     */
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
        public void onFailed(int what, Response<String> response) {
            failed++;
        }

        @Override
        public void onFinish(int what) {
            finished++;
        }
    };

    /** a picture of 60x60, or (broken) 600 KB that are no picture */
    private List<File> picture(String name, boolean broken) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (broken) {
                // 600 * 1024 = 614,400 zero bytes with no image header, which fails to decode once
                // ShadowBitmapFactory rejects invalid data.
                out.write(new byte[600 * 1024]);
            } else {
                Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return Collections.singletonList(file);
    }

    /**
     * Turns on file upload for this instance and adds the files under the form field pic.
     */
    private HttpUtils upload(HttpUtils httpUtils, List<File> files) {
        httpUtils.setUploadFile(true);
        httpUtils.addFileList("pic", files);
        return httpUtils;
    }

    @Test
    public void requestSendsEncryptedParamsAndRequest2LogsIn() {
        new HttpUtils(activity).request(RequestContstant.GetSmSCode2, sms("13800000001"), callback);
        rule.await(() -> finished == 1);
        // The data of the code request is this message; the code itself is read back from the sms
        // table, not from the response.
        assertEquals("验证码已发送", answers.get(0));
        String code = rule.server.store.table("sms").get(0).getString("code");

        // The login goes through request2, and its data must be a user JSON with islogin=Y and the
        // userid of the row the server created in users.
        new HttpUtils(activity).request2(RequestContstant.Login2, login(code), callback);
        rule.await(() -> finished == 2);
        JSONObject user = JSON.parseObject(answers.get(1));
        assertEquals("Y", user.getString("islogin"));
        assertEquals(rule.server.store.table("users").get(0).getString("userid"), user.getString("userid"));
    }

    @Test
    public void wrongCodeNeverReachesOnSucceed() {
        smsSent("1234");
        // A wrong code ends the request with onFinish and no onSucceed, and no user row is
        // created.
        new HttpUtils(activity).request(RequestContstant.Login2, login("9999"), callback);
        rule.await(() -> finished == 1);
        assertTrue(answers.isEmpty());
        assertTrue(rule.server.store.table("users").isEmpty());
    }

    @Test
    public void identicalRequestInFlightIsNotSent() {
        // Two identical requests fired back to back: only one reaches the server while the first
        // is still in flight, and once it has finished the same request is sent again, giving a
        // second sms row.
        new HttpUtils(activity).request(RequestContstant.GetSmSCode2, sms("13800000002"), callback);
        new HttpUtils(activity).request(RequestContstant.GetSmSCode2, sms("13800000002"), callback);
        rule.await(() -> finished == 1);
        assertEquals(1, rule.server.store.table("sms").size());
        new HttpUtils(activity).request(RequestContstant.GetSmSCode2, sms("13800000002"), callback);
        rule.await(() -> finished == 2);
        assertEquals(2, rule.server.store.table("sms").size());
    }

    @Test
    public void popupInDataShowsAwardToast() {
        // This route's data carries a popup object; title and content must appear as one toast
        // joined by a newline, and the data must still reach onSucceed.
        rule.server.route("Test/award", r -> JSON.parseObject("{\"popup\":{\"title\":\"获得奖励\",\"content\":\"积分+10\"}}"));
        new HttpUtils(activity).request("http://127.0.0.1:" + rule.server.getPort() + "/patient/Test/award", new HashMap<>(), callback);
        rule.await(() -> finished == 1);
        assertEquals("获得奖励\n积分+10", ShadowToast.getTextOfLatestToast());
        assertEquals(1, answers.size());
    }

    @Test
    public void noWaitRequestAnswersAnyContext() {
        List<String> bodies = new ArrayList<>();
        HttpListener listener = new HttpListener() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                bodies.add(response.get());
            }

            @Override
            public void onFinish(int what) {
                finished++;
            }
        };
        // HttpUtilsNoWait takes a prepared RequestObject, whose params are passed through
        // SafeUtils.rerankMap with true, together with the application context rather than an
        // activity.
        RequestObject sms = new RequestObject(RequestContstant.GetSmSCode2, SafeUtils.rerankMap(sms("13800000003"), true), "POST");
        HttpUtilsNoWait.request(sms, activity.getApplicationContext(), listener);
        rule.await(() -> finished == 1);
        // Sending the same RequestObject again after the first has finished reaches the server
        // again, giving two bodies and two sms rows.
        HttpUtilsNoWait.request(sms, activity.getApplicationContext(), listener);
        rule.await(() -> finished == 2);
        assertEquals(2, bodies.size());
        assertEquals(2, rule.server.store.table("sms").size());
    }

    @Test
    public void failedCompressionReachesOnFailedAndFreesTheRequest() throws Exception {
        // Makes BitmapFactory reject the zero-filled file, so compressing it fails.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The failed upload must reach onFailed and onFinish, and a valid upload sent next must
        // still be stored, which shows the failure did not leave a request pending.
        upload(new HttpUtils(activity), picture("bad.png", true)).request(RequestContstant.uploadImageFile, new HashMap<>(), callback);
        rule.await(() -> finished == 1);
        assertEquals(1, failed);
        upload(new HttpUtils(activity), picture("a.png", false)).request(RequestContstant.uploadImageFile, new HashMap<>(), callback);
        rule.await(() -> finished == 2);
        assertEquals(1, rule.server.store.table("uploads").size());
    }

    @Test
    public void failedCompressionInRequest2ReachesOnFailedAndFreesTheRequest() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Same sequence as the previous test, through request2.
        upload(new HttpUtils(activity), picture("bad.png", true)).request2(RequestContstant.uploadImageFile, new HashMap<>(), callback);
        rule.await(() -> finished == 1);
        assertEquals(1, failed);
        upload(new HttpUtils(activity), picture("a.png", false)).request2(RequestContstant.uploadImageFile, new HashMap<>(), callback);
        rule.await(() -> finished == 2);
        assertEquals(1, rule.server.store.table("uploads").size());
    }

    @Test
    public void secondUploadOfOneInstanceSendsOnlyItsFile() throws Exception {
        HttpUtils httpUtils = upload(new HttpUtils(activity), picture("a.png", false));
        httpUtils.request(RequestContstant.uploadImageFile, new HashMap<>(), callback);
        rule.await(() -> finished == 1);
        // The same instance gets a second file; the answer must end in _b.png, so the second
        // upload carries b.png and not a.png from the first call.
        upload(httpUtils, picture("b.png", false)).request(RequestContstant.uploadImageFile, new HashMap<>(), callback);
        rule.await(() -> finished == 2);
        assertEquals(2, answers.size());
        assertTrue(answers.get(1), answers.get(1).endsWith("_b.png"));
    }

    @Test
    public void codeOtherThan200ShowsItsMessageAndReachesOnFailed() {
        smsSent("1234");
        new HttpUtils(activity).request(RequestContstant.Login2, login("9999"), callback);
        rule.await(() -> finished == 1);
        assertEquals(1, failed);
        assertTrue(answers.isEmpty());
        // A non-200 code shows the server's message as a toast and calls onFailed without
        // onSucceed.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }
}
