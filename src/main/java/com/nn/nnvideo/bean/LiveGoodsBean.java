/*
 * Live-room goods item: identity and display fields are read through getters, and two integer
 * states can be changed in place.
 */
package com.nn.nnvideo.bean;

/**
 * 直播间商品：status 0 未添加 1 已添加；liveStatus 1 讲解 2 讲解中
 */
public class LiveGoodsBean {
    private String goodsId;
    private String goodsLiveId;
    private String goodsName;
    private String imgUrl;
    private String description;
    /**
     * Price is kept as a String, so callers parse it before comparing or summing.
     */
    private String appPrice;
    private int status;
    private int liveStatus;
    /**
     * Has a getter but no setter, so this class offers no way to change it.
     */
    private boolean check;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsLiveId() {
        return goodsLiveId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getAppPrice() {
        return appPrice;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status and liveStatus are the only fields with setters; the goods data itself stays as first
     * set.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public boolean isCheck() {
        return check;
    }
}
