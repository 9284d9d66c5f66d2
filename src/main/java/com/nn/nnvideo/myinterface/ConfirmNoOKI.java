package com.nn.nnvideo.myinterface;

/**
 * 确定 / 否 / 取消 三个按钮的回调
 */
public interface ConfirmNoOKI {
    void executeOk();

    void executeNo();

    void executeCancel();
}
