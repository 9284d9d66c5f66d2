/*
 * Single callback that delivers the clipboard text as a string.
 */
package com.nn.nnvideo.myinterface;

/**
 * 剪切板内容回调
 */
public interface CopyI {
    void getCopyStr(String copyStr);
}
