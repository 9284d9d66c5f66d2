/*
 * Read-only page of goods results paired with an integer cursor; the list may be null when absent.
 */
package com.nn.nnvideo.bean;

import java.util.List;

/**
 * min_id 为下一页游标
 */
public class CommodityDetailsBean {
    private int min_id;
    private List<GoosdObjBean> goodsObjResults;

    public int getMin_id() {
        return min_id;
    }

    public List<GoosdObjBean> getGoodsObjResults() {
        return goodsObjResults;
    }
}
