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
        bean.setTitle(String.valueOf(params.get("title")));
        bean.setDes(String.valueOf(params.get("des")));
        bean.setLinkUrl(String.valueOf(params.get("linkUrl")));
        bean.setImgUrl(String.valueOf(params.get("imgUrl")));
        String type = String.valueOf(params.get("type"));
        new CommonShareDialog(activity, bean, "2".equals(type), "3".equals(type));
    }
}
