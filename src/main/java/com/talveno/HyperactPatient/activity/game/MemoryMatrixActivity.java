/*
 * Runs a timed grid memory game: a RecyclerView grid of spanCount by spanCount squares, backed by
 * memoryList and MemoryAdapter, whose target positions are stored on the adapter and compared with
 * each tapped position. Correct taps raise the score, and once a round's targets are all found the
 * grid grows by one side, up to 6×6. Two wrong taps in a round redraw the targets, and two such
 * redraws shrink the grid by one. A Timer ticking every second counts 300 seconds down on the main
 * thread through the Handler, then uploads the results and shows a game-over popup. Taps are gated
 * by the isItemClick flag, and a first-visit instructions popup is remembered through SPUtils.
 */
package com.talveno.HyperactPatient.activity.game;

import android.annotation.SuppressLint;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.gyf.barlibrary.ImmersionBar;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.api.RequestContstant;
import com.talveno.HyperactPatient.adapter.game.MemoryAdapter;
import com.talveno.HyperactPatient.utils.HttpUtils;
import com.talveno.HyperactPatient.utils.SPUtils;
import com.talveno.HyperactPatient.utils.game.RandomUtil;
import com.talveno.HyperactPatient.utils.game.TimeTransformationUtil;
import com.talveno.HyperactPatient.utils.http.Callback;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @describe:记忆矩阵
 */
public class MemoryMatrixActivity extends AppCompatActivity {

    /**
     * Runs the 200 ms task that refreshes the remaining-squares label; it keeps running until
     * onDestroy cancels it.
     */
    private Timer timer;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView rvMemory;
    private MemoryAdapter memoryAdapter;
    /**
     * Created on the main thread, so every Runnable posted to it from the Timer threads touches
     * views on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Holds the cell indexes 0 to spanCount²-1, one per square; clearList rebuilds it whenever the
     * grid size changes.
     */
    private List<Integer> memoryList = new ArrayList<>();
    /**
     * Both the grid's side length and the current level, ranging from 2 to 6; clearList assigns it
     * and the tap handler branches on it.
     */
    private int spanCount = 2;
    private Random random;
    /**
     * Total wrong taps in this activity instance; it is never reset, and it is shown and uploaded
     * at game end.
     */
    private int errorCount = 0;
    /**
     * Cumulative correct taps across levels, used as level thresholds: 1 ends 2×2, 3 ends 3×3, 6
     * ends 4×4, 10 ends 5×5 and 15 ends a 6×6 round.
     */
    private int yesCount = 0;
    private int time = 2;
    /**
     * True while taps are blocked: the touch interceptor returns this value, so true swallows
     * every touch on the grid.
     */
    private boolean isItemClick = true;
    private TextView squareNums;
    /**
     * Highlighted squares still to find in the current round, recomputed from spanCount and
     * yesCount every 200 ms.
     */
    private int squareCount = 0;
    private TextView tvNumsMemory;
    private TextView tvTimeMemory;
    private Timer downTimer;
    /**
     * Seconds left in the game; it is decremented once per tick until it reaches 0.
     */
    private long downTime = 300;
    private long minutes;
    private long seconds;
    private TextView memoryinTv;
    /**
     * Wrong taps in the current round; reaching 2 redraws the targets and resets it.
     */
    private int thisErrorCount = 0;
    /**
     * Number of target redraws at the current level; reaching 2 drops a level.
     */
    private int thisError = 0;


    private PopupWindow popWnd;
    private TextView tv1;
    private TextView tv2;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView closeIv;
    private TextView rightCountTv;
    private TextView errorCountTv;
    private Button againBtn;
    private ImageView gobackGame;
    private TextView titleGame;
    private ImageView gameBg;
    /**
     * Last batch of target positions drawn; each entry is copied into one of the adapter's
     * setRandomIndexN slots.
     */
    private int[] randomIndexes;
    /**
     * Score: each correct tap adds and each wrong tap subtracts the per-level points (2, 3, 4, 5,
     * then 5 on 6×6); it is not clamped, so it can go below zero.
     */
    private int fen = 0;

    /**
     * Wires up views, starts the countdown and label timers, builds the first 2×2 grid with one
     * target, and installs the tap handler that drives the level logic.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_matrix);
        ImmersionBar.with(this).transparentBar().init();
        timer = new Timer();
        memoryinTv = findViewById(R.id.memory_instructions);
        tvTimeMemory = findViewById(R.id.tv_time_memory);
        tvNumsMemory = findViewById(R.id.tv_nums_memory);
        squareNums = findViewById(R.id.square_nums);
        gobackGame = findViewById(R.id.goback_game);
        gobackGame.setImageResource(R.mipmap.fanhui_bai);
        gobackGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        memoryinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInPop();
            }
        });
        titleGame = findViewById(R.id.title_game);
        titleGame.setText("记忆矩阵");
        titleGame.setTextColor(getColor(R.color.white));
        squareNums.setText("剩余高亮方格数：1");
        rvMemory = findViewById(R.id.rv_memory);
        // A zero change duration makes item change updates swap at once instead of cross-fading.
        rvMemory.getItemAnimator().setChangeDuration(0);
        downTimer = new Timer();
        memoryAdapter = new MemoryAdapter(memoryList, rvMemory);
        random = new Random();
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        // Returning true from onInterceptTouchEvent sends the touch to the empty onTouchEvent, so
        // the adapter's item click never fires while isItemClick is true.
        rvMemory.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return isItemClick;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        //游戏开始延迟点击2s
        delayClick(2000);
        // Starts at 0 ms and repeats every 1000 ms; with downTime starting at 300, the tick that
        // shows 00:00 comes after about 300 seconds and ends the game.
        downTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //倒计时
                        long[] transfom = TimeTransformationUtil.transfom(downTime);
                        // The conversion result is used as minutes in slot 0 and seconds in slot
                        // 1.
                        minutes = transfom[0];
                        seconds = transfom[1];
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Each part is zero-padded when below 10, so minutes 1 and seconds
                                // 5 show as 01:05, and minutes 0 and seconds 42 show as 00:42.
                                if (tvTimeMemory != null) {
                                    if (minutes >= 10 && seconds < 10) {
                                        tvTimeMemory.setText(minutes + ":" + "0" + seconds);
                                    } else if (minutes >= 10 && seconds >= 10) {
                                        tvTimeMemory.setText(minutes + ":" + seconds);
                                    } else if (minutes < 10 && seconds >= 10) {
                                        tvTimeMemory.setText("0" + minutes + ":" + seconds);
                                    } else if (minutes < 10 && seconds < 10) {
                                        tvTimeMemory.setText("0" + minutes + ":" + "0" + seconds);
                                    }
                                }

                                //如果是0 就停止倒计时
                                if (downTime == 0) {
                                    downTimer.cancel();
                                    postHttp(true);
                                    showPopWindow();
                                } else {
                                    downTime--;
                                }
                            }
                        });
                    }
                });
            }

        }, 0, 1000);

        rvMemory.setLayoutManager(gridLayoutManager);
        rvMemory.setAdapter(memoryAdapter);
        memoryAdapter.bindToRecyclerView(rvMemory);
        // Fills the first level with 4 cells, indexes 0 to 3, matching the nextInt(4) target drawn
        // next.
        for (int i = 0; i < spanCount * spanCount; i++) {
            memoryList.add(i);
        }
        memoryAdapter.setRandomIndex1(random.nextInt(4));
        memoryAdapter.notifyDataSetChanged();
        // Each subtrahend is the yesCount value at which the current level ends, so squareCount is
        // that threshold minus yesCount. For example, on 4×4 it is 15-9 = 6 minus yesCount, so
        // entering with yesCount 3 shows 3 squares left.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (spanCount == 2) {
                            squareCount = (15 - yesCount - 14);
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        }else if (spanCount ==3){
                            squareCount = (15 - yesCount - 12);
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        }else if (spanCount ==4){
                            squareCount = (15 - yesCount - 9);
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        }else if (spanCount ==5){
                            squareCount = (15 - yesCount - 5);
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        }else if (spanCount ==6){
                            squareCount = (15 - yesCount - 0);
                            squareNums.setText("剩余高亮方格数: " + squareCount);
                        }


                    }
                });
            }
        }, 0, 200);
        //注册点击事件
        memoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Compares the tapped position with the adapter's current targets for this spanCount.
            // It updates score, counters and level, then applies the two-strike redraw and
            // level-drop rules, and finally refreshes the score label.
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on the child index matching the adapter position, which holds only while
                // no row of the grid is scrolled off screen.
                ImageView itemChildAt = (ImageView) rvMemory.getChildAt(position);

                if (spanCount == 2) {
                    // On 2×2 a single correct tap completes the round, so the level rises
                    // immediately without a yesCount check.
                    if (position == memoryAdapter.getRandomIndex1()) {
                        spanCount++;
                        fen=fen+2;
                        // Draws 2 targets with bounds 0 and 8, the first and last cell indexes of
                        // the 3×3 grid that clearList builds just below.
                        randomIndexes = RandomUtil.randomArray(0, 8, 2);
                        memoryAdapter.setRandomIndex1(randomIndexes[0]);
                        memoryAdapter.setRandomIndex2(randomIndexes[1]);
                        memoryAdapter.clearHolderList();
                        clearList(spanCount);
                        yesCount++;
                        // Blocks taps for 4 s on entering 3×3; each later level-up adds 2 s (6, 8
                        // and 10 s).
                        delayClick(4000);
                        thisErrorCount = 0;
                        thisError = 0;
                    } else {
                        itemChildAt.setImageResource(R.drawable.graw2_memory);
                        errorCount++;
                        // Replaces the square's touch handling so a square already marked cannot
                        // be tapped again in this round.
                        itemNoClick(itemChildAt);
                        thisErrorCount++;
                        fen=fen-2;
                    }


                } else if (spanCount == 3) {
                    if (position == memoryAdapter.getRandomIndex2() || position ==
                            memoryAdapter.getRandomIndex1()) {
                        itemChildAt.setImageResource(R.drawable.yellow3_memory);
                        yesCount++;
                        itemNoClick(itemChildAt);
                        fen=fen+3;
                        // yesCount reaches 3 after the 1 correct tap from 2×2 plus both 3×3
                        // targets.
                        if (yesCount == 3) {
                            spanCount++;
                            memoryAdapter.clearHolderList();

                            clearList(spanCount);
                            // Bounds 0 and 15 span the 16 cells of the coming 4×4 grid, with 3
                            // targets.
                            randomIndexes = RandomUtil.randomArray(0, 15, 3);
                            memoryAdapter.setRandomIndex1(randomIndexes[0]);
                            memoryAdapter.setRandomIndex2(randomIndexes[1]);
                            memoryAdapter.setRandomIndex3(randomIndexes[2]);

                            delayClick(6000);
                            thisErrorCount = 0;
                            thisError = 0;
                        }


                    } else {
                        fen=fen-3;
                        itemNoClick(itemChildAt);
                        errorCount++;
                        itemChildAt.setImageResource(R.drawable.graw3_memory);
                        thisErrorCount++;
                    }


                } else if (spanCount == 4) {
                    int randomIndex1 = memoryAdapter.getRandomIndex1();
                    int randomIndex2 = memoryAdapter.getRandomIndex2();
                    int randomIndex3 = memoryAdapter.getRandomIndex3();
                    if (position == randomIndex1 || position == randomIndex2 || position ==
                            randomIndex3) {
                        itemChildAt.setImageResource(R.drawable.memory_yellow_bg);
                        yesCount++;
                        itemNoClick(itemChildAt);
                        fen=fen+4;
                        // 6 is the 3 taps carried from earlier levels plus the 3 targets of this
                        // round.
                        if (yesCount == 6) {
                            spanCount++;
                            memoryAdapter.clearHolderList();
                            clearList(spanCount);

                            // Bounds 0 and 24 span the 25 cells of the 5×5 grid, with 4 targets.
                            randomIndexes = RandomUtil.randomArray(0,24,4);
                            memoryAdapter.setRandomIndex1(randomIndexes[0]);
                            memoryAdapter.setRandomIndex2(randomIndexes[1]);
                            memoryAdapter.setRandomIndex3(randomIndexes[2]);
                            memoryAdapter.setRandomIndex4(randomIndexes[3]);

                            delayClick(8000);
                            thisErrorCount = 0;
                            thisError = 0;
                        }
                    } else {
                        fen=fen-4;
                        itemNoClick(itemChildAt);
                        errorCount++;
                        itemChildAt.setImageResource(R.drawable.memory_gray_bg);
                        thisErrorCount++;
                    }


                } else if (spanCount == 5) {
                    int randomIndex1 = memoryAdapter.getRandomIndex1();
                    int randomIndex2 = memoryAdapter.getRandomIndex2();
                    int randomIndex3 = memoryAdapter.getRandomIndex3();
                    int randomIndex4 = memoryAdapter.getRandomIndex4();
                    if (position == randomIndex1 || position == randomIndex2 || position ==
                            randomIndex3 || position == randomIndex4) {
                        itemChildAt.setImageResource(R.drawable.memory_yellow_bg);
                        yesCount++;
                        itemNoClick(itemChildAt);
                        fen=fen+5;
                        // 10 is the 6 carried taps plus the 4 targets of this round.
                        if (yesCount == 10) {
                            spanCount++;
                            memoryAdapter.clearHolderList();
                            clearList(spanCount);

                            // Bounds 0 and 35 span the 36 cells of the 6×6 grid, with 5 targets.
                            randomIndexes = RandomUtil.randomArray(0, 35, 5);
                            memoryAdapter.setRandomIndex1(randomIndexes[0]);
                            memoryAdapter.setRandomIndex2(randomIndexes[1]);
                            memoryAdapter.setRandomIndex3(randomIndexes[2]);
                            memoryAdapter.setRandomIndex4(randomIndexes[3]);
                            memoryAdapter.setRandomIndex5(randomIndexes[4]);

                            delayClick(10000);
                            thisErrorCount = 0;
                            thisError = 0;
                        }
                    } else {
                        fen=fen-5;
                        itemNoClick(itemChildAt);
                        errorCount++;
                        itemChildAt.setImageResource(R.drawable.memory_gray_bg);
                        thisErrorCount++;
                    }


                } else if (spanCount == 6) {

                    int randomIndex1 = memoryAdapter.getRandomIndex1();
                    int randomIndex2 = memoryAdapter.getRandomIndex2();
                    int randomIndex3 = memoryAdapter.getRandomIndex3();
                    int randomIndex4 = memoryAdapter.getRandomIndex4();
                    int randomIndex5 = memoryAdapter.getRandomIndex5();
                    if (position == randomIndex1 || position == randomIndex2 || position ==
                            randomIndex3 || position == randomIndex4 || position == randomIndex5) {
                        itemChildAt.setImageResource(R.drawable.memory_yellow_bg);
                        yesCount++;
                        itemNoClick(itemChildAt);
                        fen=fen+5;
                        // 6×6 is the top level: after 5 finds the level is replayed with fresh
                        // targets, and yesCount drops back to 10 so the next threshold is again 15
                        // and the label shows 5 left.
                        if (yesCount == 15) {
                            yesCount=10;
                            memoryAdapter.clearHolderList();
                            // clearList is called with the unchanged spanCount, so the grid stays
                            // 6×6 and only its cells and targets are rebuilt.
                            clearList(spanCount);

                            randomIndexes = RandomUtil.randomArray(0, 35, 5);
                            memoryAdapter.setRandomIndex1(randomIndexes[0]);
                            memoryAdapter.setRandomIndex2(randomIndexes[1]);
                            memoryAdapter.setRandomIndex3(randomIndexes[2]);
                            memoryAdapter.setRandomIndex4(randomIndexes[3]);
                            memoryAdapter.setRandomIndex5(randomIndexes[4]);

                            delayClick(10000);

                            thisErrorCount = 0;
                            thisError = 0;
                        }
                    } else {
                        fen=fen-5;
                        errorCount++;
                        itemNoClick(itemChildAt);
                        thisErrorCount++;
                        itemChildAt.setImageResource(R.drawable.memory_gray_bg);

                    }


                }
                // After two wrong taps in a round, new targets are drawn at the same level and
                // yesCount returns to that level's starting total (0, 1, 3, 6 or 10). This
                // discards any partial finds, so the remaining-squares label shows the full round
                // again.
                if (thisErrorCount == 2) {
                    thisError++;
                    thisErrorCount = 0;
                    if (spanCount == 2) {
                        randomIndexes = RandomUtil.randomArray(0, 3, 1);
                        memoryAdapter.setRandomIndex1(randomIndexes[0]);
                        yesCount = 0;
                    } else if (spanCount == 3) {
                        randomIndexes = RandomUtil.randomArray(0, 8, 2);
                        memoryAdapter.setRandomIndex1(randomIndexes[0]);
                        memoryAdapter.setRandomIndex2(randomIndexes[1]);
                        yesCount = 1;
                    } else if (spanCount == 4) {
                        randomIndexes = RandomUtil.randomArray(0, 15, 3);
                        memoryAdapter.setRandomIndex1(randomIndexes[0]);
                        memoryAdapter.setRandomIndex2(randomIndexes[1]);
                        memoryAdapter.setRandomIndex3(randomIndexes[2]);
                        yesCount = 3;
                    } else if (spanCount == 5) {
                        randomIndexes = RandomUtil.randomArray(0, 24, 4);
                        memoryAdapter.setRandomIndex1(randomIndexes[0]);
                        memoryAdapter.setRandomIndex2(randomIndexes[1]);
                        memoryAdapter.setRandomIndex3(randomIndexes[2]);
                        memoryAdapter.setRandomIndex4(randomIndexes[3]);
                        yesCount = 6;
                    } else if (spanCount == 6) {
                        randomIndexes = RandomUtil.randomArray(0, 35, 5);
                        memoryAdapter.setRandomIndex1(randomIndexes[0]);
                        memoryAdapter.setRandomIndex2(randomIndexes[1]);
                        memoryAdapter.setRandomIndex3(randomIndexes[2]);
                        memoryAdapter.setRandomIndex4(randomIndexes[3]);
                        memoryAdapter.setRandomIndex5(randomIndexes[4]);
                        yesCount = 10;
                    }
                    memoryAdapter.clearHolderList();
                    clearList(spanCount);
                    // On the second redraw at one level the grid shrinks by one side, except on
                    // 2×2, which only redraws. The level then restarts with that level's target
                    // count and starting yesCount.
                    if (thisError == 2) {
                        thisError = 0;
                        thisErrorCount = 0;
                        if (spanCount == 2) {
                            randomIndexes = RandomUtil.randomArray(0, 3, 1);
                            memoryAdapter.setRandomIndex1(randomIndexes[0]);
                            memoryAdapter.clearHolderList();
                            clearList(spanCount);
                            yesCount = 0;
                        } else {
                            // For example, two redraws on 4×4 bring spanCount to 3, draw 2 targets
                            // in 0 to 8, and set yesCount to 1, so 2 squares are left.
                            spanCount--;
                            memoryAdapter.clearHolderList();
                            clearList(spanCount);
                            if (spanCount == 2) {
                                randomIndexes = RandomUtil.randomArray(0, 3, 1);
                                memoryAdapter.setRandomIndex1(randomIndexes[0]);
                                yesCount = 0;
                            } else if (spanCount == 3) {
                                randomIndexes = RandomUtil.randomArray(0, 8, 2);
                                memoryAdapter.setRandomIndex1(randomIndexes[0]);
                                memoryAdapter.setRandomIndex2(randomIndexes[1]);
                                yesCount = 1;
                            } else if (spanCount == 4) {
                                randomIndexes = RandomUtil.randomArray(0, 15, 3);
                                memoryAdapter.setRandomIndex1(randomIndexes[0]);
                                memoryAdapter.setRandomIndex2(randomIndexes[1]);
                                memoryAdapter.setRandomIndex3(randomIndexes[2]);
                                yesCount = 3;
                            } else if (spanCount == 5) {
                                randomIndexes = RandomUtil.randomArray(0, 24, 4);
                                memoryAdapter.setRandomIndex1(randomIndexes[0]);
                                memoryAdapter.setRandomIndex2(randomIndexes[1]);
                                memoryAdapter.setRandomIndex3(randomIndexes[2]);
                                memoryAdapter.setRandomIndex4(randomIndexes[3]);
                                yesCount = 6;
                            } else if (spanCount == 6) {
                                randomIndexes = RandomUtil.randomArray(0, 35, 5);
                                memoryAdapter.setRandomIndex1(randomIndexes[0]);
                                memoryAdapter.setRandomIndex2(randomIndexes[1]);
                                memoryAdapter.setRandomIndex3(randomIndexes[2]);
                                memoryAdapter.setRandomIndex4(randomIndexes[3]);
                                memoryAdapter.setRandomIndex5(randomIndexes[4]);
                                yesCount = 6;
                            }
                        }

                        memoryAdapter.clearHolderList();
                        memoryAdapter.notifyDataSetChanged();

                    }
                    // The tap block scales with the grid after a redraw or drop: 2000 ×
                    // (spanCount-1) gives 2 s on 2×2, 4 s on 3×3, up to 10 s on 6×6.
                    delayClick(2000 * (spanCount - 1));
                }
                // The score label is refreshed after every tap, whether it was correct or wrong.
                tvNumsMemory.setText("分数:"+fen);
                Log.i("game_log", "onItemClick: 正确次数" + yesCount + "---错误次数---" + errorCount + "==本次错误==" + thisErrorCount + "本次错误次数" + thisError);
            }
        });
    }

    /**
     * Uploads the final score, total wrong taps and cumulative correct taps to the saveMemory
     * endpoint. The "times" value is fixed at "300", the countdown's starting seconds. The
     * callback only logs a successful response.
     */
    private void postHttp(boolean b) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> map = new HashMap<>();
        map.put("sorce",fen);
        map.put("errornum",errorCount);
        map.put("rightnum",yesCount);
        map.put("times","300");
        httpUtils.request(RequestContstant.saveMemory, map, new Callback() {
            @Override
            public void onSucceed(String result, String message, Object object) {
                Log.i("game_log", "onSucceed: " + result);
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }


        });

    }

    /**
     * 显示弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showPopWindow() {
        // Builds the full-screen game-over popup showing yesCount as correct taps and errorCount
        // as wrong taps.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_game_over, null);

        tv1 = view.findViewById(R.id.tv1_gameOver);
        tv2 = view.findViewById(R.id.tv2_gameOver);
        closeIv = view.findViewById(R.id.close_gameOver);
        rightCountTv = view.findViewById(R.id.tv3_gameOver);
        errorCountTv = view.findViewById(R.id.tv4_gameOver);
        againBtn = view.findViewById(R.id.again_btn_gameover);
        againBtn.setBackground(getDrawable(R.drawable.again_gameover_bg));
        gameBg = view.findViewById(R.id.iv_gameOver_bg);
        gameBg.setImageResource(R.drawable.blue_gameover_bg);
        closeIv.setImageResource(R.mipmap.blue_close_gameover);
        // Closing the popup ends the activity; the countdown has already stopped by the time it is
        // shown.
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightCountTv.setTextColor(getColor(R.color.blue));
        errorCountTv.setText(errorCount + "");
        rightCountTv.setText(yesCount + "");
        icon1 = view.findViewById(R.id.icon1_gameOver);
        icon2 = view.findViewById(R.id.icon2_gameOver);
        icon1.setImageResource(R.mipmap.right_blue_icon);
        icon2.setImageResource(R.mipmap.jinggao_blue_icon);
        tv1.setText("正确次数");
        tv2.setText("错误次数");
        popWnd = new PopupWindow(this);
        // 设置弹窗布局界面
        popWnd.setContentView(view);
        // 设置弹窗宽度
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗高度
        popWnd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 显示弹窗
        popWnd.showAsDropDown(titleGame);
        // Finishing and then starting a new instance of this activity restarts the game with all
        // fields, timers and the grid reset to their initial values.
        againBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                startActivity(new Intent(MemoryMatrixActivity.this, MemoryMatrixActivity.class));
            }
        });

    }

    /**
     * 在指定时间内禁止点击方格
     */
    private void delayClick(long millis) {
        // Each call starts its own thread, which sets the flag to block taps, sleeps for the given
        // time, then reopens taps. There is no cancellation, so when calls overlap, whichever
        // sleep ends first unblocks the grid.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    isItemClick = true;
                    Thread.sleep(millis);
                    isItemClick = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * 项目点击功能的开关
     */
    private void itemIsClick() {
        isItemClick = false;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                isItemClick = !isItemClick;
            }
        }, 2000);
    }

    /**
     * 点击过的方格禁止再次点击
     */
    private void itemNoClick(ImageView view) {
        // Returning true consumes every touch on this square, so its click never reaches the
        // adapter.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Sets the level, rebuilds memoryList with spanCount² indexes (for example 16 items, 0 to 15,
     * for 4), updates the column count, and redraws the grid. Callers set the adapter's target
     * indexes around this call.
     */
    private void clearList(int spanCount) {
        this.spanCount = spanCount;
        memoryList.clear();
        for (int i = 0; i < spanCount * spanCount; i++) {
            memoryList.add(i);
        }
        gridLayoutManager.setSpanCount(spanCount);
        memoryAdapter.notifyDataSetChanged();
    }

    /**
     * Cancelling both Timers stops their tasks from posting view updates after the activity is
     * gone. Dismissing the popup releases its window along with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (downTimer != null) {
            downTimer.cancel();
        }
        if (popWnd != null) {
            popWnd.dismiss();
        }
    }

    /**
     * 首次进入游戏显示游戏说明pop
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The "memory" flag is set by showInPop, so this shows the instructions only until they
        // have been opened once; the instructions link can still open them later.
        if (hasFocus && !SPUtils.getBoolean(this, "memory")) {
            showInPop();
        }
    }

    /**
     * Shows the instructions centred over the grid with a dimmed background. Outside touches do
     * not close it; only its close button does.
     */
    private void showInPop() {
        CustomPopWindow mCustomPopWindow;
        //显示PopupWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.memory_in)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.2f)
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .enableOutsideTouchableDissmiss(false)//是否开启点击外部消失
                .create()//创建PopupWindow
                .showAtLocation(rvMemory, Gravity.CENTER, 0, 0);
        // Records that the instructions have been seen, which stops onWindowFocusChanged from
        // opening them again.
        SPUtils.put(this, "memory", true);
        View contentView = mCustomPopWindow.getPopupWindow().getContentView();
        // The close button's view is found in the popup's own content view, not the activity
        // layout, because it belongs to the inflated popup.
        contentView.findViewById(R.id.more_ball_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
    }

}
