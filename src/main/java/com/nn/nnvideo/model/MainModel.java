/*
 * Holds the data of a view model as plain fields on top of BaseLangViewModel: product and
 * commodity details, version info, tabs, tips, home data, a DouKlBean, banner and tag lists, a
 * video URL, three clip button strings and an int result type. Every member is a getter or setter
 * that stores or returns the value as given, so lists are shared by reference, not copied, and
 * each field stays null (or 0 for resultType) until its setter runs. No method here fetches data
 * or notifies observers on a change.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.CommodityDetailsBean;
import com.nn.nnvideo.bean.CommodityTabBean;
import com.nn.nnvideo.bean.DouKlBean;
import com.nn.nnvideo.bean.ParCodeBean;
import com.nn.nnvideo.bean.ProductBean;
import com.nn.nnvideo.bean.TipsDetailsBean;
import com.nn.nnvideo.bean.home.HomeBean;
import com.nn.nnvideo.bean.setting.VersionBean;

import java.util.List;

public class MainModel extends BaseLangViewModel {
    
    private ProductBean goodsDetail;
    private CommodityDetailsBean commodityDetailsBean;
    private VersionBean versionBean;
    private List<ParCodeBean> waterBannerList;
    private List<CommodityTabBean> commodityTabBeans;
    private List<TipsDetailsBean> tipsDetailsBeans;
    private HomeBean homeBean;
    private DouKlBean douKlBean;

    /**
     * homeTagList and bannerList share the ActivityBean type but are separate fields; setting one
     * leaves the other unchanged.
     */
    private List<ActivityBean>  homeTagList;
    private List<ActivityBean>  bannerList;

    private String videoUrl;
    /**
     * Three separate button strings, each with its own getter and setter; this class reads none of
     * them.
     */
    private String easyClipButton;
    private String fragmentClipButton;
    private String materiClipButton;
    /**
     * Only an int; any meaning of its values is left to callers, since nothing here checks or
     * compares it.
     */
    private int resultType;

    /**
     * Returns the stored DouKlBean, the same object last set, or null if none was.
     */
    public DouKlBean getDouKlBean() {
        return douKlBean;
    }

    public void setDouKlBean(DouKlBean douKlBean) {
        this.douKlBean = douKlBean;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    public List<TipsDetailsBean> getTipsDetailsBeans() {
        return tipsDetailsBeans;
    }

    public void setTipsDetailsBeans(List<TipsDetailsBean> tipsDetailsBeans) {
        this.tipsDetailsBeans = tipsDetailsBeans;
    }

    public List<CommodityTabBean> getCommodityTabBeans() {
        return commodityTabBeans;
    }

    public void setCommodityTabBeans(List<CommodityTabBean> commodityTabBeans) {
        this.commodityTabBeans = commodityTabBeans;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by later callers of
     * this getter.
     */
    public List<ParCodeBean> getWaterBannerList() {
        return waterBannerList;
    }

    public void setWaterBannerList(List<ParCodeBean> waterBannerList) {
        this.waterBannerList = waterBannerList;
    }

    public VersionBean getVersionBean() {
        return versionBean;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public List<ActivityBean> getHomeTagList() {
        return homeTagList;
    }

    public void setHomeTagList(List<ActivityBean> homeTagList) {
        this.homeTagList = homeTagList;
    }

    public List<ActivityBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ActivityBean> bannerList) {
        this.bannerList = bannerList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getEasyClipButton() {
        return easyClipButton;
    }

    public void setEasyClipButton(String easyClipButton) {
        this.easyClipButton = easyClipButton;
    }

    public String getFragmentClipButton() {
        return fragmentClipButton;
    }

    public void setFragmentClipButton(String fragmentClipButton) {
        this.fragmentClipButton = fragmentClipButton;
    }

    public String getMateriClipButton() {
        return materiClipButton;
    }

    public void setMateriClipButton(String materiClipButton) {
        this.materiClipButton = materiClipButton;
    }

    public CommodityDetailsBean getCommodityDetailsBean() {
        return commodityDetailsBean;
    }

    public void setCommodityDetailsBean(CommodityDetailsBean commodityDetailsBean) {
        this.commodityDetailsBean = commodityDetailsBean;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    /**
     * goodsDetail is a ProductBean while commodityDetailsBean is a separate CommodityDetailsBean;
     * the two are set independently.
     */
    public ProductBean getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(ProductBean goodsDetail) {
        this.goodsDetail = goodsDetail;
    }
}
