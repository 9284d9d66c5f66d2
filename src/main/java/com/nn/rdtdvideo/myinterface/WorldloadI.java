/*
 * Single-method callback that WorldUtil calls after the recognized captions are added and
 * reloaded.
 */
package com.nn.rdtdvideo.myinterface;

/**
 * 加载完成回调
 */
public interface WorldloadI {
    void downWorldSuccess();
}
