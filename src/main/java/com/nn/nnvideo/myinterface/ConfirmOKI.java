/*
 * Two-button dialog callback: one method confirms and the other cancels.
 */
package com.nn.nnvideo.myinterface;

public interface ConfirmOKI {
    void executeOk();

    void executeCancel();
}
