/*
 * Upload record filled through setters; only url can also be read back through a getter.
 */
package com.nn.nnvideo.bean;

/**
 * 上传的素材；mediaType 1 视频 2 图片，effType 1 前景 2 背景
 */
public class ScImageBean {
    private String url;
    private int mediaType;
    /**
     * The duration is stored as an int; its unit is whatever the caller of setVideoTime uses.
     */
    private int videoTime;
    private String videoName;
    private int effType;
    /**
     * Category and parent ids are stored as given, as Strings.
     */
    private String cateId;
    private String parentId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setEffType(int effType) {
        this.effType = effType;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
