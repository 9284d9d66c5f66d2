/*
 * Serializable, read-only product video entry: ids, names, image and video addresses, amounts kept
 * as strings, and an integer flag. VideoListAdapter reads the video address, cover image and name
 * of each entry to bind each page.
 */
package com.nn.nnvideo.bean.home;

import java.io.Serializable;

/**
 * 商品视频；appPrice、dymoney 为数字字符串
 */
public class HomeVideoBean implements Serializable {
    private String goodsId;
    private String goodsName;
    /**
     * Cover image address that VideoListAdapter loads center-cropped behind the player.
     */
    private String vedioImgUrl;
    private String appPrice;
    private String dymoney;
    private String baseSales;
    private String videoUrl;
    private String videoLinkUrl;
    /**
     * An int flag, not a boolean; this class fixes no meaning for its values.
     */
    private int isSpreak;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getVedioImgUrl() {
        return vedioImgUrl;
    }

    public String getAppPrice() {
        return appPrice;
    }

    public String getDymoney() {
        return dymoney;
    }

    public String getBaseSales() {
        return baseSales;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoLinkUrl() {
        return videoLinkUrl;
    }

    public int getIsSpreak() {
        return isSpreak;
    }
}
