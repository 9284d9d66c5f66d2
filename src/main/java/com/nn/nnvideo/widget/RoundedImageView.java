/*
 * Makes the andlang library's rounded image view available in this package, only passing
 * constructor arguments through.
 */
package com.nn.nnvideo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角(5dp)图片：与 andlang 的 RoundedImageView 相同
 */
public class RoundedImageView extends com.example.test.andlang.widget.RoundedImageView {

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
