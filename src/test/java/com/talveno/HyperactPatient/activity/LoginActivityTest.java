/*
 * Tests the login flow against the server from ServerRule: the splash delay, SMS-code login
 * including a wrong code, the main screen's tab switch, and LoginUtil's redirect. The SMS code is
 * read straight from the server's sms table.
 */
package com.talveno.HyperactPatient.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.http.App;
import com.talveno.HyperactPatient.utils.LoginUtil;
import com.talveno.HyperactPatient.utils.SPUtils;
import com.talveno.HyperactPatient.utils.UserSPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void splashOpensLoginAfterTwoSeconds() {
        Activity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // Advancing the looper clock one second at a time shows that the splash starts nothing at
        // 1 second and, by 2 seconds, has started LoginActivity and is finishing itself.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void smsCodeLogsInAndOpensMainTabs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_get_code).performClick();
        // Checked without any await, so an empty phone field must be refused at once with a toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000000");
        login.findViewById(R.id.btn_get_code).performClick();
        rule.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));//等回应到了再登录,免得它的提示晚到盖住下面的
        // The first row of the server's sms table holds the code that was just sent.
        String code = rule.server.store.table("sms").get(0).getString("code");
        ((EditText) login.findViewById(R.id.et_code)).setText(code + "9");
        login.findViewById(R.id.btn_login).performClick();
        rule.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        // peek waits without consuming the intent, which is read again a few lines below.
        rule.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // A successful login writes the flag to both preference stores and sets the in-memory user
        // to the stored user id.
        assertEquals("Y", SPUtils.getString(login, "islogin"));
        assertEquals("Y", UserSPUtil.getString("islogin"));
        assertEquals(UserSPUtil.getString("user_id"), App.getUserData().getUserid());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is built from the intent that login started. Tapping the doctor tab must
        // hide the main tab's list, show the doctor list and color the tab blue.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.main_tab_rv).isShown());
        main.findViewById(R.id.tab_doc).performClick();
        assertTrue(main.findViewById(R.id.doc_rl).isShown());
        assertTrue(!main.findViewById(R.id.main_tab_rv).isShown());
        assertEquals(main.getResources().getColor(R.color.blue), ((TextView) main.findViewById(R.id.tab_doc)).getCurrentTextColor());
    }

    @Test
    public void loginUtilOpensLoginScreen() {
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginUtil.login(host, "10", true);
        // The started intent is read from the application's shadow. It must target LoginActivity
        // with type 10, and with true passed the host must be finishing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("type"));
        assertTrue(host.isFinishing());
    }
}
