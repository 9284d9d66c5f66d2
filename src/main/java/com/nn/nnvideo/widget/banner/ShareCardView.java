/*
 * Card carousel built in code from a ViewPager, a dot row at the bottom and a centred progress
 * bar. The pager has side padding so neighbouring cards peek in. setCardData installs a new
 * adapter over the bean list and rebuilds the dots. The page listener repaints the dots and
 * forwards every scroll event to an optional BannerScrollStateI. Each card is a rounded image
 * loaded by URL, and clicking it hands the bean and its position to an optional OnItemClickL. The
 * progress bar stays visible until hiddeProgressBar is called.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片式轮播图：左右留边的图片卡片、底部小圆点、加载中的进度条
 */
public class ShareCardView extends RelativeLayout {
    private final ViewPager viewPager;
    private final LinearLayout group;
    private final ProgressBar progressBar;
    /**
     * Read once, so every dp size in this class uses the same scale.
     */
    private final float density;
    private List<ActivityBean> dataList = new ArrayList<>();
    /**
     * Remembers a hideIndicator call so that a later setCardData does not show the dots again.
     */
    private boolean groupHidden;
    private OnItemClickL onItemClickL;
    private BannerScrollStateI bannerScrollStateI;

    public ShareCardView(Context context) {
        this(context, null);
    }

    public ShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // With side padding and clipping turned off, the pager draws the previous and next pages
        // inside the padding, which gives the peeking-card look.
        viewPager.setClipToPadding(false);
        // 5dp gap between cards.
        viewPager.setPageMargin((int) (5 * density));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Default side margin of 15dp.
        setLeftRightMagin((int) (15 * density));
        group = new LinearLayout(context);
        LayoutParams glp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        glp.addRule(ALIGN_PARENT_BOTTOM);
        glp.addRule(CENTER_HORIZONTAL);
        glp.bottomMargin = (int) (8 * density);
        addView(group, glp);
        progressBar = new ProgressBar(context);
        LayoutParams plp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        plp.addRule(CENTER_IN_PARENT);
        addView(progressBar, plp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (bannerScrollStateI != null) {
                    bannerScrollStateI.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectDot(position);
                if (bannerScrollStateI != null) {
                    bannerScrollStateI.changeView(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (bannerScrollStateI != null) {
                    bannerScrollStateI.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * 卡片左右留边(px)
     */
    public void setLeftRightMagin(int margin) {
        // Only the left and right padding are set; top and bottom stay zero.
        viewPager.setPadding(margin, 0, margin, 0);
    }

    public void setCardData(ShareCardItem item) {
        // A null list becomes an empty one, so the adapter and dots never see null. A non-null
        // list is used as given, without copying.
        dataList = item.getDataList() == null ? new ArrayList<ActivityBean>() : item.getDataList();
        viewPager.setAdapter(new CardAdapter());
        group.removeAllViews();
        int size = (int) (6 * density);
        for (int i = 0; i < dataList.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side leaves one dot width between neighbours, so 6dp
            // dots sit 6dp apart.
            lp.leftMargin = lp.rightMargin = size / 2;
            group.addView(dot, lp);
        }
        // A single card needs no dots, so fewer than two cards hides the row even if hideIndicator
        // was never called.
        group.setVisibility(groupHidden || dataList.size() < 2 ? GONE : VISIBLE);
        selectDot(0);
    }

    /**
     * 只有一张时隐藏小圆点
     */
    public void hideIndicator() {
        // Stored as well as applied, so setCardData keeps the dots hidden.
        groupHidden = true;
        group.setVisibility(GONE);
    }

    public void hiddeProgressBar() {
        progressBar.setVisibility(GONE);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    public void setBannerScrollStateI(BannerScrollStateI bannerScrollStateI) {
        this.bannerScrollStateI = bannerScrollStateI;
    }

    private void selectDot(int position) {
        for (int i = 0; i < group.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are half-transparent white.
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            group.getChildAt(i).setBackground(dot);
        }
    }

    private class CardAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Rounded corners come from RoundedImageView; the grey background shows until the
            // image arrives.
            ImageView imageView = new RoundedImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            ImageLoadUtils.doLoadImageUrl(imageView, dataList.get(position).getImgUrl());
            // The listener captures this card's position and reads dataList when the click
            // happens.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(dataList.get(position), position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view, which instantiateItem also returned as its key.
            container.removeView((View) object);
        }
    }

    public interface OnItemClickL {
        /**
         * data is the clicked ActivityBean, passed as an Object.
         */
        void onItemClick(Object data, int position);
    }

    /**
     * Mirrors the three pager callbacks. changeView receives the newly selected position after the
     * dots have been repainted.
     */
    public interface BannerScrollStateI {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void changeView(int position);

        void onPageScrollStateChanged(int state);
    }
}
