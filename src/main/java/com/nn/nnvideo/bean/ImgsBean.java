package com.nn.nnvideo.bean;

/**
 * Mutable holder for one image address.
 */
public class ImgsBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
