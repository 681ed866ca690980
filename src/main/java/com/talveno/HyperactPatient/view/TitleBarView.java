/*
 * Builds all of its content in code: a fixed-height horizontal bar holding a back icon, a title
 * and a right icon, stacked above a one-pixel divider. Callers set the title, the back click
 * handler and, optionally, the right icon with its handler. getBottomLine hands out the divider so
 * callers can change it.
 */
package com.talveno.HyperactPatient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveno.HyperactPatient.R;

/**
 * 标题栏:返回、标题、右侧图标、底部分割线
 */
public class TitleBarView extends LinearLayout {

    private ImageView backImg;
    private TextView titleTv;
    private ImageView rightImg;
    private View bottomLine;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 44dp in pixels, used both as the bar height and as the square size of each icon; at
        // density 3 this is 132px.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backImg = new ImageView(context);
        backImg.setImageResource(R.mipmap.ic_back);
        backImg.setScaleType(ImageView.ScaleType.CENTER);
        bar.addView(backImg, new LayoutParams(size, size));
        titleTv = new TextView(context);
        titleTv.setTextSize(17);
        titleTv.setTextColor(getResources().getColor(R.color.black));
        titleTv.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 makes the title fill all the space left between the two
        // square icons.
        bar.addView(titleTv, new LayoutParams(0, size, 1));
        rightImg = new ImageView(context);
        rightImg.setScaleType(ImageView.ScaleType.CENTER);
        // INVISIBLE rather than GONE keeps the right slot's width, so the title stays centered
        // between two equal icons even when no right icon is set.
        rightImg.setVisibility(INVISIBLE);
        bar.addView(rightImg, new LayoutParams(size, size));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(getResources().getColor(R.color.line_gray));
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backImg.setOnClickListener(listener);
    }

    public void setRightImg(int resId, OnClickListener listener) {
        rightImg.setImageResource(resId);
        rightImg.setVisibility(VISIBLE);
        rightImg.setOnClickListener(listener);
    }

    public View getBottomLine() {
        return bottomLine;
    }
}
