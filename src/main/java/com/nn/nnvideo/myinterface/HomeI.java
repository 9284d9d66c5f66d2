/*
 * Single callback that reports a tab switch with its target and position.
 */
package com.nn.nnvideo.myinterface;

/**
 * 首页切换 tab
 */
public interface HomeI {
    void clickTab(int goWhere, int clickPosition);
}
