/*
 * Holds the control side's two category lists and the latest page of live-room goods, filled by
 * ControlPresenter before it signals the matching tag.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.LiveGoodsBean;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;

import java.util.List;

/**
 * 控制端：挂件/拓展分类，直播间商品（只存最新一页）
 */
public class ControlModel extends BaseLangViewModel {
    private List<LiveTabSourceMaterialBean> pendantTabBeans;
    private List<LiveTabSourceMaterialBean> expandTabBeans;
    /**
     * Replaced on every page request, never appended. A screen that shows several pages must merge
     * each new list into its own data, using pageIndex to tell a first page from a later one.
     */
    private List<LiveGoodsBean> list;

    public List<LiveTabSourceMaterialBean> getPendantTabBeans() {
        return pendantTabBeans;
    }

    public void setPendantTabBeans(List<LiveTabSourceMaterialBean> pendantTabBeans) {
        this.pendantTabBeans = pendantTabBeans;
    }

    public List<LiveTabSourceMaterialBean> getExpandTabBeans() {
        return expandTabBeans;
    }

    public void setExpandTabBeans(List<LiveTabSourceMaterialBean> expandTabBeans) {
        this.expandTabBeans = expandTabBeans;
    }

    public List<LiveGoodsBean> getList() {
        return list;
    }

    public void setList(List<LiveGoodsBean> list) {
        this.list = list;
    }
}
