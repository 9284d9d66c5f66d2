/*
 * Callback pair that moves between adjacent categories, forward or backward.
 */
package com.nn.nnvideo.myinterface;

/**
 * 分类页切到下一个 / 上一个分类
 */
public interface ClassNextI {
    void goNext();

    void goPrevious();
}
