// Stand-in for the video SDK: a SeekBar that marks its neutral point.
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ExtSeekBar3 extends SeekBar {
    private final Paint mPaint = new Paint();
    private float mLeftValue;

    public ExtSeekBar3(Context context) {
        super(context);
    }

    public ExtSeekBar3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 中点在进度条上的位置 0~1
     */
    public void setLeftValue(float leftValue) {
        mLeftValue = leftValue;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLeftValue > 0) {
            float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * mLeftValue;
            mPaint.setColor(Color.WHITE);
            canvas.drawRect(x - 1, getHeight() / 4f, x + 1, getHeight() * 3 / 4f, mPaint);
        }
    }
}
