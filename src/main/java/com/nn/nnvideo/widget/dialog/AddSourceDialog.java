/*
 * Dialog for choosing how to add material. Local upload reports 1 and adding from the material
 * centre reports 2, each through onClickEdit after the dialog is dismissed. Cancel only dismisses.
 * It reuses the edit-product layout and replaces its title and button labels.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.nn.nnvideo.R;

/**
 * 添加素材方式：1 本地上传，2 素材中心选择
 */
public class AddSourceDialog extends Dialog {

    public AddSourceDialog(Activity activity, int themeResId, OnClickListener listener) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_edit_product);
        ((TextView) findViewById(R.id.tv_title)).setText("添加素材");
        TextView tvAdd = findViewById(R.id.tv_add);
        tvAdd.setText("本地上传");
        tvAdd.setOnClickListener(v -> {
            dismiss();
            listener.onClickEdit(1);
        });
        TextView tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setText("从素材中心添加");
        tvEdit.setOnClickListener(v -> {
            dismiss();
            listener.onClickEdit(2);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnClickListener {
        void onClickEdit(int i);
    }
}
