/*
 * Robolectric tests for the attention menu and its games. Each game is driven by taps and by
 * advancing the main looper clock through idle(), and its result row is read from a fake server
 * table (game2, game3, number or schulte). play() records controllers so stopGames() can destroy
 * those activities after each test. field() reads private fields of the ball view by reflection to
 * find ball positions and targets. saved() waits for a table's first row and returns it.
 */
package com.talveno.HyperactPatient.activity.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.activity.AttentionActivity;
import com.talveno.HyperactPatient.adapter.game.MemoryAdapter;
import com.talveno.HyperactPatient.utils.CommentUtil;
import com.talveno.HyperactPatient.view.game.EndlessBallView2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** 这两个游戏的计时器按真实时钟走:测试结束时销毁页面停掉它们,免得下一个测试开始时还在刷新界面和弹窗 */
    private final List<ActivityController<?>> games = new ArrayList<>();

    private <T extends Activity> T play(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        games.add(c);
        return c.get();
    }

    @After
    public void stopGames() {
        for (ActivityController<?> c : games) {
            // Only activities started through play() are tracked. The calls follow the lifecycle
            // order pause, stop, destroy.
            c.pause().stop().destroy();
        }
    }

    private static void idle(long millis) {
        // Advances the main looper by the given milliseconds and runs every task due by then.
        // idle(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int res(ImageView v) {
        // Tells which drawable resource an ImageView was given, which is how cell colors are
        // compared.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private JSONObject saved(String table) {
        // Waits for the asynchronous upload, then returns only the first row.
        rule.await(() -> !rule.server.store.table(table).isEmpty());
        return rule.server.store.table(table).get(0);
    }

    @Test
    public void attentionOpensEveryGame() {
        AttentionActivity a = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_game);
        Class<?>[] games = {MemoryMatrixActivity.class, MoreBallActivity.class, Memory2Activity.class,
                PandaEatActivity.class, NumberActivity.class, ShuerterActivity.class};
        assertEquals(games.length, lv.getCount());
        for (int i = 0; i < games.length; i++) {
            // A null view is passed; position and id are both i.
            lv.performItemClick(null, i, i);
            assertEquals(games[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        //熊猫吃竹子只有画面
        assertTrue(Robolectric.buildActivity(PandaEatActivity.class).setup().get().findViewById(R.id.iv_panda).isShown());
    }

    @Test
    public void memory2FlashesTwoCellsInTurn() {
        ShadowChoreographer.setPaused(true);//动画按时钟逐帧走,不一下子放完
        RecyclerView rv = Robolectric.buildActivity(Memory2Activity.class).setup().get().findViewById(R.id.rv_memory);
        idle(50);
        // Cells 1 and 3 start yellow and blue.
        assertEquals(4, rv.getChildCount());
        ImageView first = (ImageView) rv.getChildAt(1), second = (ImageView) rv.getChildAt(3);
        assertEquals(R.drawable.yellow2_memory, res(first));
        assertEquals(R.drawable.blue2_memory, res(second));
        // 35 steps of 100 ms are 3.5 s, after which the two cells have swapped colors. After
        // another 3.5 s, the second cell is blue again.
        for (int t = 0; t < 35; t++) {
            idle(100);
        }
        assertEquals(R.drawable.blue2_memory, res(first));
        assertEquals(R.drawable.yellow2_memory, res(second));
        for (int t = 0; t < 35; t++) {
            idle(100);
        }
        assertEquals(R.drawable.blue2_memory, res(second));
    }

    @Test
    public void memoryMatrix() throws Exception {
        MemoryMatrixActivity a = play(MemoryMatrixActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rv_memory);
        MemoryAdapter adapter = (MemoryAdapter) rv.getAdapter();
        idle(0);
        // The target cell shows yellow at first and turns blue after 2000 ms.
        ImageView hit = (ImageView) rv.getChildAt(adapter.getRandomIndex1());
        assertEquals(R.drawable.yellow2_memory, res(hit));
        idle(2000);
        assertEquals(R.drawable.blue2_memory, res(hit));

        // A correct tap moves to a 3x3 grid of 9 cells with score 2.
        hit.performClick();
        idle(0);
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(9, rv.getChildCount());
        assertEquals("分数:2", text(a, R.id.tv_nums_memory));

        // Picks the lowest index that is neither target, so this tap is wrong. It greys the cell
        // and drops the score from 2 to -1.
        int wrong = 0;
        while (wrong == adapter.getRandomIndex1() || wrong == adapter.getRandomIndex2()) {
            wrong++;
        }
        ImageView cell = (ImageView) rv.getChildAt(wrong);
        cell.performClick();
        assertEquals(R.drawable.graw3_memory, res(cell));
        assertEquals("分数:-1", text(a, R.id.tv_nums_memory));

        // 倒计时到 0：分数上传
        Field downTime = MemoryMatrixActivity.class.getDeclaredField("downTime");
        downTime.setAccessible(true);
        // Setting the private downTime to 0 ends the countdown, which triggers the upload with
        // score -1, one right and one error.
        downTime.setLong(a, 0);
        JSONObject row = saved("game3");
        assertEquals(-1, row.getIntValue("sorce"));
        assertEquals(1, row.getIntValue("rightnum"));
        assertEquals(1, row.getIntValue("errornum"));
    }

    @Test
    public void moreBallLevelsUpAndPosts() throws Exception {
        // Starts the round with time 120 and one earlier error.
        Intent start = new Intent().putExtra("time", 120).putExtra("errorCount", 1);
        MoreBallActivity a = play(MoreBallActivity.class, start);
        EndlessBallView2 eb = a.findViewById(R.id.mallball_eb);
        // One correct round added to a yes count of 1 gives 2, the count expected in the next
        // round's intent.
        eb.setYesCount(1);
        idle(7500);// 闪烁 2s + 移动 5s 后停下答题
        List<float[]> balls = field(eb, "balls");
        // The targets are copied before tapping, since the taps may change the set while it is
        // iterated.
        List<Integer> targets = new ArrayList<>(GamesTest.<Set<Integer>>field(eb, "targets"));
        int[] loc = new int[2];
        eb.getLocationInWindow(loc);
        for (int t : targets) {
            // Ball coordinates are relative to the view, so the view's window position is added.
            // Only ACTION_DOWN is sent.
            a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, loc[0] + balls.get(t)[0], loc[1] + balls.get(t)[1], 0));
        }
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("yesCount", 0));
        assertEquals(1, next.getIntExtra("errorCount", 0));
        int time = next.getIntExtra("time", 0);
        // The time handed on must fall between 100 and 120.
        assertTrue(time > 100 && time <= 120);

        // Time 0 makes the next round end at once, which posts the game2 row for level 2.
        MoreBallActivity b = play(MoreBallActivity.class, next.putExtra("time", 0));
        assertEquals(b.getString(R.string.level_2), text(b, R.id.tv_mallball_level));
        EndlessBallView2 eb2 = b.findViewById(R.id.mallball_eb);
        assertEquals(2, eb2.getYesCount());
        assertEquals(1, eb2.getErrorCount());
        JSONObject row = saved("game2");
        assertEquals(2, row.getIntValue("level"));
        assertEquals(2, row.getIntValue("rightnum"));
        assertEquals(1, row.getIntValue("errornum"));
    }

    @Test
    public void moreBallPostsTheLevelReached() throws Exception {
        Intent next = new Intent();
        for (int level = 1; level < 3; level++) {// 答对 2 次进第2关，再答对 3 次进第3关
            MoreBallActivity a = play(MoreBallActivity.class, next);
            // Rounds repeat until the activity finishes, and each finish passes on the next
            // level's intent.
            do {
                answerRound(a);
            } while (!a.isFinishing());
            next = shadowOf(a).getNextStartedActivity();
        }
        // A third activity started with time 0 posts the level reached, 3.
        play(MoreBallActivity.class, next.putExtra("time", 0));
        assertEquals(3, saved("game2").getIntValue("level"));
    }

    /** 等一轮闪烁和移动结束，点出全部目标球 */
    private static void answerRound(MoreBallActivity a) throws Exception {
        EndlessBallView2 eb = a.findViewById(R.id.mallball_eb);
        idle(7500);
        List<float[]> balls = field(eb, "balls");
        int[] loc = new int[2];
        eb.getLocationInWindow(loc);
        // Copied for the same reason as in moreBallLevelsUpAndPosts.
        for (int t : new ArrayList<>(GamesTest.<Set<Integer>>field(eb, "targets"))) {
            a.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, loc[0] + balls.get(t)[0], loc[1] + balls.get(t)[1], 0));
        }
    }

    @Test
    public void numberGamePostsCounts() {
        ActivityController<NumberActivity> c = Robolectric.buildActivity(NumberActivity.class).setup();
        // Waits for a 50-cell grid. It runs both before and after recreate() because the new
        // activity builds its own grid.
        Runnable grid = () -> rule.await(() -> {
            RecyclerView rv = c.get().findViewById(R.id.num_rv);
            return rv != null && rv.getChildCount() == 50;
        });
        grid.run();
        c.recreate();// 重建(如旋转屏幕)后照常进行
        grid.run();
        NumberActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.num_rv);
        int right = 0;
        for (int i = 0; i < 5; i++) {
            TextView cell = (TextView) rv.getChildAt(i);
            assertTrue(cell.getText().toString().matches("\\d"));
            // Cell 0 is not counted because it is deselected again below. Of the four cells left
            // selected, only those showing "1" count as right.
            right += i > 0 && cell.getText().toString().equals("1") ? 1 : 0;
            cell.performClick();
            idle(0);
        }
        rv.getChildAt(0).performClick();// 再点一次取消选中
        idle(0);
        a.findViewById(R.id.btn_num_submit).performClick();
        a.findViewById(R.id.btn_num_submit).performClick();// 连点两次,再次读取的个数不变
        JSONObject row = saved("number");
        assertEquals(1, row.getIntValue("level"));
        assertEquals(4, row.getIntValue("selectnum"));
        assertEquals(right, row.getIntValue("rightnum"));
        // After the next level starts, all requests are awaited so a second upload would have
        // arrived. Every stored row must still report 4 selected.
        rule.await(() -> text(a, R.id.tv_num_tip).startsWith("第2关"));
        rule.awaitRequests();
        for (JSONObject r : rule.server.store.table("number")) {
            assertEquals(4, r.getIntValue("selectnum"));
        }
    }

    @Test
    public void schulteSizesCellsAndPosts() {
        ShuerterActivity a = Robolectric.buildActivity(ShuerterActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_shuerter);
        idle(0);
        // Level 1 has 4 cells 150 dp wide. Level 2, checked below, has 9 cells 100 dp wide.
        assertEquals(4, rv.getChildCount());
        assertEquals(CommentUtil.dip2px(a, 150), rv.getChildAt(0).getLayoutParams().width);
        tapNumber(rv, 2);// 点错一次
        // Tapping 1 to 4 in order finishes the level, after one error, and uploads level 2.
        for (int k = 1; k <= 4; k++) {
            tapNumber(rv, k);
        }
        JSONObject row = saved("schulte");
        assertEquals(2, row.getIntValue("level"));
        assertEquals(1, row.getIntValue("errornum"));
        rule.await(() -> rv.getChildCount() == 9);
        assertEquals(CommentUtil.dip2px(a, 100), rv.getChildAt(0).getLayoutParams().width);
    }

    private static void tapNumber(RecyclerView rv, int k) {
        // Searches only the laid-out children. If no cell shows k, nothing is tapped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View cell = rv.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.shuerte_item_text)).getText().toString().equals(k + "")) {
                cell.performClick();
                return;
            }
        }
    }
}
