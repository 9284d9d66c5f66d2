/*
 * Provides the two callbacks the multi-track module takes. Each one only logs under tag 0.0: the
 * exported path, or the export type.
 */
package com.nn.rdtdvideo;

import android.content.Context;

import com.example.test.andlang.util.LogUtil;
import com.pelvovik.api.callback.IExportCallBack;
import com.pelvovik.api.callback.ISdkCallBack;

/**
 * 多轨道模块的回调：导出完成、导出前的确认
 */
public class SdkHandler {
    public ISdkCallBack getCallBack() {
        // Each call returns a new callback instance.
        return new ISdkCallBack() {
            @Override
            public void onExported(Context context, String videoPath) {
                LogUtil.d("0.0", "导出完成：" + videoPath);
            }
        };
    }

    public IExportCallBack getExportCallBack() {
        return new IExportCallBack() {
            @Override
            public void onExport(Context context, int type) {
                LogUtil.d("0.0", "导出类型：" + type);
            }
        };
    }
}
