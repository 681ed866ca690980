package com.talveno.HyperactPatient.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.fragment.main.MainBeforeFragment;
import com.talveno.HyperactPatient.http.App;
import com.talveno.HyperactPatient.utils.SPUtils;
import com.talveno.HyperactPatient.utils.UserData;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HyperactivityActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** 以 uid 登录(SPUtils "islogin" 为 Y, 用户数据的 islogin 为 islogin), 打开专区并等首页数据 */
    private HyperactivityActivity open(String uid, String islogin) {
        // Both login flags are set here. The preference flag decides whether the area is shown at
        // all, as notLoggedInShowsIntroduction checks, while islogin on the user data is varied
        // per test.
        SPUtils.put(App.getInstance(), "islogin", "Y");
        App.setUserData(new UserData(uid, "tk" + uid, "rk", "rt", islogin));
        HyperactivityActivity a = Robolectric.buildActivity(HyperactivityActivity.class).setup().get();
        // The count leaving 0, or the doctor-choosing layout appearing, is taken as the sign that
        // the home data has arrived.
        rule.await(() -> !"0".equals(text(a, R.id.main_fg_tvNum)) || shown(a, R.id.main_fg_xl));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static View row(Activity a, int i) {
        View root = a.getWindow().getDecorView();
        // Measuring and laying out the decor view at 1080x1920 makes the RecyclerView create its
        // row views; getChildAt then indexes laid-out rows, not adapter positions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return ((RecyclerView) a.findViewById(R.id.main_fg_rv)).getChildAt(i);
    }

    private static String tap(Activity a, int i) {
        row(a, i).findViewById(R.id.item_main_isOver).performClick();
        // getNextStartedActivity consumes the intent, so consecutive taps each read the activity
        // that their own click started.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void todoListBannerNoticeAndRoutes() {
        HyperactivityActivity a = open("30001", "Y");
        assertEquals("5", text(a, R.id.main_fg_tvNum));
        assertTrue(shown(a, R.id.main_fg_rv) && !shown(a, R.id.main_fg_xl) && !shown(a, R.id.main_fg_pay) && !shown(a, R.id.main_fg_pg));
        Banner banner = a.findViewById(R.id.main_banner);
        // The Banner's first child is its ViewPager, whose adapter must hold 2 pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("注意力训练 15分钟", ((TextView) row(a, 0).findViewById(R.id.item_main_title)).getText().toString());

        // The re-evaluation reminder dialog appears on open; tapping its layout_dialog area must
        // lead to MeasurementActivity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("复评提醒", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        dialog.findViewById(R.id.layout_dialog).performClick();
        assertEquals(".activity.MeasurementActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName());

        assertEquals(".activity.AttentionActivity", tap(a, 0));
        assertEquals(".activity.FeelTrainingActivity", tap(a, 1));
        assertEquals(".activity.RecordMedicineActivity", tap(a, 2));
        assertEquals(".activity.MeasurementActivity", tap(a, 3));
        row(a, 4).findViewById(R.id.item_main_isOver).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(OneWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The weekly evaluation URL is built from the configured server address, so it carries
        // this rule's own port.
        assertEquals("http://127.0.0.1:" + rule.server.getPort() + "/patient/web/eva/week.html", web.getStringExtra("url"));
        ((ViewGroup) row(a, 5)).getChildAt(0).performClick();
        assertEquals(".activity.ClassRoomActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void refreshOrRecreateWhileTodoListLoads() {
        HyperactivityActivity a = open("30001", "Y");
        //下拉刷新,请求未回时旧的待办不再显示
        SwipeRefreshLayout srl = a.findViewById(R.id.main_fg_srl);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        // Right after the refresh call the first row has no title view, which shows the list was
        // cleared before the new response arrived.
        assertNull(row(a, 0).findViewById(R.id.item_main_title));
        rule.await(() -> row(a, 0).findViewById(R.id.item_main_title) != null);
        //请求未回时页面重建(如旋转屏幕),旧页面收到回应
        Robolectric.buildActivity(HyperactivityActivity.class).setup().recreate();
        rule.awaitRequests();
    }

    @Test
    public void medicineAndEvaAskForLogin() {
        // Preference flag Y but user-data islogin N: the medicine and evaluation rows must send
        // the user to LoginActivity.
        HyperactivityActivity a = open("30001", "N");
        assertEquals(".activity.LoginActivity", tap(a, 2));
        assertEquals(".activity.LoginActivity", tap(a, 3));
    }

    @Test
    public void statusLayoutsForPayAndEva() {
        HyperactivityActivity pay = open("30002", "Y");
        assertTrue(shown(pay, R.id.main_fg_pay) && !shown(pay, R.id.main_fg_rv) && !shown(pay, R.id.main_fg_xl));
        HyperactivityActivity eva = open("30003", "Y");
        assertTrue(shown(eva, R.id.main_fg_pg) && !shown(eva, R.id.main_fg_rv) && !shown(eva, R.id.main_fg_pay));
    }

    @Test
    public void noDoctorChoosesFromListThenScanBinds() {
        HyperactivityActivity a = open("30009", "Y");
        assertTrue(shown(a, R.id.main_fg_xl) && !shown(a, R.id.main_fg_rv));
        // The doctor list comes after the layout does, so the test waits for the androidx
        // AlertDialog itself.
        rule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择主管医生", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ListView doctors = dialog.getListView();
        assertEquals(3, doctors.getAdapter().getCount());
        assertEquals("王芳", doctors.getAdapter().getItem(1).toString());
        // Picks the second doctor; the server must then store a binding of user 30009 to doctor
        // 22.
        doctors.performItemClick(null, 1, 1);
        rule.await(() -> !dialog.isShowing() && !rule.server.store.table("adhd_doctor").isEmpty());
        JSONObject bound = rule.server.store.table("adhd_doctor").get(0);
        assertEquals("30009", bound.getString("userid"));
        assertEquals("22", bound.getString("doctorid"));

        HyperactivityActivity again = open("30009", "Y");
        assertTrue(shown(again, R.id.main_fg_pay) && !shown(again, R.id.main_fg_xl));
        assertEquals("1", text(again, R.id.main_fg_tvNum));

        // Camera permission is granted first so that the scan button starts the capture screen for
        // a result.
        shadowOf(again.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        again.findViewById(R.id.main_qrCode).performClick();
        rule.await(() -> shadowOf(again).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals("com.uuzuche.lib_zxing.activity.CaptureActivity", scan.getComponent().getClassName());
        // Feeds back a successful scan carrying doctorid 21. That must bind the doctor, show a
        // success toast, and move on to the evaluation layout with a count of 5.
        shadowOf(again).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "https://hsm.example/doctor?doctorid=21"));
        rule.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        rule.await(() -> shown(again, R.id.main_fg_pg));
        assertEquals("5", text(again, R.id.main_fg_tvNum));
    }

    @Test
    public void notLoggedInShowsIntroduction() {
        SPUtils.put(App.getInstance(), "islogin", "N");
        HyperactivityActivity a = Robolectric.buildActivity(HyperactivityActivity.class).setup().get();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.hyperactivity_fl) instanceof MainBeforeFragment);
    }
}
