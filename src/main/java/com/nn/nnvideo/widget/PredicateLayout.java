/*
 * Arranges children left to right in rows and starts a new row when the next child would pass the
 * content width. The gap between children equals the gap between rows. onMeasure and onLayout walk
 * the visible children with the same row-breaking test, so children are placed inside the height
 * that was measured. The layout pass reuses each child's size from the measure pass. Children set
 * to GONE take no space.
 */
package com.nn.nnvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 view 从左到右排，一行放不下就换行（搜索记录、热门搜索）
 */
public class PredicateLayout extends ViewGroup {
    /**
     * Gap in pixels, used both horizontally and vertically. It is 10dp, so 30 px at density 3.
     */
    private final int spacing;

    public PredicateLayout(Context context) {
        this(context, null);
    }

    public PredicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (10 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 check keeps a child wider than the row on the current row instead of first
            // leaving an empty row. Example with maxWidth 300, spacing 30 and children 150 wide:
            // the first child sits at x 0 and x becomes 180. The second would end at 330 > 300, so
            // it wraps to y = lineHeight + 30.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
        // Width is always the full spec size. Height is the total of the rows plus vertical
        // padding, passed through resolveSize against the parent's spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This test must match the one in onMeasure, or children would land outside the
            // measured height.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
