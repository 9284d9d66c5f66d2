/*
 * Shared state for the editing, feed, copy-text and sound screens. Scalar and bean fields are
 * replaced through setters. The three lists are created once and are final, so callers change them
 * in place.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.CanvasBean;
import com.nn.nnvideo.bean.good.GoodBean;
import com.nn.nnvideo.bean.good.GoodsVideoAudioBean;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.vesdk.publik.bean.VideoAllBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频剪辑、视频流、文案、音效的数据
 */
public class VideoModel extends BaseLangViewModel {
    /**
     * Text for a tip shown at the top, kept until it is replaced.
     */
    private String topTipStr;
    private GoodsVideoAudioBean videoAudioBean;
    private UserInfoBean userInfoBean;
    /**
     * Final and created once, as are homeVideoBeanList and videoAllBeanList: the getters always
     * return the same live list, and no setter exists. Callers therefore add or clear items in
     * place, and any view holding the list sees those changes.
     */
    private final List<CanvasBean> list = new ArrayList<>();
    /**
     * Copy text, replaced as a whole by setContent.
     */
    private String content;
    private final List<HomeVideoBean> homeVideoBeanList = new ArrayList<>();
    /**
     * The single goods item the video work refers to, null until set.
     */
    private GoodBean goodBean;
    private final List<VideoAllBean> videoAllBeanList = new ArrayList<>();

    public String getTopTipStr() {
        return topTipStr;
    }

    public void setTopTipStr(String topTipStr) {
        this.topTipStr = topTipStr;
    }

    public GoodsVideoAudioBean getVideoAudioBean() {
        return videoAudioBean;
    }

    public void setVideoAudioBean(GoodsVideoAudioBean videoAudioBean) {
        this.videoAudioBean = videoAudioBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * 画布列表（已加载的各页）
     */
    public List<CanvasBean> getList() {
        return list;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<HomeVideoBean> getHomeVideoBeanList() {
        return homeVideoBeanList;
    }

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(GoodBean goodBean) {
        this.goodBean = goodBean;
    }

    public List<VideoAllBean> getVideoAllBeanList() {
        return videoAllBeanList;
    }
}
