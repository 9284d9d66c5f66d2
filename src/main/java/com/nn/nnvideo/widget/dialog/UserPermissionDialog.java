/*
 * Builds and at once shows a non-cancellable agreement dialog whose text holds two tappable ranges
 * that open agreement pages in PrivacyWebViewActivity. The constructor inflates the layout, binds
 * the views and shows the dialog in one step, so creating an instance is enough to display it. The
 * agree and disagree buttons call ConfirmOKI's executeOk or executeCancel and then dismiss the
 * dialog. A user cannot close it with back or an outside touch.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.ConfirmOKI;
import com.nn.nnvideo.ui.web.PrivacyWebViewActivity;
import com.nn.nnvideo.util.http.ApiUtil;

/*
 * 用户隐私协议弹窗
 * */
public class UserPermissionDialog {

    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.content_tv01)
    TextView content_tv01;
    /**
     * Must be an Activity: its window manager supplies the display width, and it starts the
     * agreement pages.
     */
    private Activity context;
    private Dialog overdialog;
    private ConfirmOKI oki;

    public UserPermissionDialog(Activity context, ConfirmOKI oki) {
        this.context = context;
        this.oki = oki;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_user_permission, null);
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp2);
        // Because back and outside touch are both disabled, only the two buttons or a call to
        // cancelDialog close the dialog.
        overdialog.setCancelable(false);
        overdialog.setCanceledOnTouchOutside(false);
        overdialog.setContentView(view);
        content_tv01.setText(R.string.str_user_protol);
        SpannableStringBuilder ssb = new SpannableStringBuilder(context.getResources().getString(R.string.str_user_protol01));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                intent.putExtra("url", ApiUtil.HOST + "/userAgreementDouLaiSheng?title=用户协议");
                context.startActivity(intent);
            }
        };
        // The ranges are fixed character offsets into str_user_protol01, [15,21) and [22,28). The
        // string must be at least 28 characters long or setSpan throws, and any edit to the text
        // needs these offsets moved with it.
        ssb.setSpan(clickableSpan, 15,21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PrivacyWebViewActivity.class);
                intent.putExtra("url", ApiUtil.HOST + "/privacyAgreementDouLaiSheng?title=隐私政策");
                context.startActivity(intent);
            }
        };
        ssb.setSpan(clickableSpan1, 22,28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The NoUnderlineSpan instances cover the same two ranges and draw them in the link color
        // with no underline. The ForegroundColorSpans also color those ranges.
        ssb.setSpan(new NoUnderlineSpan(), 15,21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new NoUnderlineSpan(), 22,28, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F27990")), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F27990")), 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content_tv.setText(ssb);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
        // handlers.
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        showDialog();
    }


    /**
     * Shows the window first, then clears the decor view padding and sets the width to the
     * display's full pixel width with wrapped height, so the content spans the screen edge to
     * edge.
     */
    public void showDialog() {
        if(null!=overdialog){
            overdialog.show();
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = d.getWidth();
            window.setAttributes(lp);
        }else{
            overdialog.show();
        }

    }

    @OnClick(R.id.agree)
    public void clickOk() {
        // A null oki skips the callback, but the dialog is still dismissed.
        if(null!=oki){
            oki.executeOk();
        }
        cancelDialog();
    }

    @OnClick(R.id.noagree)
    public void clickCancel() {
        if(null!=oki){
            oki.executeCancel();
        }
        cancelDialog();
    }


    public void cancelDialog(){
        if(null!=overdialog){
            overdialog.dismiss();
        }
    }

    /**
     * Paints its range with the paint's link color and switches underlining off.
     */
    static class NoUnderlineSpan extends UnderlineSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
