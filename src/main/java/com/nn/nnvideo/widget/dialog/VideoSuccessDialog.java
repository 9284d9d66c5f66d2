/*
 * Completion dialog that shows itself as soon as it is constructed. It routes its three exits to
 * the ConfirmNoOKI passed in: share, finish and back.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.ConfirmNoOKI;

/**
 * 成片完成弹窗（创建即显示）：分享 → executeOk，完成 → executeCancel，返回键关闭 → executeNo
 */
public class VideoSuccessDialog extends Dialog {

    public VideoSuccessDialog(Activity activity, String message, final ConfirmNoOKI confirmNoOKI) {
        super(activity, R.style.dialog_lhp);
        setContentView(R.layout.dialog_video_success);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_success_content)).setText(message);
        findViewById(R.id.tv_success_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share leaves the dialog open, so closing it is up to the callback.
                confirmNoOKI.executeOk();
            }
        });
        findViewById(R.id.tv_success_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                confirmNoOKI.executeCancel();
            }
        });
        // Only a back press cancels, since outside taps are off. The dismiss() in the finish
        // button does not fire this cancel listener, so executeNo and executeCancel never both run
        // for one close.
        setOnCancelListener(dialog -> confirmNoOKI.executeNo());
        show();
    }
}
