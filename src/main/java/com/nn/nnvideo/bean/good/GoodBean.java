/*
 * Product page data: a detail block, a list of detail images and a list of product videos that
 * reuses HomeVideoBean. GoodDetailBean holds an id, a name, two amounts as strings, a description
 * and a video link. DetailImgBean wraps one image address. Every field is read-only through
 * getters.
 */
package com.nn.nnvideo.bean.good;

import com.nn.nnvideo.bean.home.HomeVideoBean;
import java.util.List;

/**
 * 商品详情；appPrice、dymoney 为数字字符串
 */
public class GoodBean {
    private GoodDetailBean goodsDetail;
    private List<DetailImgBean> detailImgs;
    /**
     * Reuses the home feed's video type, so these entries can go straight to code written for
     * HomeVideoBean, such as VideoListAdapter.
     */
    private List<HomeVideoBean> videoImgs;

    public GoodDetailBean getGoodsDetail() {
        return goodsDetail;
    }

    public List<DetailImgBean> getDetailImgs() {
        return detailImgs;
    }

    public List<HomeVideoBean> getVideoImgs() {
        return videoImgs;
    }

    public static class GoodDetailBean {
        private String goodsId;
        private String goodsName;
        private String appPrice;
        private String dymoney;
        private String description;
        private String videoLinkUrl;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getAppPrice() {
            return appPrice;
        }

        public String getDymoney() {
            return dymoney;
        }

        public String getDescription() {
            return description;
        }

        public String getVideoLinkUrl() {
            return videoLinkUrl;
        }
    }

    public static class DetailImgBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
