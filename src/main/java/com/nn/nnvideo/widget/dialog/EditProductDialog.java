/*
 * Management dialog with add and edit buttons labelled by the caller. Edit dismisses and calls
 * onClickEdit with the type. Add dismisses, then for type 1 opens an InputDialog2 for a product
 * group name and passes the entered text to onClickText. Any other type calls onClickText at once
 * with an empty string.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.nn.nnvideo.R;

/**
 * 管理弹窗：添加 / 编辑；type 1（产品组）添加前先输入名称
 */
public class EditProductDialog extends Dialog {

    public EditProductDialog(Activity activity, String title, String addText, String editText, int type, int themeResId, OnTextListener listener) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_edit_product);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tvAdd = findViewById(R.id.tv_add);
        tvAdd.setText(addText);
        tvAdd.setOnClickListener(v -> {
            dismiss();
            if (type == 1) {
                // The name dialog uses the add label as its title and the same theme. The type is
                // captured, so the listener still receives 1 together with the name.
                new InputDialog2(activity, addText, "输入产品组名称", themeResId, text -> listener.onClickText(type, text)).show();
            } else {
                listener.onClickText(type, "");
            }
        });
        TextView tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setText(editText);
        tvEdit.setOnClickListener(v -> {
            dismiss();
            listener.onClickEdit(type);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnTextListener {
        void onClickText(int type, String content);

        void onClickEdit(int type);
    }
}
