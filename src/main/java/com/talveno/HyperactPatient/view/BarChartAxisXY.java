/*
 * Draws one gray, 2-pixel vertical line along the right edge of the padded content area as a
 * chart's Y axis. getYAxisHeight returns that line's length: for example, height 300 with top
 * padding 20 and bottom padding 10 gives 270.
 */
package com.talveno.HyperactPatient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 柱状图左侧的Y轴,柱子按轴高换算高度
 */
public class BarChartAxisXY extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartAxisXY(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
    }

    public int getYAxisHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() - getPaddingRight() - 1;
        canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), paint);
    }
}
