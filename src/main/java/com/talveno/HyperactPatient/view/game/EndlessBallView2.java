/*
 * Runs the ball-tracking game on two Handler timers that share the state field. onSizeChanged
 * places count balls at random positions with random directions, starts the first round and starts
 * the frame loop. That loop moves balls only during MOVE and redraws every 30ms. The round timer
 * steps from FLASH to MOVE after 2 seconds and from MOVE to ANSWER after 5 more. Touches are
 * scored only in ANSWER, and each finished round restarts at FLASH through nextRound. Scores are
 * kept in yesCount and errorCount, which the caller can seed and read back.
 */
package com.talveno.HyperactPatient.view.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.utils.game.RandomUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 多球追踪：每一轮目标球先闪烁，然后所有球变成一样的颜色一起移动，停下后点出全部目标球。
 * 全部点中答对一次，点到非目标球答错一次，然后开始下一轮。
 * 点击不消费，交给 Activity 读取答题结果。
 */
public class EndlessBallView2 extends View {

    private static final int TARGET_NUM = 3;
    private static final long FLASH_TIME = 2000;
    private static final long MOVE_TIME = 5000;
    private static final long FRAME_TIME = 30;
    private static final int FLASH = 0, MOVE = 1, ANSWER = 2;

    private final Handler handler = new Handler();
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //每个球：x, y, 每帧的 x 位移, 每帧的 y 位移
    private final List<float[]> balls = new ArrayList<>();
    private final Set<Integer> targets = new HashSet<>();
    private final Set<Integer> picked = new HashSet<>();
    private final float radius;
    private final float speed;
    /**
     * setCount only takes effect if it is called before the first size change, because that is
     * when the balls are created.
     */
    private int count = 8;
    private int yesCount = 0;
    private int errorCount = 0;
    private boolean isYes;
    private int state = FLASH;
    private long stateTime;

    //帧定时器：移动阶段移动小球，每帧重绘
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            if (state == MOVE) {
                move();
            }
            invalidate();
            handler.postDelayed(this, FRAME_TIME);
        }
    };

    //轮次定时器：闪烁 -> 移动 -> 答题
    private final Runnable stateRunnable = new Runnable() {
        @Override
        public void run() {
            // The first call comes FLASH_TIME after nextRound: it moves to MOVE and reschedules
            // itself. The second call moves to ANSWER and does not reschedule, so the round then
            // waits for touches.
            setState(state + 1);
            if (state == MOVE) {
                handler.postDelayed(this, MOVE_TIME);
            }
        }
    };

    public EndlessBallView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp, and speed is pixels per 30ms frame. At density 2 a ball moves 4px per
        // frame, about 133px per second.
        radius = 18 * density;
        speed = 2 * density;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setYesCount(int yesCount) {
        this.yesCount = yesCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getYesCount() {
        return yesCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * 最近一次点击是否答对
     */
    public boolean isYes() {
        return isYes;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Balls are created only once, and only when a whole ball fits in both directions; later
        // size changes keep the existing balls.
        if (balls.isEmpty() && w > 2 * radius && h > 2 * radius) {
            for (int i = 0; i < count; i++) {
                double angle = random.nextDouble() * 2 * Math.PI;
                balls.add(new float[]{radius + random.nextFloat() * (w - 2 * radius),
                        radius + random.nextFloat() * (h - 2 * radius),
                        (float) (speed * Math.cos(angle)), (float) (speed * Math.sin(angle))});
            }
            nextRound();
            handler.post(frameRunnable);
        }
    }

    private void nextRound() {
        targets.clear();
        picked.clear();
        for (int i : RandomUtil.randomArray(0, count - 1, TARGET_NUM)) {
            targets.add(i);
        }
        // Removing a pending stateRunnable stops the previous round's timer from advancing a round
        // that a tap ended early.
        handler.removeCallbacks(stateRunnable);
        setState(FLASH);
        handler.postDelayed(stateRunnable, FLASH_TIME);
    }

    private void setState(int state) {
        this.state = state;
        stateTime = SystemClock.uptimeMillis();
        invalidate();
    }

    private void move() {
        for (float[] ball : balls) {
            ball[0] += ball[2];
            ball[1] += ball[3];
            //碰到边缘反弹
            if (ball[0] < radius || ball[0] > getWidth() - radius) {
                ball[2] = -ball[2];
                ball[0] = Math.max(radius, Math.min(getWidth() - radius, ball[0]));
            }
            if (ball[1] < radius || ball[1] > getHeight() - radius) {
                ball[3] = -ball[3];
                ball[1] = Math.max(radius, Math.min(getHeight() - radius, ball[1]));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //闪烁阶段目标球每 250ms 亮灭一次
        boolean light = state == FLASH && (SystemClock.uptimeMillis() - stateTime) / 250 % 2 == 0;
        for (int i = 0; i < balls.size(); i++) {
            // A ball takes the target color while its blink is on or once it has been picked
            // correctly; in MOVE and ANSWER all unpicked balls look alike.
            boolean target = targets.contains(i) && light || picked.contains(i);
            paint.setColor(getContext().getColor(target ? R.color.ball_target : R.color.ball_normal));
            canvas.drawCircle(balls.get(i)[0], balls.get(i)[1], radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isYes = false;
            int index = findBall(event.getX(), event.getY());
            if (state == ANSWER && index >= 0 && !picked.contains(index)) {
                if (targets.contains(index)) {
                    picked.add(index);
                    // A round is won only when every target has been tapped, while a single wrong
                    // ball ends it at once as an error.
                    if (picked.size() == targets.size()) {
                        yesCount++;
                        isYes = true;
                        nextRound();
                    }
                } else {
                    errorCount++;
                    nextRound();
                }
                invalidate();
            }
        }
        // Returning false for ACTION_DOWN leaves the touch unconsumed, so this view gets no
        // further events from that gesture.
        return false;
    }

    /**
     * 找出点击位置最近的球，手指范围放宽到 1.5 倍半径
     */
    private int findBall(float x, float y) {
        int index = -1;
        // Starts at the tap reach and shrinks to each closer match. For example, radius 36 gives a
        // 54px reach; of two balls at 40px and 30px the one at 30px wins, and -1 means no ball is
        // in reach.
        double min = radius * 1.5;
        for (int i = 0; i < balls.size(); i++) {
            double distance = Math.hypot(balls.get(i)[0] - x, balls.get(i)[1] - y);
            if (distance <= min) {
                min = distance;
                index = i;
            }
        }
        return index;
    }

    public void cancelTimer() {
        handler.removeCallbacks(frameRunnable);
    }

    public void recyclerTimer() {
        handler.removeCallbacks(stateRunnable);
        balls.clear();
    }
}
