/*
 * Loads an image URL into an ImageView with Glide: plain, center-cropped or cropped to a circle.
 */
package com.example.test.andlang.util.imageload;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载网络图片
 */
public class ImageLoadUtils {

    public static void doLoadImageUrl(ImageView imageView, String url) {
        // Glide.with(view) ties the request to the view's host lifecycle, and into() cancels any
        // earlier load still pending for that view.
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void doLoadImageUrlCenterCrop(ImageView imageView, String url) {
        Glide.with(imageView).load(url).centerCrop().into(imageView);
    }

    public static void doLoadCircleImageUrl(ImageView imageView, String url) {
        Glide.with(imageView).load(url).circleCrop().into(imageView);
    }
}
