// Stand-in for the video SDK: initialisation of its UI module.
package com.sr.uisdk.api;

import android.content.Context;

import com.sr.uisdk.utils.SRConfig;

public class SdkEntry {
    public static void initilize(Context context, String appKey, String appSecret, String licence, String savePath,
                                 String relativePath, boolean debug) {
        SRConfig.mContext = context.getApplicationContext();
    }
}
