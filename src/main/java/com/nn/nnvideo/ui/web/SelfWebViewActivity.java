/*
 * Adds two things to the agreement web page. A share dialog opens when the presenter signals
 * "webViewShareInfo". A title-bar recoloring hook can be called from JS. changeTitle posts its
 * work to the UI thread and applies each color only if it parses, so a missing or bad value leaves
 * that part of the bar unchanged.
 */
package com.nn.nnvideo.ui.web;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.dialog.CommonShareDialog;

import java.util.Map;
import java.util.Observable;

/**
 * 应用内网页：链接参数、标题栏、JS 桥与协议页相同；另有原生分享、标题栏换色
 */
public class SelfWebViewActivity extends PrivacyWebViewActivity {

    @Override
    public void update(Observable observable, Object data) {
        if ("webViewShareInfo".equals(data)) {
            new CommonShareDialog(this, presenter.model.getShareBean(), false, false);
        }
    }

    /**
     * JS 调用（在 JS 线程）：标题栏背景色、文字颜色
     */
    public void changeTitle(Map<String, String> map) {
        runOnUiThread(() -> {
            // isColorStr guards parseColor, which would otherwise throw on a malformed string.
            if (BBCUtil.isColorStr(map.get("bgColorStr"))) {
                titleBar.setBackgroundColor(Color.parseColor(map.get("bgColorStr")));
            }
            if (BBCUtil.isColorStr(map.get("textColorStr"))) {
                ((TextView) findViewById(R.id.lang_tv_title)).setTextColor(Color.parseColor(map.get("textColorStr")));
            }
        });
    }

    /**
     * content:// 或 file:// 的 Uri，或不带 scheme 的路径，转成文件的绝对路径
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        // With no scheme the Uri is treated as a plain path and returned directly. Other Uris go
        // to BBCUtil, which may return null.
        return uri.getScheme() == null ? uri.getPath() : BBCUtil.getFilePathFromContentUri(uri, context.getContentResolver());
    }
}
