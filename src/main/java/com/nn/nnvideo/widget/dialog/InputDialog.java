/*
 * Text or number input dialog. The sure button trims the text and shows a toast if it is empty or,
 * in number mode, above maxNumber. Otherwise it passes the text to InputTextI.getText without
 * dismissing. Every dismissal, by any route, calls cancel. showDialog clears the field before each
 * show, so one instance can be reused.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.math.BigInteger;

import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.InputTextI;
import com.nn.nnvideo.util.BBCUtil;

/**
 * 输入弹窗：确定时把文字交给 InputTextI.getText；每次关闭都回调 cancel
 */
public class InputDialog extends Dialog {
    private final EditText et_input;
    private int maxNumber = -1;//数字输入时的最大值，-1 为文字输入

    public InputDialog(Activity activity, InputTextI inputTextI) {
        this(activity, inputTextI, "请输入内容");
    }

    public InputDialog(final Activity activity, final InputTextI inputTextI, String hint) {
        super(activity, R.style.dialog_lhp);
        View view = View.inflate(activity, R.layout.dialog_input, null);
        setContentView(view);
        et_input = view.findViewById(R.id.et_input);
        et_input.setHint(hint);
        // Fires on every dismiss, including one the caller makes after getText, so cancel also
        // follows a successful entry.
        setOnDismissListener(d -> inputTextI.cancel());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> cancelDialog());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String text = et_input.getText().toString().trim();
            if (BBCUtil.isEmpty(text)) {
                ToastUtil.show(activity, "请输入内容");
            } else if (maxNumber >= 0 && new BigInteger(text).compareTo(BigInteger.valueOf(maxNumber)) > 0) {
                ToastUtil.show(activity, "最大为" + maxNumber);
            } else {
                inputTextI.getText(text);
            }
        });
    }

    public void setInputTypeNumber(int max) {
        // Restricts the keyboard and field to digits. A negative max leaves the range check off.
        maxNumber = max;
        et_input.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void showDialog() {
        et_input.setText("");
        show();
    }

    public void cancelDialog() {
        dismiss();
    }
}
