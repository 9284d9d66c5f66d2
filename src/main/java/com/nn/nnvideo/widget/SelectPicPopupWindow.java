/*
 * Full-width focusable popup with three choices: take a photo, pick from the album, or cancel.
 * Each photo choice dismisses the popup, then sends an empty message to the caller's handler. The
 * caller tells the two choices apart by the takeWhat and pickWhat codes it passed in.
 */
package com.nn.nnvideo.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nn.nnvideo.R;

/**
 * 底部弹出：拍照 / 从相册选择；选中后给 handler 发 takeWhat 或 pickWhat
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity activity, final Handler handler, final int takeWhat, final int pickWhat) {
        super(View.inflate(activity, R.layout.popup_select_pic, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Colour 0 is fully transparent, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        view.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dismiss();
            handler.sendEmptyMessage(takeWhat);
        });
        view.findViewById(R.id.tv_pick_photo).setOnClickListener(v -> {
            dismiss();
            handler.sendEmptyMessage(pickWhat);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
