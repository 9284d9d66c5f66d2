/*
 * Read-only goods entry in which every field is a String, numbers included. Any arithmetic needs
 * parsing, and parsing can fail on null or malformed text.
 */
package com.nn.nnvideo.bean;

/**
 * 商品列表项；price、dymoney 为数字字符串
 */
public class GoosdObjBean {
    private String itemid;
    private String item_pic;
    private String itemtitle;
    private String price;
    private String sales;
    private String dymoney;

    public String getItemid() {
        return itemid;
    }

    public String getItem_pic() {
        return item_pic;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getDymoney() {
        return dymoney;
    }
}
