/*
 * Read-only tip entry with an image, a name, a link and two background fields. Both background
 * fields arrive as strings, so callers parse or decode them before drawing.
 */
package com.nn.nnvideo.bean;

/**
 * bgColor 为 #RRGGBB，bgImgurl 为 base64 图片
 */
public class TipsDetailsBean {
    private String imgUrl;
    private String name;
    private String linkUrl;
    private String bgColor;
    private String bgImgurl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImgurl() {
        return bgImgurl;
    }
}
