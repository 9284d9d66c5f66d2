/*
 * Informational bottom dialog built in onCreate. Outside taps and the confirm button both just
 * close it. It holds no state and reports nothing back to the caller.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.nn.nnvideo.R;
import com.nn.nnvideo.util.BBCUtil;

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
        BBCUtil.bottomWindow(getWindow());
    }
}
