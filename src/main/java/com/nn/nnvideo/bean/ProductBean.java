/*
 * Product detail with a status int, a message, the shop name, amounts, title, sales and an image
 * list, plus nested shop scores. ShopScore groups four Score entries, and each entry is a text
 * label with a score string. Only the image list can be replaced after creation.
 */
package com.nn.nnvideo.bean;

import java.util.List;

/**
 * 商品详情；isHaveValue 为 1 表示已下架
 */
public class ProductBean {
    private int isHaveValue;
    private String showMsg;
    private String shop_name;
    /**
     * Nested score block. It is null when absent, so callers check it before reading any of its
     * four scores.
     */
    private ShopScore shop_total_score;
    private String end_price;
    private String dymoney;
    private String product_title;
    private String sales;
    private List<String> douyin_images;

    public int getIsHaveValue() {
        return isHaveValue;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public String getShop_name() {
        return shop_name;
    }

    public ShopScore getShop_total_score() {
        return shop_total_score;
    }

    public String getEnd_price() {
        return end_price;
    }

    public String getDymoney() {
        return dymoney;
    }

    public String getProduct_title() {
        return product_title;
    }

    public String getSales() {
        return sales;
    }

    public List<String> getDouyin_images() {
        return douyin_images;
    }

    /**
     * Stores the caller's list reference as given, without copying it.
     */
    public void setDouyin_images(List<String> douyin_images) {
        this.douyin_images = douyin_images;
    }

    public static class ShopScore {
        private Score product_score;
        private Score logistics_score;
        private Score service_score;
        private Score shop_score;

        public Score getProduct_score() {
            return product_score;
        }

        public Score getLogistics_score() {
            return logistics_score;
        }

        public Score getService_score() {
            return service_score;
        }

        public Score getShop_score() {
            return shop_score;
        }
    }

    /**
     * The score value is a String, so numeric comparison needs parsing first.
     */
    public static class Score {
        private String text;
        private String score;

        public String getText() {
            return text;
        }

        public String getScore() {
            return score;
        }
    }
}
