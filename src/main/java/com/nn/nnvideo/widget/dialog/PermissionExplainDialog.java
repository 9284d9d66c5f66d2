/*
 * Non-cancelable explanation shown before a permission request. The dialog never closes itself:
 * onClick hands the dialog and whether tv_sure was the tapped view to the OnCloseListener, which
 * must dismiss it and request the permissions.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nn.nnvideo.R;

/**
 * 申请权限前的说明；按钮结果交给 OnCloseListener，由调用方申请权限并关闭
 */
public class PermissionExplainDialog extends Dialog {
    private final OnCloseListener listener;

    public PermissionExplainDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
        // Back presses and outside taps are ignored, so the listener is the only way the dialog
        // goes away.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_content)).setText("查看设备激活状态需要读取手机状态和存储权限，请在接下来的弹窗中允许");
    }

    public void onClick(View view) {
        // Any view other than tv_sure counts as a refusal and gives confirm false.
        listener.onClick(this, view.getId() == R.id.tv_sure);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
