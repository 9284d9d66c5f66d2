/*
 * Callbacks for a paged list: setup finished, a page selected with a bottom flag, and a page
 * released.
 */
package com.nn.nnvideo.myinterface;

/**
 * 整页滑动的视频列表回调
 */
public interface VideoPagerListener {
    void onInitComplete();

    void onPageSelected(int position, boolean isBottom);

    void onPageRelease(boolean isNext, int position);
}
