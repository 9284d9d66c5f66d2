// Stand-in for the video SDK: a sticker view (its picture, or its text) around a centre point.
package com.vesdk.publik.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.vesdk.publik.model.StyleInfo;

public class SinglePointRotate extends View {
    private final Bitmap mBitmap;
    private final String mText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect;

    public SinglePointRotate(Context context, float rotateAngle, String text, int color, String ttf, float disf,
                             Point parent, Point center, float textSize, int shadowColor, StyleInfo style, String pic) {
        super(context);
        mBitmap = pic == null ? null : BitmapFactory.decodeFile(pic);
        mText = text;
        mPaint.setColor(color);
        mPaint.setTextSize(textSize);
        mPaint.setShadowLayer(2, 1, 1, shadowColor);
        if (ttf != null) {
            mPaint.setTypeface(Typeface.createFromFile(ttf));
        }
        float w = mBitmap != null ? mBitmap.getWidth() : mPaint.measureText(String.valueOf(text));
        float h = mBitmap != null ? mBitmap.getHeight() : textSize * 1.2f;
        w *= disf;
        h *= disf;
        mRect = new RectF(center.x - w / 2, center.y - h / 2, center.x + w / 2, center.y + h / 2);
        setRotation(rotateAngle);
        setTranslationX(mRect.left);
        setTranslationY(mRect.top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) mRect.width(), (int) mRect.height());
    }

    /**
     * 贴纸在父布局中的区域
     */
    public RectF getOriginalRect() {
        return new RectF(mRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        } else if (mText != null) {
            canvas.drawText(mText, 0, getHeight() * 0.8f, mPaint);
        }
    }
}
