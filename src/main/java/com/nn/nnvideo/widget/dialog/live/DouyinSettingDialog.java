package com.nn.nnvideo.widget.dialog.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.nn.nnvideo.R;

/**
 * 抖音开播说明：抖音的推流地址在抖音里开通直播后获得，填到“其他平台”推流
 */
public class DouyinSettingDialog extends Dialog {

    public DouyinSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_douyin_setting);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
