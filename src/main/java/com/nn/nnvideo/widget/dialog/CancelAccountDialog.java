/*
 * Confirmation dialog for closing the account. It shows the caller's text and reports the choice
 * to OnCloseListener: true for confirm, false for cancel, each after dismissing. Views are wired
 * in onCreate, so the text and listener are held in fields until the dialog is first shown.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.nn.nnvideo.R;

/**
 * 注销账号确认：显示注销后果，取消或确认注销
 */
public class CancelAccountDialog extends Dialog {
    private final String content;
    private final OnCloseListener listener;

    public CancelAccountDialog(Activity activity, String content, int themeResId, OnCloseListener listener) {
        super(activity, themeResId);
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        ((TextView) findViewById(R.id.tv_sure)).setText("确认注销");
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            // The dialog itself is passed along with the choice.
            listener.onClick(this, true);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onClick(this, false);
        });
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
