/*
 * Drives the real app screen by screen inside a single Robolectric test method and prints each
 * screen's visible text and input hints. Waiting goes through await, which idles the main looper
 * until a value appears. next turns the latest started intent into a live Activity, and tap clicks
 * a view and follows the screen it opens. layout gives the view tree a 1080x1920 size before
 * searching or printing, so lists have created their rows.
 */
package com.talveno.HyperactPatient;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.HyperactPatient.activity.WelComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动器(不是测试):在 Robolectric 中从启动页运行 App,连接 -Dpatient.server 指定的替身服务器,
 * 走完启动页和登录页,再进入多动症专区并点它的注意力训练待办(有待办时),打印每个页面显示的内容。
 * 手机号取 -Dpatient.phone(默认新用户 13800000000),验证码从服务器日志(-Dpatient.serverlog,默认 target/server.log)读取。
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final String PHONE = System.getProperty("patient.phone", "13800000000");

    @Test
    public void start() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        print(welcome);
        // The splash screen moves on after a delay, so the looper clock is advanced two seconds
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Activity login = next(welcome);
        print(login);

        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.btn_get_code).performClick();
        System.out.println("提示: " + await(StartApp::toast));
        String code = smsCode();
        // Clearing the toast record makes the next await wait for a new toast instead of returning
        // the previous one.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.et_code)).setText(code.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.btn_login).performClick();
        System.out.println("错误验证码 -> 提示: " + await(StartApp::toast));
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity());
        Activity main = next(login);
        await(() -> find(main, "多动症专区"));
        print(main);

        Activity adhd = tap(main, find(main, "多动症专区"));
        await(() -> find(adhd, "注意力训练") != null || find(adhd, "训练处方待支付") != null
                || find(adhd, "请先完成评估") != null || ShadowDialog.getLatestDialog() != null ? adhd : null);
        print(adhd);
        if (ShadowDialog.getLatestDialog() != null) {
            System.out.println("==== 对话框");
            print(layout(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
        View todo = find(adhd, "注意力训练");
        if (todo != null) {
            // Climbs from the matched text view up to the row that is a direct child of the
            // RecyclerView, so that row's own item_main_isOver view can be found.
            while (!(todo.getParent() instanceof RecyclerView)) {
                todo = (View) todo.getParent();
            }
            print(tap(adhd, todo.findViewById(R.id.item_main_isOver)));
        }
    }

    private static Activity tap(Activity from, View view) {
        // The matched view itself may not be clickable, so the click goes to the nearest ancestor
        // that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        await(() -> shadowOf(from).peekNextStartedActivity());
        return next(from);
    }

    /** 显示着以 text 开头的文字的控件 */
    private static View find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text that contains the string, ignoring case, so the loop
        // keeps only shown views whose text actually starts with it.
        layout(activity.getWindow().getDecorView()).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && ((TextView) view).getText().toString().startsWith(text)) {
                return view;
            }
        }
        return null;
    }

    private static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen is built
        // once, with the intent it was started by.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String smsCode() throws Exception {
        String log = System.getProperty("patient.serverlog", "target/server.log");
        // The log may not exist yet or may not hold the line yet; read errors are ignored, and
        // returning null keeps await polling.
        String code = await(() -> {
            try {
                List<String> lines = Files.readAllLines(Paths.get(log), StandardCharsets.UTF_8);
                // Scans from the newest line so that a later code for the same phone wins; the
                // code is the text after the last space.
                for (int i = lines.size() - 1; i >= 0; i--) {
                    if (lines.get(i).contains("SMS code for " + PHONE + ": ")) {
                        return lines.get(i).substring(lines.get(i).lastIndexOf(' ') + 1);
                    }
                }
            } catch (Exception ignored) {
            }
            return null;
        });
        System.out.println("服务器日志中的验证码: " + code);
        return code;
    }

    private static <T> T await(Supplier<T> supplier) {
        long end = System.currentTimeMillis() + 10_000;
        T value;
        while ((value = supplier.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (value == null) {
            throw new IllegalStateException("服务器无应答: " + System.getProperty("patient.server"));
        }
        return value;
    }

    private static void print(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName());
        print(layout(activity.getWindow().getDecorView()));
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // EditText is tested first because it is also a TextView, and it prints its hint. Other
        // text views print only non-empty text, and groups recurse into their children.
        if (view instanceof EditText) {
            System.out.println("  [输入框] " + ((EditText) view).getHint());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
