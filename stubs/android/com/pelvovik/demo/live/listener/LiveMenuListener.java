// Stand-in for the video SDK: the live room menu's actions.
package com.pelvovik.demo.live.listener;

import com.pelvovik.fragment.recorder.MeiYanOkI;

public interface LiveMenuListener {
    void onRecorder();

    void onExport();

    void onSwitchCamera();

    void onBeauty(int levelVip, MeiYanOkI meiYanOkI);

    void onCancel();

    void onFilter();

    void onMusic(String host);

    void onSegment();

    void onSubtitle();

    void onHideMenu();
}
