// Stand-in for the video SDK: layout helpers.
package com.vecore.utils;

import android.graphics.RectF;

public class MiscUtils {
    /**
     * 按比例 asp 铺满 w*h 的画面并居中，结果为相对画面的 0~1 区域
     */
    public static void fixShowRectFByExpanding(float asp, int w, int h, RectF out) {
        float frame = w / (float) h;
        if (asp > frame) {
            float half = asp / frame / 2;
            out.set(0.5f - half, 0, 0.5f + half, 1);
        } else {
            float half = frame / asp / 2;
            out.set(0, 0.5f - half, 1, 0.5f + half);
        }
    }
}
