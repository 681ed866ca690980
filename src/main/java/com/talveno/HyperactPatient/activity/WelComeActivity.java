/*
 * Splash screen that hides the title bar, waits two seconds, then opens the login screen and
 * finishes itself.
 */
package com.talveno.HyperactPatient.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelComeActivity extends BaseActivity {
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_wel_come;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        // 2000 ms in total with 1000 ms ticks; the ticks do nothing, and only onFinish acts.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(WelComeActivity.this, LoginActivity.class));
                // Finishing removes the splash screen from the back stack, so pressing back from
                // login does not return to it.
                finish();
            }
        };
        countDownTimer.start();

    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();//离开启动页后不再跳登录
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(String event) {
    }
}
