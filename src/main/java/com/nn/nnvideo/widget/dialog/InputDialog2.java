/*
 * Name input dialog: sure dismisses and passes the trimmed text, which may be empty, to
 * OnTextListener, while cancel only dismisses. It reuses the input layout and sets its title and
 * hint.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.nn.nnvideo.R;

/**
 * 输入名称的弹窗，确定后回调输入内容
 */
public class InputDialog2 extends Dialog {

    public InputDialog2(Context context, String title, String hint, int themeResId, OnTextListener listener) {
        super(context, themeResId);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        EditText etInput = findViewById(R.id.et_input);
        etInput.setHint(hint);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            listener.onClickText(etInput.getText().toString().trim());
        });
    }

    public interface OnTextListener {
        void onClickText(String text);
    }
}
