// Stand-in for MagicIndicator's CommonNavigator: the adapter's titles in a row (scrollable unless adjust mode), the indicator under the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private static final int MATCH = LayoutParams.MATCH_PARENT;
    private static final int WRAP = LayoutParams.WRAP_CONTENT;

    private boolean mAdjustMode;//true：标题平分宽度，不滚动
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mSelected = -1;
    private int mPosition;
    private float mOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /**
     * Builds the title views at once and keeps no reference to the adapter, so later count changes
     * go unseen; MagicIndicator's CommonNavigator registers a data-set observer and builds its
     * views when attached to the indicator.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        mSelected = -1;
        mTitleContainer = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            mTitleContainer.addView(title, mAdjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                    : new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        FrameLayout strip = new FrameLayout(getContext());
        strip.addView(mTitleContainer, new LayoutParams(mAdjustMode ? MATCH : WRAP, MATCH));
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator != null) {
            strip.addView((View) mIndicator, new LayoutParams(MATCH, MATCH));
        }
        if (mAdjustMode) {
            mScrollView = null;
            addView(strip, new LayoutParams(MATCH, MATCH));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(strip, new LayoutParams(WRAP, MATCH));
            addView(mScrollView, new LayoutParams(MATCH, MATCH));
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        moveTo(position, positionOffset);
    }

    public void onPageSelected(int position) {
        if (mTitleContainer == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onSelected(i, count);
            } else if (i == mSelected || mSelected < 0) {
                title(i).onDeselected(i, count);
            }
        }
        mSelected = position;
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            moveTo(position, 0f);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        update();
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    // 页面停在 position 与 position+1 之间的 offset 处
    private void moveTo(int position, float offset) {
        if (mTitleContainer == null) {
            return;
        }
        boolean leftToRight = position + offset >= mPosition + mOffset;
        mPosition = position;
        mOffset = offset;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position + 1) {
                title(i).onEnter(i, count, offset, leftToRight);
            } else {
                title(i).onLeave(i, count, i == position ? offset : 1f, leftToRight);
            }
        }
        update();
    }

    // 指示器随之移动；可滚动时让当前标题居中
    private void update() {
        int count = mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int position = Math.min(mPosition, count - 1);
        View current = mTitleContainer.getChildAt(position);
        View next = position + 1 < count ? mTitleContainer.getChildAt(position + 1) : current;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, mOffset, current, next);
        }
        if (mScrollView != null) {
            float center = (current.getLeft() + current.getRight()) / 2f * (1 - mOffset)
                    + (next.getLeft() + next.getRight()) / 2f * mOffset;
            // Jumps with scrollTo; MagicIndicator's CommonNavigator scrolls smoothly by default
            // and centres on a settable pivot rather than always the middle.
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
        }
    }
}
