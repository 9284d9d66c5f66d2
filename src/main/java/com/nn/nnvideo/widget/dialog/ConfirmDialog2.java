/*
 * Confirm dialog with a title and optional content that shows itself from its constructor. Sure
 * and cancel each dismiss it, then call executeOk or executeCancel on the ConfirmOKI. It is a
 * Dialog itself, so a caller that keeps it can call showDialog or cancelDialog again.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.ConfirmOKI;
import com.nn.nnvideo.util.BBCUtil;

/**
 * 确认弹窗：标题、内容（可空），确定/取消；创建即显示
 */
public class ConfirmDialog2 extends Dialog {

    public ConfirmDialog2(Activity activity, String title, String content, final ConfirmOKI oki) {
        super(activity, R.style.dialog_lhp);
        View view = View.inflate(activity, R.layout.dialog_confirm2, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        // Empty content hides the text view, so only the title is shown.
        tv_content.setVisibility(BBCUtil.isEmpty(content) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            cancelDialog();
            oki.executeOk();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            cancelDialog();
            oki.executeCancel();
        });
        showDialog();
    }

    public void showDialog() {
        show();
    }

    public void cancelDialog() {
        dismiss();
    }
}
