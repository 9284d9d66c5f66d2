/*
 * Single callback a dialog uses to ask its owner to close it.
 */
package com.nn.nnvideo.myinterface;

public interface TragectoryDialogI {
    void closeDialog();
}
