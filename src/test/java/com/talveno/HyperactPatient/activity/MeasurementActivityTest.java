/*
 * Robolectric tests for the evaluation screen. Each test logs in as user 30001 and may first seed
 * rows into the fake server's game2 table. It then opens the activity, taps one of the four menu
 * entries and reads the chart page that the ViewPager shows. page() does the waiting and returns
 * the current page view. layout() forces a layout pass and finds the fragment for the current
 * ViewPager item. points() reads the y values of one line from the first chart row.
 */
package com.talveno.HyperactPatient.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.fragment.SleepChartFragment;
import com.talveno.HyperactPatient.http.App;
import com.talveno.HyperactPatient.utils.UserData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MeasurementActivityTest {
    /**
     * Provides the fake server (table store and routes) and the await helpers used for every
     * asynchronous step below.
     */
    @Rule
    public ServerRule rule = new ServerRule();
    private MeasurementActivity activity;

    @Before
    public void login() {
        // The logged-in user id must match the userid that store() writes, or the seeded rows
        // would not count as this user's scores.
        App.setUserData(new UserData("30001", "t", "", "", "Y"));
    }

    /**
     * Adds one game2 row for the logged-in user. It must run before page() opens the activity so
     * the first request already sees the row.
     */
    private void store(int right, int error) {
        JSONObject row = new JSONObject();
        row.put("userid", "30001");
        row.put("rightnum", right);
        row.put("errornum", error);
        rule.server.store.table("game2").add(row);
    }

    /** 打开评估并翻到第page页 */
    private View page(int page) {
        activity = Robolectric.buildActivity(MeasurementActivity.class).setup().get();
        LinearLayout menu = activity.findViewById(R.id.measurement_menu);
        // The menu entries are added asynchronously, so clicking before all four exist would hit a
        // missing child.
        rule.await(() -> menu.getChildCount() == 4);
        menu.getChildAt(page).performClick();
        //等已建好的每一页都拿到数据,不留进行中的请求
        rule.await(() -> {
            // Returns null until the fragment for the selected index has been created.
            if (layout() == null) {
                return false;
            }
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // An empty title means that fragment's data has not arrived yet. Fragments that
                // the ViewPager created off-screen are checked too, so no request is still pending
                // when the test asserts.
                if (((TextView) f.getView().findViewById(R.id.title)).length() == 0) {
                    return false;
                }
            }
            return true;
        });
        return layout();
    }

    private View layout() {
        View root = activity.getWindow().getDecorView();
        // Without an exact 1080x1920 measure and layout, the RecyclerView inside the page would
        // have no children and points() would get null rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        int current = ((ViewPager) activity.findViewById(R.id.measurement_vp)).getCurrentItem();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "index" argument against the ViewPager's current
            // item, not by their position in the fragment manager.
            if (f instanceof SleepChartFragment && f.getArguments().getInt("index") == current) {
                return f.getView();
            }
        }
        return null;
    }

    private static List<Float> points(View page, int line) {
        RecyclerView rcy = page.findViewById(R.id.chart_rcy);
        // Only chart row 0 is read. The line argument picks the series: 0 for the first legend
        // entry and 1 for the second.
        Line l = ((LineChartView) rcy.getChildAt(0).findViewById(R.id.item_lcv)).getLineChartData().getLines().get(line);
        List<Float> ys = new ArrayList<>();
        for (PointValue p : l.getValues()) {
            ys.add(p.getY());
        }
        return ys;
    }

    @Test
    public void menuPagesShowLegendAndLines() {
        View p = page(0);
        assertEquals("注意力", ((TextView) p.findViewById(R.id.title)).getText().toString());
        assertEquals("多目标追踪与数字游戏的正确率", ((TextView) p.findViewById(R.id.subtitle)).getText().toString());
        ViewGroup legend = p.findViewById(R.id.score_reciclerview);
        // Two legend entries, one for each line checked below.
        assertEquals(2, legend.getChildCount());
        assertEquals("数字游戏", ((TextView) legend.getChildAt(1).findViewById(R.id.score_item_title)).getText().toString());
        //无本人成绩时为种子里的示例成绩
        assertEquals(Arrays.asList(50f, 67f, 71f, 88f), points(p, 0));
        assertEquals(Arrays.asList(67f, 90f), points(p, 1));
    }

    @Test
    public void gradesMapToLevels() {
        // Four rows for the same user, each with ten answers and right counts of 1, 5, 7 and 9.
        // The expected y values keep this insertion order.
        store(1, 9);
        store(5, 5);
        store(7, 3);
        store(9, 1);
        //重度 中度 轻度 正常
        assertEquals(Arrays.asList(3f, 2f, 1f, 0f), points(page(1), 0));
    }

    @Test
    public void emptyXAxisShowsNoData() {
        // The seeded evaluation for page 2 has an empty x axis, so the no-data view shows and the
        // bar area is gone.
        View p = page(2);
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.rl_show_bar).getVisibility());
    }

    @Test
    public void emptyDataOrNoXAxisFromServer() {
        //第1项评估无数据(空列表), 其余的没有x轴
        rule.server.route("EvaCount/evaData", r -> {
            JSONArray data = new JSONArray();
            if (!"1".equals(r.get("evaid"))) {
                data.add(new JSONObject().fluentPut("title", "评估" + r.get("evaid")));
            }
            return data;
        });
        activity = Robolectric.buildActivity(MeasurementActivity.class).setup().get();
        LinearLayout menu = activity.findViewById(R.id.measurement_menu);
        rule.await(() -> menu.getChildCount() == 4);
        menu.getChildAt(1).performClick();
        // Waits only for the current page's title, not for every fragment as page() does.
        rule.await(() -> layout() != null && ((TextView) layout().findViewById(R.id.title)).length() > 0);
        assertEquals(View.VISIBLE, layout().findViewById(R.id.ll_no_data).getVisibility());
        menu.getChildAt(0).performClick();
        // An empty title is also the state before data arrives, so polling for it would pass too
        // early. Waiting for all requests to end makes the check meaningful.
        rule.awaitRequests();
        assertEquals(0, ((TextView) layout().findViewById(R.id.title)).length());
    }
}
