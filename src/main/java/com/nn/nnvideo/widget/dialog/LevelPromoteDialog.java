/*
 * Shows an upgrade prompt whose views are wired in the constructor. Cancel only dismisses the
 * dialog. Confirm dismisses it and then opens the member page at ApiUtil.HOST plus
 * ApiUtil.H5_MEMBER through SDJumpUtil.goWhere.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.nn.nnvideo.R;
import com.nn.nnvideo.util.SDJumpUtil;
import com.nn.nnvideo.util.http.ApiUtil;

/**
 * 会员等级不足：提示升级，去开通会员页
 */
public class LevelPromoteDialog extends Dialog {

    public LevelPromoteDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_level_promote);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            // The context is cast to Activity, so this dialog must be built with an Activity
            // context for confirm to work.
            SDJumpUtil.goWhere((Activity) context, ApiUtil.HOST + ApiUtil.H5_MEMBER);
        });
    }
}
