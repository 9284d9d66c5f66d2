/*
 * Bottom-anchored chooser that maps six buttons, by their position in IDS, to platform codes 1 to
 * 6. Tapping one dismisses the dialog and then passes that code to the OnChoosePlatformListener
 * given at construction. Views are wired in onCreate, so the listeners exist only once the dialog
 * is shown.
 */
package com.nn.nnvideo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.nn.nnvideo.R;
import com.nn.nnvideo.util.BBCUtil;

/**
 * 选择开播平台：1 抖音 2 快手 3 微视 4 视频号 5 直播机 6 其他平台
 */
public class LivePlatformDialog extends Dialog {
    /**
     * Order is the contract: index i reports type i + 1, so tv_douyin gives 1 and tv_other gives
     * 6. Reordering or inserting an id shifts every code after it.
     */
    private static final int[] IDS = {R.id.tv_douyin, R.id.tv_kuaishou, R.id.tv_weishi, R.id.tv_shipinhao, R.id.tv_zhiboji, R.id.tv_other};
    private final OnChoosePlatformListener listener;

    public LivePlatformDialog(Context context, int themeResId, OnChoosePlatformListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_platform);
        setCanceledOnTouchOutside(true);
        for (int i = 0; i < IDS.length; i++) {
            final int type = i + 1;
            findViewById(IDS[i]).setOnClickListener(v -> {
                dismiss();
                // Dismiss runs before the callback, so the listener can open another dialog
                // without this one still on screen.
                listener.onClick(type);
            });
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        BBCUtil.bottomWindow(getWindow());
    }

    public interface OnChoosePlatformListener {
        void onClick(int type);
    }
}
