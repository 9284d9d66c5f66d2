/*
 * Maps a loosely typed parameter map to a ShareBean and opens the common share dialog in the mode
 * chosen by type.
 */
package com.nn.nnvideo.util;

import android.app.Activity;

import com.nn.nnvideo.bean.ShareBean;
import com.nn.nnvideo.widget.dialog.CommonShareDialog;

import java.util.Map;

/**
 * 通用分享：参数 title、des、linkUrl、imgUrl；type 1 链接，2 图片，3 文字
 */
public class ShareUtil {

    public static void commonShare(Activity activity, Map<String, Object> params) {
        ShareBean bean = new ShareBean();
        bean.setTitle(get(params, "title"));
        bean.setDes(get(params, "des"));
        bean.setLinkUrl(get(params, "linkUrl"));
        bean.setImgUrl(get(params, "imgUrl"));
        String type = get(params, "type");
        // Only "2" selects image and "3" text; "1", a missing type or any other value gives a link
        // share.
        new CommonShareDialog(activity, bean, "2".equals(type), "3".equals(type));
    }

    private static String get(Map<String, Object> params, String key) {
        Object value = params.get(key);
        // Missing keys and null values become empty strings; other values use toString(), so an
        // Integer 2 also matches "2".
        return value == null ? "" : value.toString();
    }
}
