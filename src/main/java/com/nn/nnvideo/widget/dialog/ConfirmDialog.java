/*
 * Builds and shows a two-button confirm dialog in its constructor, using the caller's message and
 * button labels. Each button first dismisses the dialog, then calls executeOk or executeCancel on
 * the ConfirmOKI. The object holds no reference to the dialog, so the caller has no handle to
 * dismiss it later.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.ConfirmOKI;

/**
 * 确认弹窗，创建即显示
 */
public class ConfirmDialog {

    public ConfirmDialog(Activity activity, String msg, String okText, String cancelText, final ConfirmOKI oki) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_lhp);
        View view = View.inflate(activity, R.layout.dialog_confirm, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(msg);
        TextView sure = view.findViewById(R.id.tv_sure);
        sure.setText(okText);
        sure.setOnClickListener(v -> {
            dialog.dismiss();
            oki.executeOk();
        });
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            oki.executeCancel();
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
