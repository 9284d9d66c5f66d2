/*
 * initialize does nothing with its context, so calling it has no effect.
 */
package com.nn.rdtdvideo.util;

import android.content.Context;

/**
 * 人脸识别（美颜）引擎的初始化；视频 sdk 的替身里没有这个引擎，这里不用做什么
 */
public class FaceHandler {
    public static void initialize(Context context) {
    }
}
