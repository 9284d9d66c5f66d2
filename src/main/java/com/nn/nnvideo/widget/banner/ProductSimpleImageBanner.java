/*
 * Image carousel built in code from a ViewPager with a row of dot views over its bottom centre.
 * setSource copies the list, installs a new adapter that loads each image by URL, and rebuilds one
 * dot per image; each page change repaints the dots. startScroll schedules a runnable that turns
 * one page every three seconds and wraps back to the first. pause stops it, and it also stops when
 * the view leaves the window. Colour setters take effect at the next dot repaint, and the
 * auto-scroll flag at the next startScroll.
 */
package com.nn.nnvideo.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.bean.ImgsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片轮播：可选的指示点、可选的自动翻页
 */
public class ProductSimpleImageBanner extends RelativeLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final long SCROLL_DELAY = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * The view's own copy of the caller's list, so later changes to that list do not reach the
     * adapter.
     */
    private List<ImgsBean> source = new ArrayList<>();
    private boolean indicatorShow = true;
    private boolean autoScroll = true;
    private int selectColor = Color.WHITE;
    private int unselectColor = Color.GRAY;
    /**
     * Reposts itself after each turn, so a single post keeps the carousel moving. With one page or
     * none it stops without reposting. Example with 3 images: pages go 0, 1, 2, then (2 + 1) % 3 =
     * 0.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (source.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % source.size());
                postDelayed(this, SCROLL_DELAY);
            }
        }
    };

    public ProductSimpleImageBanner(Context context) {
        this(context, null);
    }

    public ProductSimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        // Lifts the dots 8dp above the bottom edge.
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setIndicatorShow(boolean show) {
        indicatorShow = show;
        // Also stored so that setSource keeps this choice when it resets the row's visibility.
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    public void setIndicatorSelectColor(int color) {
        selectColor = color;
    }

    public void setIndicatorUnselectColor(int color) {
        unselectColor = color;
    }

    public void setAutoScrollEnable(boolean enable) {
        autoScroll = enable;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public ProductSimpleImageBanner setSource(List<ImgsBean> list) {
        source = new ArrayList<>(list);
        // A new adapter each time, rather than a notify on the old one, makes the pager rebuild
        // its pages for the new list.
        viewPager.setAdapter(new ImgAdapter());
        indicator.removeAllViews();
        // Dots are rebuilt to match the new count: one 6dp dot with 3dp margins on each side per
        // image.
        for (int i = 0; i < source.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(new View(getContext()), lp);
        }
        indicator.setVisibility(indicatorShow ? VISIBLE : GONE);
        // Paints the first dot as selected, since a new adapter starts on page 0.
        selectDot(0);
        return this;
    }

    public void startScroll() {
        // Removing any pending turn first keeps repeated calls from stacking several runnables,
        // which would make turns come faster.
        pause();
        if (autoScroll) {
            postDelayed(next, SCROLL_DELAY);
        }
    }

    /**
     * 停止自动翻页
     */
    public void pause() {
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending turn so nothing keeps advancing the pager once it is off screen.
        pause();
        super.onDetachedFromWindow();
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a new drawable, because views sharing one drawable would also share
            // its colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? selectColor : unselectColor);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int dp) {
        // Converts dp to pixels and truncates the result; 6dp at density 2.75 gives 16 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private class ImgAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return source.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each image is fetched through the andlang loader using its bean's URL.
            ImageLoadUtils.doLoadImageUrl(imageView, source.get(position).getImgUrl());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view itself serves as the key object, which is what isViewFromObject
            // compares against.
            container.removeView((View) object);
        }
    }
}
