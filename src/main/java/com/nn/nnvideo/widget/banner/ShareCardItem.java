/*
 * Holds the list of activity beans that ShareCardView shows as cards. The list may be null, and
 * the view treats null as empty.
 */
package com.nn.nnvideo.widget.banner;

import com.nn.nnvideo.bean.ActivityBean;

import java.util.List;

/**
 * 卡片轮播的数据
 */
public class ShareCardItem {
    private List<ActivityBean> dataList;

    public List<ActivityBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ActivityBean> dataList) {
        this.dataList = dataList;
    }
}
