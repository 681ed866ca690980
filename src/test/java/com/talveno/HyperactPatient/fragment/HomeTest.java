/*
 * Robolectric tests that drive the home screen, doctor list, QR scanning, web view and profile tab
 * against the local HTTP server held by ServerRule. Expected list sizes are read from the store's
 * seeded "home" JSON. The helpers force a 1080x1920 measure-and-layout pass before reading adapter
 * counts or clicking view holders, because a RecyclerView only binds holders after layout. Each
 * click is checked through the next started intent of the shadow activity, taken after idling the
 * main looper, so a test consumes the started intents in the order they were started. Page URLs
 * are rebuilt from the server's port, so the expectations follow whatever port the rule is
 * listening on.
 */
package com.talveno.HyperactPatient.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.activity.DoclistActivity;
import com.talveno.HyperactPatient.activity.DoctorSearchActivity;
import com.talveno.HyperactPatient.activity.HyperactivityActivity;
import com.talveno.HyperactPatient.activity.LoginActivity;
import com.talveno.HyperactPatient.activity.MainActivity;
import com.talveno.HyperactPatient.activity.MessageActivity;
import com.talveno.HyperactPatient.activity.OutpatientActivity;
import com.talveno.HyperactPatient.activity.WebViewActivity;
import com.talveno.HyperactPatient.utils.AndroidInterface;
import com.talveno.HyperactPatient.utils.SPUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Each test reaches rule.server, whose store holds the seeded JSON and the rows written by
     * requests, and uses rule.await to wait on conditions that depend on asynchronous responses.
     */
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Holds the rewritten seed used by pullToRefreshReloads; JUnit deletes the folder after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** 首页加载完成(含第一个资讯页的文章) */
    private NewMainFragment openHome(MainActivity a) {
        // The home fragment is whatever sits in main_container; the cast throws if another
        // fragment is shown there.
        NewMainFragment home = (NewMainFragment) a.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Home counts as loaded once the tab strip has items and the first tab's page has
        // articles, both read through count so layout runs on every poll.
        rule.await(() -> count(home.mainTabRv) > 0 && count(page(home, 0).writeRv) > 0);
        return home;
    }

    /**
     * A full measure and layout at 1080x1920 makes RecyclerViews create and bind their visible
     * holders; without it findViewHolderForAdapterPosition can return null.
     */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns 0 while the RecyclerView has no adapter yet, so await conditions can be polled
     * safely before any data arrives.
     */
    private int count(RecyclerView rv) {
        layout((Activity) rv.getContext());
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static WriteFragment page(NewMainFragment home, int i) {
        // Assumes the pager adapter is a FragmentStatePagerAdapter whose items are WriteFragments;
        // either cast throws otherwise.
        return (WriteFragment) ((FragmentStatePagerAdapter) home.mainTabVp.getAdapter()).getItem(i);
    }

    private static void click(RecyclerView rv, int i) {
        layout((Activity) rv.getContext());
        // A holder exists only for a position laid out within the 1920-pixel height; an off-screen
        // position gives null and a NullPointerException.
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static Intent next(Activity a, Class<?> cls) {
        shadowOf(Looper.getMainLooper()).idle();//ButterKnife 的防连点要在主线程上复位
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts; if nothing was started, getComponent throws on null and the test
        // fails.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private String url(String path) {
        // Builds an absolute URL on the rule's server from a path, so the expected URLs match the
        // port the server actually uses.
        return "http://127.0.0.1:" + rule.server.getPort() + path;
    }

    @Test
    public void homeFillsFromServerAndEachTabListsItsArticles() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewMainFragment home = openHome(a);
        // Expected sizes come from the store's "home" seed rather than from hard-coded numbers.
        JSONObject seed = rule.server.store.seed("home");
        assertEquals("找专家", home.mainFunTitleOne.getText().toString());
        assertEquals("健康评估", home.mainFunSubtitleTwo.getText().toString());
        assertEquals("复诊开药", home.mainFunTitleThree.getText().toString());
        assertEquals(seed.getJSONArray("nls").size(), count(home.mainRv));
        assertEquals(seed.getJSONArray("ntls").size(), count(home.mainNavRv));
        assertEquals(seed.getJSONArray("keshils").size(), count(home.mainKsRv));
        JSONArray tabs = seed.getJSONArray("newscls");
        assertEquals(tabs.size(), count(home.mainTabRv));
        // Selecting tab 2 should load page 2's list; the expected count is the number of seeded
        // news entries whose cid equals the id of tab 2.
        home.mainTabVp.setCurrentItem(2);
        String cid = tabs.getJSONObject(2).getString("id");
        long articles = seed.getJSONArray("news").stream().filter(n -> ((JSONObject) n).getString("cid").equals(cid)).count();
        WriteFragment page = page(home, 2);
        rule.await(() -> count(page.writeRv) == articles);
        // The first article of that page is expected to open WebViewActivity on /web/news/6.html.
        click(page.writeRv, 0);
        assertEquals(url("/web/news/6.html"), next(a, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void homePagesComeBackAfterRecreate() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        openHome(c.get());
        //重建(如旋转屏幕)后恢复的资讯页照常显示文章
        MainActivity a = c.recreate().get();
        NewMainFragment home = (NewMainFragment) a.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // After recreate the child fragment manager restores its own WriteFragments, so the check
        // scans getFragments() instead of calling page(home, i); writeRv stays null until a page's
        // view has been created, hence the null check.
        rule.await(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof WriteFragment && ((WriteFragment) f).writeRv != null && count(((WriteFragment) f).writeRv) > 0));
    }

    @Test
    public void entriesOpenWebPagesDoctorsAndTheAdhdSectionOnlyWhenLoggedIn() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewMainFragment home = openHome(a);
        // The second function card opens the evaluation page in WebViewActivity, and the first
        // card opens DoclistActivity.
        home.mainLlTwo.performClick();
        assertEquals(url("/web/home/evaluate.html"), next(a, WebViewActivity.class).getStringExtra("url"));
        home.mainLlOne.performClick();
        next(a, DoclistActivity.class);
        // Navigation item 1 opens a web page and must pass mastlogin=1; the default of 0 in
        // getIntExtra makes a missing extra fail the assertion.
        click(home.mainNavRv, 1);
        Intent web = next(a, WebViewActivity.class);
        assertEquals(url("/web/home/sleep.html"), web.getStringExtra("url"));
        assertEquals(1, web.getIntExtra("mastlogin", 0));

        // Item 0 requires login: with no islogin flag it shows a toast and opens LoginActivity,
        // and once SPUtils stores islogin=Y the same click opens HyperactivityActivity.
        click(home.mainNavRv, 0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        next(a, LoginActivity.class);
        SPUtils.put(a, "islogin", "Y");
        click(home.mainNavRv, 0);
        next(a, HyperactivityActivity.class);
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewMainFragment home = openHome(a);
        // Copies stubs/server/seed/home.json into a temporary folder with the first function title
        // replaced, then points the patient.seed system property at that folder; the assertion
        // expects the refreshed answer to carry the new title.
        File seed = tmp.newFolder();
        String json = new String(Files.readAllBytes(new File("stubs/server/seed/home.json").toPath()), "UTF-8");
        Files.write(new File(seed, "home.json").toPath(), json.replace("找专家", "名医专家").getBytes("UTF-8"));
        System.setProperty("patient.seed", seed.getPath());
        try {
            // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection
            // is used to call the same listener a pull gesture would trigger.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Refreshing is switched on first, so the later wait for isRefreshing() to be false
            // shows that the reload finished and reset the spinner.
            home.mainSrl.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.mainSrl)).onRefresh();
            rule.await(() -> !home.mainSrl.isRefreshing());
            assertEquals("名医专家", home.mainFunTitleOne.getText().toString());
        } finally {
            // Clearing the property in finally keeps the rewritten seed from reaching later tests
            // running in the same JVM.
            System.clearProperty("patient.seed");
        }
    }

    @Test
    public void docFragmentListsDoctorsAndDepartments() {
        DoclistActivity a = Robolectric.buildActivity(DoclistActivity.class).setup().get();
        // DocFragment is hosted in doc_host_fl of DoclistActivity.
        DocFragment doc = (DocFragment) a.getSupportFragmentManager().findFragmentById(R.id.doc_host_fl);
        JSONObject seed = rule.server.store.seed("home");
        // Both the doctor list and the department list must reach the seeded counts before the
        // test goes on.
        rule.await(() -> count(doc.recyclerview) == seed.getJSONArray("doctors").size()
                && count(doc.docKsRv) == seed.getJSONArray("keshils").size());
        doc.docRl.performClick();
        // The search bar opens DoctorSearchActivity with showKeyboard set to true; the default of
        // false makes a missing extra fail.
        assertTrue(next(a, DoctorSearchActivity.class).getBooleanExtra("showKeyboard", false));
    }

    @Test
    public void scanResultReachesHomeAndScannerLeaves() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewMainFragment home = openHome(a);
        home.mainScanQr.performClick();
        // The scanner may be started after a posted step, so the test waits with
        // peekNextStartedActivityForResult, which leaves the intent in place, and only then takes
        // it.
        rule.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // scanNext sets doctor:11 as the scan text for the CaptureActivity built next; that
        // activity's result code and intent are then handed back to MainActivity as the answer to
        // the scan request.
        CaptureActivity.scanNext("doctor:11");
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(a).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Success shows in two ways: the helper fragment tagged TAG_SCAN_QR_CODE has been removed
        // from the home fragment, and the xbc log carries the scanned text.
        rule.await(() -> home.getChildFragmentManager().findFragmentByTag("TAG_SCAN_QR_CODE") == null);
        assertTrue(ShadowLog.getLogsForTag("xbc").stream().anyMatch(l -> l.msg.equals("onScanResult: doctor:11")));
    }

    /**
     * Parent fragment for ScanQRCodeFragment that records its callbacks: result holds the last
     * scanned text and failed turns true when onScanFailed runs.
     */
    public static class ScanParent extends Fragment implements ScanQRCodeFragment.OnScanCallback {
        String result;
        boolean failed;

        @Override
        public void onScanResult(String result) {
            this.result = result;
        }

        @Override
        public void onScanFailed() {
            failed = true;
        }
    }

    @Test
    public void noScanResultReachesOnScanFailed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity a = Robolectric.buildActivity(DoclistActivity.class).setup().get();
        ScanParent parent = new ScanParent();
        // commitNow adds the parent synchronously, so its child fragment manager is usable at
        // once; the scan fragment is added as that parent's child, and on creation it starts the
        // scan activity that the next line reads.
        a.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        parent.getChildFragmentManager().beginTransaction().add(new ScanQRCodeFragment(), "scan").commitNow();
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // An OK result with a null data intent carries no scan text, so onScanFailed must run and
        // onScanResult must not.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, null);
        assertTrue(parent.failed);
        assertNull(parent.result);
    }

    @Test
    public void webViewLoadsUrlWithBridge() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url("/web/news/1.html"));
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = a.findViewById(R.id.webView);
        // The shadow WebView records the last URL loaded, and "android" is the JavaScript name
        // under which an AndroidInterface must be registered.
        assertEquals(url("/web/news/1.html"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("android") instanceof AndroidInterface);
    }

    /**
     * Clicks the tab_my button and returns the first NewMyFragment in the activity's fragment
     * manager; get() throws if none was added.
     */
    private static NewMyFragment myTab(MainActivity a) {
        a.findViewById(R.id.tab_my).performClick();
        return (NewMyFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewMyFragment).findFirst().get();
    }

    @Test
    public void fzpyCardAndProfileOpenPrescriptionsAndMessages() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third home card opens OutpatientActivity, as does the outpatients entry on the
        // profile tab.
        openHome(a).mainThree.performClick();
        next(a, OutpatientActivity.class);
        NewMyFragment my = myTab(a);
        my.myOutpatients.performClick();
        next(a, OutpatientActivity.class);
        my.myQuestion.performClick();
        next(a, MessageActivity.class);
        // These three entries must start nothing; the looper is idled first so any posted start
        // would already have happened, which makes the null check meaningful.
        for (View v : new View[]{my.myYuyue, my.myAppraisal, my.userSetting}) {
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void myTabOpensWithItsViews() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewMyFragment my = myTab(a);
        assertTrue(my.isVisible());
        assertEquals("用户昵称", my.userName.getText().toString());
        // All seven profile views must be VISIBLE once the tab is shown.
        for (View v : new View[]{my.userImg, my.userSetting, my.goYuyue, my.myYuyue, my.myOutpatients, my.myAppraisal, my.myQuestion}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
    }
}
