/*
 * Holds the video-publish screen's data: nearby address candidates, selectable publishing
 * platforms and upload credentials. AutopublishVideoPresenter stores each value on a successful
 * reply and then calls notifyData with a tag named after the request, so observers should read the
 * getter only after that tag arrives.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.AddrPoiBean;
import com.nn.nnvideo.bean.OssTokenBean;
import com.nn.nnvideo.bean.ParCodeBean;

import java.util.List;

/**
 * 发布视频：平台列表、周边地址、上传凭证
 */
public class AutopublishVideoModel extends BaseLangViewModel {
    private List<AddrPoiBean> addrPoiBeanList;
    /**
     * Publishing platforms; reqCreate later reads each entry's check flag from this same list to
     * build the platform parameter.
     */
    private List<ParCodeBean> hotSearchList;
    private OssTokenBean ossTokenBean;

    public List<AddrPoiBean> getAddrPoiBeanList() {
        return addrPoiBeanList;
    }

    public void setAddrPoiBeanList(List<AddrPoiBean> addrPoiBeanList) {
        this.addrPoiBeanList = addrPoiBeanList;
    }

    public List<ParCodeBean> getHotSearchList() {
        return hotSearchList;
    }

    public void setHotSearchList(List<ParCodeBean> hotSearchList) {
        this.hotSearchList = hotSearchList;
    }

    public OssTokenBean getOssTokenBean() {
        return ossTokenBean;
    }

    public void setOssTokenBean(OssTokenBean ossTokenBean) {
        this.ossTokenBean = ossTokenBean;
    }
}
