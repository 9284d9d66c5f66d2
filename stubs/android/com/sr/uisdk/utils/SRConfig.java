// Stand-in for the video SDK: the UI module's settings (mContext is null until it is initialised).
package com.sr.uisdk.utils;

import android.content.Context;

public class SRConfig {
    public static Context mContext;

    public static void setWatermark(int watermark) {
    }
}
