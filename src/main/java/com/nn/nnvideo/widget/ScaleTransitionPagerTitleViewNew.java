/*
 * Pager tab title that, during a scroll, blends its text colour between the normal and selected
 * colours. It also scales between mMinScale and 1 by the scroll fraction. When the selection
 * settles it snaps to bold at full size, or to plain text at the minimum scale.
 */
package com.nn.nnvideo.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * tab 标题：滑动时颜色渐变、未选中的缩小到 minScale，选中的加粗
 */
public class ScaleTransitionPagerTitleViewNew extends SimplePagerTitleView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    /**
     * Scale of an unselected title. Changing it does not rescale a title until that title's next
     * selection or scroll callback.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleViewNew(Context context) {
        super(context);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
        scale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
        scale(mMinScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The cast to Integer is needed because ArgbEvaluator returns Object. A fraction of 0
        // gives the normal colour and 1 gives the selected colour.
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, getNormalColor(), getSelectedColor()));
        scale(mMinScale + (1f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, getSelectedColor(), getNormalColor()));
        // Example with mMinScale 0.75: a leavePercent of 0.4 gives 1 − 0.25 × 0.4 = 0.9.
        scale(1f + (mMinScale - 1f) * leavePercent);
    }

    private void scale(float s) {
        setScaleX(s);
        setScaleY(s);
    }
}
