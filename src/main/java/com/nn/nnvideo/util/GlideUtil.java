/*
 * Loads an image URL into an ImageView with Glide, tied to the given context.
 */
package com.nn.nnvideo.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {
    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
