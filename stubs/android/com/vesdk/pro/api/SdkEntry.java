// Stand-in for the video SDK: initialisation of the editing module (the app key is not accepted).
package com.vesdk.pro.api;

import android.content.Context;

import com.vesdk.api.BaseSdkEntry;
import com.vesdk.api.SdkService;
import com.vesdk.api.callback.IExportCallBack;
import com.vesdk.publik.utils.PathUtils;

public class SdkEntry extends BaseSdkEntry {

    public static void enableDebugLog(boolean enable) {
    }

    /**
     * 记下工作目录和导出回调；返回 AppKey 是否通过：这里从不通过
     */
    public static boolean initialize(Context context, String path, String appKey, String appSecret, IExportCallBack callBack) {
        PathUtils.setRoot(path);
        sService = new SdkService(callBack);
        return false;
    }

    public static void initVEApi(Context context) {
    }
}
