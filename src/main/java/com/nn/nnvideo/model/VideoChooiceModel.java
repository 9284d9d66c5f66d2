/*
 * Holds three string flags for three entry buttons, refreshed together from another instance of
 * this class.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;

/**
 * 一键成片三个入口是否显示（"1" 显示）
 */
public class VideoChooiceModel extends BaseLangViewModel {
    private String easyClipButton;
    private String fragmentClipButton;
    private String materiClipButton;

    public String getEasyClipButton() {
        return easyClipButton;
    }

    public String getFragmentClipButton() {
        return fragmentClipButton;
    }

    public String getMateriClipButton() {
        return materiClipButton;
    }

    /**
     * Copies all three flags at once from another instance, for example a freshly parsed reply, so
     * observers of this instance see a consistent set. The argument must not be null.
     */
    public void setButtons(VideoChooiceModel from) {
        easyClipButton = from.easyClipButton;
        fragmentClipButton = from.fragmentClipButton;
        materiClipButton = from.materiClipButton;
    }
}
