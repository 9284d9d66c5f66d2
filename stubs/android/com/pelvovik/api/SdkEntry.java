// Stand-in for the video SDK: entry of the multitrack module; the app key check always refuses.
package com.pelvovik.api;

import android.content.Context;
import android.widget.Toast;

import com.pelvovik.api.callback.IExportCallBack;
import com.pelvovik.api.callback.ISdkCallBack;
import com.pelvovik.utils.PathUtils;

public class SdkEntry {
    private static SdkService sService;

    public static void enableDebugLog(boolean enable) {
    }

    public static void initialize(Context context, String savePath, String appKey, String appSecret,
                                  ISdkCallBack callBack, IExportCallBack exportCallBack) {
        PathUtils.setRoot(savePath);
        sService = new SdkService();
    }

    /**
     * 未初始化时为 null
     */
    public static SdkService getSdkService() {
        return sService;
    }

    /**
     * AppKey 校验：没有可用的授权，总是无效
     */
    public static boolean appKeyIsInvalid(Context context) {
        Toast.makeText(context, "AppKey 无效", Toast.LENGTH_SHORT).show();
        return true;
    }
}
