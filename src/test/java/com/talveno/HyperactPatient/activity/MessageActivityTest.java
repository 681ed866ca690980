/*
 * Robolectric tests for the message screen's four tabs: activities, consulting, notices and
 * payments. open() builds the activity, waits for a seeded activity title, then clicks the given
 * tab. texts() lays out the window and collects visible text, and it serves both for waiting and
 * for asserting. Activity and payment data come from the fake server and from messages.json when
 * the patient.seed property points at a folder. Notices come from the local Dao table and
 * consultations from V2TIMManager's conversation list.
 */
package com.talveno.HyperactPatient.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.entitiy.NoticeEntity;
import com.talveno.HyperactPatient.fragment.message.ActFragment;
import com.talveno.HyperactPatient.fragment.message.PayFragment;
import com.talveno.HyperactPatient.http.App;
import com.talveno.HyperactPatient.utils.UserData;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Holds a replacement messages.json for a single test and is removed after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** 等活动页加载完(请求结束,RequestPool才放行同样的请求)再切换到tab */
    private MessageActivity open(int tab) {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // This title is in the default seed and appears on the tab shown first.
        rule.await(() -> texts(activity).contains("专注力训练营开营啦"));
        activity.findViewById(tab).performClick();
        return activity;
    }

    /** 布局后可见的文字 */
    private static List<String> texts(MessageActivity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Skips INVISIBLE and GONE views together with their whole subtree, so text inside hidden
        // empty-state views is not collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses count as text and are not searched further. Any other ViewGroup is
        // walked child by child in order.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View row(MessageActivity a, int rv, int i) {
        // Called only for its layout side effect, so the RecyclerView has children. It returns
        // null when index i is beyond the rows laid out.
        texts(a);
        return ((RecyclerView) a.findViewById(rv)).getChildAt(i);
    }

    @Test
    public void fourTabsAndActivitiesOrNoData() throws Exception {
        MessageActivity a = open(R.id.msg_tab_act);
        assertTrue(texts(a).containsAll(Arrays.asList("活动", "咨询", "通知", "支付")));
        assertTrue(texts(a).containsAll(Arrays.asList("家长课堂:如何陪孩子写作业", "1天前", "6天前")));

        File seed = tmp.newFolder();
        // A seed with an empty activities list, read on the next refresh.
        Files.write(new File(seed, "messages.json").toPath(), "{\"activities\": []}".getBytes());
        System.setProperty("patient.seed", seed.getPath());
        try {
            ((ActFragment) a.getSupportFragmentManager().findFragmentById(R.id.msg_container)).onRefresh(null);
            rule.await(() -> texts(a).contains("暂无数据"));
            assertTrue(!texts(a).contains("专注力训练营开营啦"));
        } finally {
            // Cleared in finally so later tests read the default seed even when an assertion
            // fails.
            System.clearProperty("patient.seed");
        }
    }

    @Test
    public void consultingEmptyThenOpensChat() {
        MessageActivity a = open(R.id.msg_tab_consulting);
        assertEquals(View.VISIBLE, a.findViewById(R.id.msg_null).getVisibility());

        // The conversation is added after the first screen was built, so a fresh activity is
        // opened to read the list again.
        V2TIMManager.getConversationManager().addConversation("doctor_1001", "王医生");
        a = open(R.id.msg_tab_consulting);
        assertEquals(View.GONE, a.findViewById(R.id.msg_null).getVisibility());
        assertTrue(texts(a).contains("王医生"));
        View conversations = a.findViewById(R.id.conversation_layout);
        ((ViewGroup) ((ViewGroup) conversations).getChildAt(1)).getChildAt(0).performClick();
        // The chat opens through JumpActivity, with the conversation id and name passed as extras.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(JumpActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("doctor_1001", intent.getStringExtra("targetId"));
        assertEquals("王医生", intent.getStringExtra("title"));
    }

    @Test
    public void noticesFromLocalTable() {
        MessageActivity a = open(R.id.msg_tab_notice);
        assertEquals(View.VISIBLE, a.findViewById(R.id.msg_null).getVisibility());

        // Notice times are stored in seconds. The ages are 10 s, 300 s and 259200 s, which the
        // test expects to show as "刚刚", "5分钟前" and "3天前".
        long now = System.currentTimeMillis() / 1000;
        long[] ago = {10, 5 * 60, 3 * 86400};
        for (int i = 0; i < ago.length; i++) {
            // A null id lets the Dao assign the key. The JSON string is the stored notice payload.
            App.getInstance().getDaoSession().getNoticeEntityDao().insert(new NoticeEntity(null,
                    "{\"title\":\"通知" + i + "\",\"content\":\"内容\",\"times\":\"" + (now - ago[i]) + "\",\"pushtype\":\"push100\"}"));
        }
        a = open(R.id.msg_tab_notice);
        assertEquals(View.GONE, a.findViewById(R.id.msg_null).getVisibility());
        assertTrue(texts(a).containsAll(Arrays.asList("通知0", "刚刚", "通知1", "5分钟前", "通知2", "3天前")));
    }

    @Test
    public void paymentsPaidToastUnpaidOpensPayment() throws Exception {
        App.setUserData(new UserData("30001", "t", "", "", "Y"));
        MessageActivity a = open(R.id.msg_tab_pay);
        // Waits for payment-tab content, because open() only waited for the activities tab.
        rule.await(() -> texts(a).contains("专注力训练营报名"));
        //种子里的支付消息 + 该用户的预约订单(401已支付,402待支付)
        assertTrue(texts(a).containsAll(Arrays.asList("待支付", "家长课堂报名", "已支付", "面诊预约-李明", "面诊预约-王芳")));

        // Row 1 is a paid entry: tapping it shows a toast and starts no activity.
        row(a, R.id.pay_fg_rv, 1).performClick();
        assertEquals("已完成支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        View unpaid = row(a, R.id.pay_fg_rv, 0);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pay_item_dot).getVisibility());
        unpaid.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is serialized with Gson to check fields by substring. busid is matched with
        // escaped quotes because it sits inside a nested JSON string.
        String data = new Gson().toJson(intent.getSerializableExtra("paymentData"));
        assertTrue(data, data.contains("\"type\":\"buyactivity\"") && data.contains("\"amount\":\"99.00\"")
                && data.contains("\"favour\":\"10.00\"") && data.contains("busid\\\":\\\"301"));
        // After the click, the unpaid row's dot is hidden.
        assertEquals(View.GONE, row(a, R.id.pay_fg_rv, 0).findViewById(R.id.pay_item_dot).getVisibility());

        //刷新:请求未回时旧的行已清掉,之后已没有支付消息
        File seed = tmp.newFolder();
        Files.write(new File(seed, "messages.json").toPath(), "{\"payments\": []}".getBytes());
        System.setProperty("patient.seed", seed.getPath());
        // Switches to user 30009, for whom no orders are expected, so with the empty payments seed
        // the list ends up empty.
        App.setUserData(new UserData("30009", "t", "", "", "Y"));
        try {
            ((PayFragment) a.getSupportFragmentManager().findFragmentById(R.id.msg_container)).onRefresh(null);
            // Checked right after onRefresh, before any response returns, to confirm the old rows
            // are cleared at once.
            assertNull(row(a, R.id.pay_fg_rv, 0));
            rule.await(() -> texts(a).contains("暂无消息"));
        } finally {
            System.clearProperty("patient.seed");
        }
    }
}
