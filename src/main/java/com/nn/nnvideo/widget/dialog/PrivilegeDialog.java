/*
 * Shows a centered dialog with a confirm control and a close control. On confirm, a user who is
 * not logged in is sent to NewLoginActivity and the dialog stays open. A logged-in user is sent
 * through SDJumpUtil to a page under ApiUtil.HOST, and then the dialog closes. The close control
 * only dismisses.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.SDJumpUtil;
import com.nn.nnvideo.util.http.ApiUtil;

public class PrivilegeDialog extends Dialog {
    /**
     * Confirm casts this to Activity, so the dialog must be built with an Activity context or a
     * ClassCastException follows.
     */
    private Context mContext;

    public PrivilegeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privilege);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        initView();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.dialog_lhp;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {

    }

    @OnClick({R.id.tv_sure, R.id.iv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (!BBCUtil.isLogin()) {
                    Intent intent = new Intent(mContext, NewLoginActivity.class);
                    ActivityUtil.getInstance().start((Activity) mContext, intent);
                    // Returning here skips dismiss, so the dialog is still showing after the login
                    // screen starts.
                    return;
                }else{
                    SDJumpUtil.goWhere((Activity)mContext, ApiUtil.HOST + "/yijianjian/douopenvip?haveClose=1");
                }
                dismiss();
                break;
            default:
                break;
        }
    }

}
