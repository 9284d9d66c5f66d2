/*
 * Serializable, read-only image entry. width and height default to 0 when not set, so any ratio
 * computed from them must guard against division by zero.
 */
package com.nn.nnvideo.bean.home;

import java.io.Serializable;

/**
 * 主题位图片；adrUrl 为跳转链接
 */
public class ActivityitemitemBean implements Serializable {
    private String imgUrl;
    private String adrUrl;
    private int width;
    private int height;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAdrUrl() {
        return adrUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
