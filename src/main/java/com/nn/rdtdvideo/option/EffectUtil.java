/*
 * Two parallel static lists are filled once, so index i of filterNames goes with index i of
 * filterColors. The colors are ARGB ints with alpha 0x33, about 20% opacity.
 */
package com.nn.rdtdvideo.option;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间滤镜：名称和叠加色（0 为原图）
 */
public class EffectUtil {
    public static final List<String> filterNames = new ArrayList<>();
    public static final List<Integer> filterColors = new ArrayList<>();

    public static void loadEffectData() {
        // Once names are loaded, later calls return early, so repeated calls add no duplicate
        // entries.
        if (!filterNames.isEmpty()) {
            return;
        }
        String[] names = {"原图", "暖阳", "清新", "复古"};
        int[] colors = {0, 0x33FF9900, 0x3300BFFF, 0x33A0522D};
        for (int i = 0; i < names.length; i++) {
            filterNames.add(names[i]);
            filterColors.add(colors[i]);
        }
    }
}
