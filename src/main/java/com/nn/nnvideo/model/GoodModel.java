/*
 * Plain state container for goods-related screens: feed videos, a goods detail, brand groups, user
 * info, platform options, device state, platform videos, banners, share data and a poster. Each
 * setter stores the reference it is given and each getter returns that same object, with no
 * copying, defaults or validation. A list read from here is therefore the live list, so changing
 * it changes what every other reader of the model sees. Fields stay null until something sets
 * them, so readers must handle null before the first reply arrives.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.ParCodeBean;
import com.nn.nnvideo.bean.PlatformVideoBean;
import com.nn.nnvideo.bean.ShareBean;
import com.nn.nnvideo.bean.good.BrandBean;
import com.nn.nnvideo.bean.good.BrandClassBean;
import com.nn.nnvideo.bean.good.GoodBean;
import com.nn.nnvideo.bean.good.PosterBean;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.bean.setting.DyDeviceStateBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;

import java.util.List;

public class GoodModel extends BaseLangViewModel {
    /**
     * Feed entries; held by reference like every other field, so the caller owns what happens to
     * the list after setting it.
     */
    private List<HomeVideoBean> homeVideoBeanList;
    private GoodBean goodDetailBean;
    private List<BrandBean> brandTypeList;
    /**
     * BrandClassBean items can be stored here through setBrandBeanList, but this class offers no
     * getter for them.
     */
    private List<BrandClassBean.BrandClassItemBean> brandBeanList;
    private UserInfoBean userInfoBean;
    /**
     * Same element type as the platform options in AutopublishVideoModel.
     */
    private List<ParCodeBean> hotSearchList;
    private DyDeviceStateBean dyDeviceStateBean;
    private List<PlatformVideoBean> platformVideoBeans;
    private List<ActivityBean> bannerList;
    /**
     * Share data and poster data are kept separately, so setting one leaves the other unchanged.
     */
    private ShareBean shareBean;
    private PosterBean posterBean;

    public List<HomeVideoBean> getHomeVideoBeanList() {
        return homeVideoBeanList;
    }

    public void setHomeVideoBeanList(List<HomeVideoBean> homeVideoBeanList) {
        this.homeVideoBeanList = homeVideoBeanList;
    }

    public GoodBean getGoodDetailBean() {
        return goodDetailBean;
    }

    public void setGoodDetailBean(GoodBean goodDetailBean) {
        this.goodDetailBean = goodDetailBean;
    }

    public List<BrandBean> getBrandTypeList() {
        return brandTypeList;
    }

    public void setBrandTypeList(List<BrandBean> brandTypeList) {
        this.brandTypeList = brandTypeList;
    }

    public void setBrandBeanList(List<BrandClassBean.BrandClassItemBean> brandBeanList) {
        this.brandBeanList = brandBeanList;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public List<ParCodeBean> getHotSearchList() {
        return hotSearchList;
    }

    public void setHotSearchList(List<ParCodeBean> hotSearchList) {
        this.hotSearchList = hotSearchList;
    }

    public DyDeviceStateBean getDyDeviceStateBean() {
        return dyDeviceStateBean;
    }

    public void setDyDeviceStateBean(DyDeviceStateBean dyDeviceStateBean) {
        this.dyDeviceStateBean = dyDeviceStateBean;
    }

    public List<PlatformVideoBean> getPlatformVideoBeans() {
        return platformVideoBeans;
    }

    public void setPlatformVideoBeans(List<PlatformVideoBean> platformVideoBeans) {
        this.platformVideoBeans = platformVideoBeans;
    }

    public List<ActivityBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ActivityBean> bannerList) {
        this.bannerList = bannerList;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public PosterBean getPosterBean() {
        return posterBean;
    }

    public void setPosterBean(PosterBean posterBean) {
        this.posterBean = posterBean;
    }
}
