/*
 * Bottom sheet that shares a ShareBean to WeChat friends or Moments through the Umeng share
 * helper. The constructor builds and shows the dialog at once and keeps no reference to it. The
 * isImage and isText flags go straight to the helper along with the chosen platform.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.ShareBean;
import com.nn.nnvideo.util.UMShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 底部分享弹窗（微信好友、朋友圈），创建即显示；isImage 分享图片，isText 分享文字，否则分享链接
 */
public class CommonShareDialog {

    public CommonShareDialog(final Activity activity, final ShareBean shareBean, final boolean isImage, final boolean isText) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_lhp);
        View view = View.inflate(activity, R.layout.dialog_common_share, null);
        view.findViewById(R.id.tv_wx).setOnClickListener(v -> {
            dialog.dismiss();
            UMShareUtil.getInstance().umengShare(activity, shareBean, SHARE_MEDIA.WEIXIN, isImage, isText);
        });
        view.findViewById(R.id.tv_pyq).setOnClickListener(v -> {
            dialog.dismiss();
            UMShareUtil.getInstance().umengShare(activity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE, isImage, isText);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // Pins the window to the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // Stretches the sheet to full width, with its height following the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
