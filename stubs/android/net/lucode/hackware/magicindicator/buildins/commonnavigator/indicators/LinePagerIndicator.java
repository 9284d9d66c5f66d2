// Stand-in for MagicIndicator's LinePagerIndicator: a (rounded) line at the bottom, under the current title, moving with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    // 线宽固定为 lineWidth；否则与标题同宽
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineWidth;
    private float mLineHeight;
    private float mRoundRadius;
    private Integer[] mColors;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    /**
     * Width and height start at 0 here, so no line shows until they are set; MagicIndicator
     * defaults them to 10dp and 3dp.
     */
    public LinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float offset, View current, View next) {
        float left = lineLeft(current);
        float right = lineRight(current);
        mLineRect.left = left + (lineLeft(next) - left) * offset;
        mLineRect.right = right + (lineRight(next) - right) * offset;
        if (mColors != null && mColors.length > 0) {
            // Takes the current page's colour outright; MagicIndicator blends it toward the next
            // page's colour by the offset.
            mPaint.setColor(mColors[position % mColors.length]);
        }
        invalidate();
    }

    private float lineLeft(View title) {
        return mMode == MODE_EXACTLY ? (title.getLeft() + title.getRight() - mLineWidth) / 2f : title.getLeft();
    }

    private float lineRight(View title) {
        return mMode == MODE_EXACTLY ? (title.getLeft() + title.getRight() + mLineWidth) / 2f : title.getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    // 第 i 页用 colors[i % n]
    public void setColors(Integer... colors) {
        mColors = colors;
    }
}
