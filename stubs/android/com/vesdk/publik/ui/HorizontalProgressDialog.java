// Stand-in for the video SDK: progress dialog with a cancel button (views built in code).
package com.vesdk.publik.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class HorizontalProgressDialog extends Dialog {
    private final ProgressBar mBar;
    private onCancelClickListener mListener;

    public HorizontalProgressDialog(Context context, String message) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView text = new TextView(context);
        text.setText(message);
        root.addView(text);
        mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(mBar);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    public void setOnCancelClickListener(onCancelClickListener listener) {
        mListener = listener;
    }

    public void setProgress(int progress) {
        mBar.setProgress(progress);
    }

    public void setMax(int max) {
        mBar.setMax(max);
    }

    public interface onCancelClickListener {
        void onCancel();
    }
}
