/*
 * Pages through full-size cover images, one per MaterialPicBean. instantiateItem creates a new
 * ImageView, adds it to the container at match_parent size and returns that view as the page key.
 * isViewFromObject matches by identity, and destroyItem removes the same view.
 */
package com.nn.nnvideo.adapter.fun;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.bean.MaterialPicBean;

import java.util.List;

/**
 * 背景素材轮播，每页一张封面
 */
public class UltraPagerPicAdapter extends PagerAdapter {
    private final Context context;
    private final List<MaterialPicBean> data;

    public UltraPagerPicAdapter(Context context, List<MaterialPicBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view for every page; views from destroyed pages are not reused.
        ImageView imageView = new ImageView(context);
        MaterialPicBean bean = data.get(position);
        ImageLoadUtils.doLoadImageUrlCenterCrop(imageView, bean.getShowImgUrl());
        // The PagerAdapter contract requires instantiateItem to add the page to the container
        // itself before returning it.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
