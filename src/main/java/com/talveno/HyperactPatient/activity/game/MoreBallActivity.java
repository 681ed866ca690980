/*
 * Runs a timed multi-ball tracking game around the EndlessBallView2 play view. A Timer ticks once
 * a second and posts each tick to the main thread, which shows the remaining seconds as mm:ss and
 * opens the game-over popup at zero. Touches the ball view does not consume reach onTouchEvent.
 * There the right count, the wrong count and the isYes flag are copied from the view. When a
 * correct answer hits a threshold, the activity relaunches itself with the state in extras.
 * initData turns that state into the next level's ball count and label. The game-over path uploads
 * the result through HttpUtils and lets the player close or restart.
 */
package com.talveno.HyperactPatient.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.SPUtils;
import com.talveno.HyperactPatient.utils.game.TimeTransformationUtil;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.talveno.HyperactPatient.view.game.EndlessBallView2;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Multi-ball tracking game. Each level change relaunches this activity, carrying the remaining
 * seconds, the right count, the wrong count and the level as "time", "yesCount", "errorCount" and
 * "levels".
 */
public class MoreBallActivity extends AppCompatActivity {

    private EndlessBallView2 mallballEb;
    private LinearLayout llMallball;
    private TextView tvTimeMallball;
    private TextView tvMallballLevel;
    private ImageView gobackGame;
    private TextView titleGame;
    private int time = 5;
    /**
     * Created on the main thread with the default constructor, so posted runnables run on the main
     * looper and may touch views.
     */
    private Handler handle = new Handler();
    /**
     * Created in initView and cancelled in both shoDialog and onDestroy; a cancelled Timer cannot
     * be rescheduled, so each game instance makes its own.
     */
    private Timer downTimer;
    /**
     * Seconds left; initData replaces this with the "time" extra, or 300 on a fresh start, and
     * each tick decrements it until 0.
     */
    private int downCount = 300;

    private long minutes;
    private long seconds;
    private RelativeLayout ballGameRl;

    /**
     * Starts at 1, or the "levels" extra on a relaunch. initData raises it by at most one.
     */
    private int levels = 1;


    private View contentView;
    /**
     * Stays null until shoDialog runs, so onTouchEvent uses it to show the popup at 219 only once,
     * and onDestroy dismisses it only if present.
     */
    private PopupWindow popWnd;
    private ImageView mCloseBtn;
    private ImageView icon1;
    private ImageView icon2;
    private TextView tv1;
    private TextView tv2;
    private Button btnAgain;
    private TextView mYesScore;
    private TextView mErrorScore;

    /**
     * Copied from the ball view on every touch and sent on to the next instance and to the upload.
     */
    private int yesCount = 0;
    private boolean isYes;
    private int errorCount = 0;
    private TextView moreBalltvIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_ball);

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .transparentNavigationBar()
                .transparentStatusBar()
                .init();

        // initView must run first because initData uses mallballEb, tvMallballLevel and downTimer,
        // which initView assigns.
        initView();
        initData();

        // Replaces the empty click listener that initView set on the same view.
        moreBalltvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInPop();
            }
        });
    }


    private void initData() {
        //获取传来的value值来判断
        downCount = getIntent().getIntExtra("time", 300);
        // Defaults are the field initial values, 0, 0 and 1, so a fresh launch starts at level 1
        // with no answers.
        yesCount = getIntent().getIntExtra("yesCount", yesCount);
        errorCount = getIntent().getIntExtra("errorCount", errorCount);
        levels = getIntent().getIntExtra("levels", levels);
        // Each threshold picks a ball count of 9 to 27 and the matching level label, passes both
        // counts to the view, and raises levels by one. The gaps between thresholds grow from 3 to
        // 19, then jump by 30 to 219. Example: arriving with yesCount 9 and levels 3 gives 11
        // balls, the level_4 label and levels 4.
        if (yesCount == 2) {
            mallballEb.setCount(9);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_2));

            levels++;
        } else if (yesCount == 5) {
            mallballEb.setCount(10);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_3));

            levels++;
        } else if (yesCount == 9) {
            mallballEb.setCount(11);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_4));

            levels++;
        } else if (yesCount == 14) {
            mallballEb.setCount(12);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_5));

            levels++;
        } else if (yesCount == 20) {
            mallballEb.setCount(13);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_6));

            levels++;
        } else if (yesCount == 27) {
            mallballEb.setCount(14);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_7));

            levels++;
        } else if (yesCount == 35) {
            mallballEb.setCount(15);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_8));

            levels++;
        } else if (yesCount == 44) {
            mallballEb.setCount(16);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_9));

            levels++;
        } else if (yesCount == 54) {
            mallballEb.setCount(17);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_10));

            levels++;
        } else if (yesCount == 65) {
            mallballEb.setCount(18);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_11));

            levels++;
        } else if (yesCount == 77) {
            mallballEb.setCount(19);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_12));

            levels++;
        } else if (yesCount == 90) {
            mallballEb.setCount(20);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_13));

            levels++;
        } else if (yesCount == 104) {
            mallballEb.setCount(21);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_14));

            levels++;
        } else if (yesCount == 119) {
            mallballEb.setCount(22);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_15));

            levels++;
        } else if (yesCount == 135) {
            mallballEb.setCount(23);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_16));

            levels++;
        } else if (yesCount == 152) {
            mallballEb.setCount(24);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_17));

            levels++;
        } else if (yesCount == 170) {
            mallballEb.setCount(25);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_18));

            levels++;
        } else if (yesCount == 189) {
            mallballEb.setCount(26);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_19));

            levels++;
        } else if (yesCount == 219) {
            mallballEb.setCount(27);
            mallballEb.setYesCount(yesCount);
            mallballEb.setErrorCount(errorCount);

            tvMallballLevel.setText(getString(R.string.level_20));

            levels++;
        } else {
            // Any count not on the threshold list, including 0 on a first launch, gives level 1
            // with 8 balls, and levels keeps its incoming value.
            mallballEb.setCount(8);
            mallballEb.setErrorCount(errorCount);
            tvMallballLevel.setText(getString(R.string.level_1));
        }

        // Delay 0 shows the full time at once, then one tick every 1000 ms. The body is posted to
        // handle because TimerTask runs on the Timer thread, not the UI thread.
        downTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handle.post(new Runnable() {
                    @Override
                    public void run() {

                        long[] downTime = TimeTransformationUtil.transfom(downCount);
                        minutes = downTime[0];
                        seconds = downTime[1];
                        // Pads each part to two digits: minutes 2 and seconds 5 show 02:05, and
                        // minutes 12 and seconds 30 show 12:30. The int 0 in the concatenation
                        // becomes the text "0".
                        if (minutes >= 10 && seconds < 10) {
                            tvTimeMallball.setText(minutes + ":" + 0 + seconds);
                        } else if (minutes >= 10 && seconds >= 10) {
                            tvTimeMallball.setText(minutes + ":" + seconds);
                        } else if (minutes < 10 && seconds >= 10) {
                            tvTimeMallball.setText("0" + minutes + ":" + seconds);
                        } else if (minutes < 10 && seconds < 10) {
                            tvTimeMallball.setText("0" + minutes + ":" + 0 + seconds);
                        }

                        // The count stops at 0 rather than going negative, so the clock shows
                        // 00:00. From 300 the popup comes on the 301st tick, about 300 s after
                        // start.
                        if (downCount == 0) {
                            //倒计时结束，弹窗
                            shoDialog();

                        } else {
                            downCount--;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 弹窗提示
     */
    private void shoDialog() {

        // The upload uses the counts held now, which come from the last touch or the launch
        // extras.
        postHttp();

        // Stops further scheduling so no later tick reaches this method again through the
        // countdown.
        downTimer.cancel();

         /*
                弹窗
             */
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_game_over, null);
        // The popup is full screen and anchored under the title bar, so it covers the game area.
        popWnd = new PopupWindow(MoreBallActivity.this);
        popWnd.setContentView(contentView);
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.showAsDropDown(titleGame);
        mYesScore = contentView.findViewById(R.id.tv3_gameOver);
        mErrorScore = contentView.findViewById(R.id.tv4_gameOver);

        mYesScore.setText(yesCount + "");
        mErrorScore.setText(errorCount + "");

        mCloseBtn = contentView.findViewById(R.id.close_gameOver);
        // Closing leaves the game without starting a new one.
        mCloseBtn.setOnClickListener(view -> {
            popWnd.dismiss();
            finish();
        });
        btnAgain = contentView.findViewById(R.id.again_btn_gameover);
        // Starts a new instance with no extras, so it begins at level 1 with 300 s and zero
        // counts. This instance is finished, so it does not stay behind the new game.
        btnAgain.setOnClickListener(view -> {

            finish();
            Intent intent = new Intent(this, MoreBallActivity.class);

            startActivity(intent);


        });

        TextView title = contentView.findViewById(R.id.game_level);
        tv1 = contentView.findViewById(R.id.tv1_gameOver);
        tv2 = contentView.findViewById(R.id.tv2_gameOver);
        icon1 = contentView.findViewById(R.id.icon1_gameOver);
        icon2 = contentView.findViewById(R.id.icon2_gameOver);
        icon1.setImageResource(R.mipmap.game_yesicon_qingse);
        icon2.setImageResource(R.mipmap.game_erroricon_qingse);
        tv1.setText("正确次数");
        tv2.setText("错误次数");
        // Copies the current level label, e.g. the level_4 text, into the popup title.
        title.setText(tvMallballLevel.getText());
    }

    /**
     * 退出游戏网络请求
     * 对游戏数据上传
     * level 游戏等级
     * rightnum 答对次数
     * errornum 答错次数
     * times 答题时长
     */
    private void postHttp() {
        HttpUtils httpUtils = new HttpUtils(MoreBallActivity.this);
        Map<String, String> map = new HashMap<>();
        // levels is the level number reached as computed by initData, not the number of answers.
        map.put("level", String.valueOf(levels));
        map.put("rightnum", yesCount + "");
        map.put("errornum", errorCount + "");
        // times is always sent as the fixed string 300, whatever time is left in downCount.
        map.put("times", "300");
        // Only success is logged; onFailed and the other callbacks do nothing, so a failed upload
        // leaves no trace here.
        httpUtils.request(RequestContstant.saveMoreBall, map, new Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String msg, String data) {
                Log.i("moreball", "onSucceed: " + result);
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }


    private void initView() {
        moreBalltvIn = findViewById(R.id.more_ball_instructions);
        ballGameRl = findViewById(R.id.ballGame_rl);
        gobackGame = findViewById(R.id.goback_game);
        titleGame = findViewById(R.id.title_game);
        llMallball = findViewById(R.id.ll_mallball);
        tvTimeMallball = findViewById(R.id.tv_time_mallball);
        tvMallballLevel = findViewById(R.id.tv_mallball_level);
        mallballEb = findViewById(R.id.mallball_eb);

        // Built here so initData can schedule on it straight after.
        downTimer = new Timer();

        //设置toolbar的title
        titleGame.setText("多球追踪");


        gobackGame.setOnClickListener(view -> {

            finish();
        });

        // Placeholder listener; onCreate sets the real one right after initView returns.
        moreBalltvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Stops the view's own timers and the countdown so no tick runs after the activity is
        // gone, and closes the game-over popup.
        super.onDestroy();
        //ondestory取消定时器
        mallballEb.cancelTimer();
        downTimer.cancel();
        mallballEb.recyclerTimer();
        // popWnd is set only by shoDialog, so without the check a game closed before it ended
        // would throw here.
        if (popWnd != null) {
            popWnd.dismiss();
        }
    }


    /**
     * Receives touches no child view consumed. On each press it reads the counts from the ball
     * view. After a correct answer that hits a threshold, it finishes and relaunches with the
     * remaining seconds, both counts and the level, which initData turns into the next level. At
     * 219 the game ends instead.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press counts; move and up events fall through to the final return.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            //跳转前去获取正确的值
            yesCount = mallballEb.getYesCount();
            isYes = mallballEb.isYes();
            errorCount = mallballEb.getErrorCount();

            // Wrong answers never change level; they only refresh errorCount for the next relaunch
            // or upload.
            if (isYes) {//true

                // Each threshold sends the current levels value; the new instance raises it.
                // Example: at yesCount 2 with levels 1, the next screen shows level_2 with 9 balls
                // and levels 2. finish comes before startActivity so the old instance does not
                // stay in the back stack.
                if (yesCount == 2) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));

                } else if (yesCount == 5) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 9) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 14) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 20) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 27) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 35) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 44) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 54) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 65) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 77) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 90) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 104) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 119) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 135) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 152) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 170) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 189) {
                    finish();
                    startActivity(new Intent(this, MoreBallActivity.class)
                            .putExtra("time", downCount)
                            .putExtra("yesCount", yesCount)
                            .putExtra("levels", levels)
                            .putExtra("errorCount", errorCount));
                } else if (yesCount == 219 && popWnd == null) {
                    shoDialog();
                }

            }
        }
        // Returning true claims every event reaching this method.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The flag is written as soon as the guide is shown, so only the first focus gain
            // after install opens it; later focus gains, such as after a popup closes, skip it.
            if (!SPUtils.getBoolean(this, "moreball")) {
                //第一次进入
                showInPop();
            }
        }
    }

    private void showInPop() {
        // Dims the background to 0.2 and ignores outside touches, so only the close button in
        // more_ball_in dismisses the guide.
        CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.more_ball_in)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.2f) // 控制亮度
                .setOutsideTouchable(false)
                .enableOutsideTouchableDissmiss(false)//true是dissmiss false else
                .create()
                .showAtLocation(ballGameRl, Gravity.CENTER, 0, 0);
        // Set before the guide is closed, so leaving the screen with the guide open still counts
        // as having seen it.
        SPUtils.put(this, "moreball", true);
        View contentView = mCustomPopWindow.getPopupWindow().getContentView();
        contentView.findViewById(R.id.more_ball_close).setOnClickListener(v -> {
            mCustomPopWindow.dissmiss();
        });
    }
}
