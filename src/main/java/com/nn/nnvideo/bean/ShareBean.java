/*
 * Share payload of title, description, image, link and path strings plus a QR bitmap, all read and
 * written through getters and setters.
 */
package com.nn.nnvideo.bean;

import android.graphics.Bitmap;

public class ShareBean {
    private String title;
    private String des;
    private String imgUrl;
    private String linkUrl;
    private String minPath;
    /**
     * transient, so both Java serialization and Gson skip the bitmap. A copy made that way has
     * qrBitmap null until it is set again.
     */
    private transient Bitmap qrBitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMinPath() {
        return minPath;
    }

    public void setMinPath(String minPath) {
        this.minPath = minPath;
    }

    public Bitmap getQrBitmap() {
        return qrBitmap;
    }

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }
}
