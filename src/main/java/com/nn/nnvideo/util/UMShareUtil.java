/*
 * Shares through the Umeng social library: umengShare builds a link, image or text share from a
 * ShareBean, umengShareMin builds a mini-program share, and both hand the action to share(), which
 * sets the platform and a callback that toasts the outcome. The single eager instance holds no
 * state.
 */
package com.nn.nnvideo.util;

import android.app.Activity;

import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.bean.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：链接、图片、文字、微信小程序
 */
public class UMShareUtil {
    private static final UMShareUtil instance = new UMShareUtil();

    public static UMShareUtil getInstance() {
        return instance;
    }

    /**
     * isImage：分享图片（有二维码时分享二维码）；isText：只分享标题文字；否则分享链接
     */
    public void umengShare(Activity activity, ShareBean bean, SHARE_MEDIA platform, boolean isImage, boolean isText) {
        ShareAction action = new ShareAction(activity);
        // isImage is checked first, so it wins when both flags are true.
        if (isImage) {
            action.withMedia(bean.getQrBitmap() != null ? new UMImage(activity, bean.getQrBitmap()) : new UMImage(activity, bean.getImgUrl()));
        } else if (isText) {
            action.withText(bean.getTitle());
        } else {
            // Link share: the link URL with title, description and the image URL as thumbnail.
            UMWeb web = new UMWeb(bean.getLinkUrl());
            web.setTitle(bean.getTitle());
            web.setDescription(bean.getDes());
            web.setThumb(new UMImage(activity, bean.getImgUrl()));
            action.withMedia(web);
        }
        share(activity, action, platform);
    }

    /**
     * 分享微信小程序，minPath 为小程序页面
     */
    public void umengShareMin(Activity activity, ShareBean bean, SHARE_MEDIA platform, int type) {
        UMMin min = new UMMin(bean.getLinkUrl());
        min.setTitle(bean.getTitle());
        min.setDescription(bean.getDes());
        min.setThumb(new UMImage(activity, bean.getImgUrl()));
        // minPath picks the page to open; the user name always comes from Constants.minAppId, so
        // every mini-program share targets that one app.
        min.setPath(bean.getMinPath());
        min.setUserName(Constants.minAppId);
        share(activity, new ShareAction(activity).withMedia(min), platform);
    }

    private void share(final Activity activity, ShareAction action, SHARE_MEDIA platform) {
        // Success, error and cancel each show a toast on the given activity; start does nothing.
        action.setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.show(activity, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.show(activity, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.show(activity, "分享取消");
            }
        }).share();
    }
}
