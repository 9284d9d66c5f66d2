/*
 * Holds source-material state for a view model as plain fields on top of BaseLangViewModel: six
 * LiveTabSourceMaterialBean lists, a list and a result list with a total and next-page flag,
 * several MaterialPicBean lists, a banner list, an id, an outIp string and VIP and user info
 * beans. Each getter returns exactly what its setter last stored, with no copying, checks or
 * defaults, so lists are shared with whoever set them and start null. Nothing here loads pages or
 * keeps total in step with list.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.bean.MaterialPicBean;
import com.nn.nnvideo.bean.VipBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;

import java.util.List;

public class SourceMaterialModel extends BaseLangViewModel {
    /**
     * Six lists share the LiveTabSourceMaterialBean type but are independent; setting one never
     * touches another.
     */
    private List<LiveTabSourceMaterialBean> liveTabBeans;
    private List<LiveTabSourceMaterialBean> liveEditBeans;
    private List<LiveTabSourceMaterialBean> expandTabBeans;
    private List<LiveTabSourceMaterialBean> pendantTabBeans;
    private List<LiveTabSourceMaterialBean> liveMaterialPlantBeans;
    private List<LiveTabSourceMaterialBean> liveMaterialVRBeans;
    private List<MaterialPicBean> picDetailsBean;
    /**
     * total is an int set independently of the list's size; this class never compares or derives
     * one from the other.
     */
    private int total;
    private boolean hasNextPage;//是否有下一页
    private String id;
    /**
     * list and result hold the same element type but are separate fields with separate getters.
     */
    private List<LiveTabSourceMaterialBean> list;
    private List<LiveTabSourceMaterialBean> result;
    /**
     * Capitalised field name; its accessors are getRearViewPic and setRearViewPic.
     */
    private List<MaterialPicBean> RearViewPic;
    private List<ActivityBean> bannerList;
    private List<MaterialPicBean> prospectPic;
    private List<MaterialPicBean> addSourceData;
    /**
     * Stored as a plain String; nothing here checks its format.
     */
    private String outIp;
    private VipBean vipBean;
    private UserInfoBean userInfoBean;

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public VipBean getVipBean() {
        return vipBean;
    }

    public void setVipBean(VipBean vipBean) {
        this.vipBean = vipBean;
    }

    public String getOutIp() {
        return outIp;
    }

    public void setOutIp(String outIp) {
        this.outIp = outIp;
    }

    public List<MaterialPicBean> getAddSourceData() {
        return addSourceData;
    }

    public void setAddSourceData(List<MaterialPicBean> addSourceData) {
        this.addSourceData = addSourceData;
    }

    public List<LiveTabSourceMaterialBean> getLiveEditBeans() {
        return liveEditBeans;
    }

    public void setLiveEditBeans(List<LiveTabSourceMaterialBean> liveEditBeans) {
        this.liveEditBeans = liveEditBeans;
    }

    /**
     * id is a String stored as given, null until set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public List<MaterialPicBean> getPicDetailsBean() {
        return picDetailsBean;
    }

    public void setPicDetailsBean(List<MaterialPicBean> picDetailsBean) {
        this.picDetailsBean = picDetailsBean;
    }

    public List<LiveTabSourceMaterialBean> getExpandTabBeans() {
        return expandTabBeans;
    }

    public void setExpandTabBeans(List<LiveTabSourceMaterialBean> expandTabBeans) {
        this.expandTabBeans = expandTabBeans;
    }

    public List<LiveTabSourceMaterialBean> getPendantTabBeans() {
        return pendantTabBeans;
    }

    public void setPendantTabBeans(List<LiveTabSourceMaterialBean> pendantTabBeans) {
        this.pendantTabBeans = pendantTabBeans;
    }

    public List<MaterialPicBean> getProspectPic() {
        return prospectPic;
    }

    public void setProspectPic(List<MaterialPicBean> prospectPic) {
        this.prospectPic = prospectPic;
    }

    public List<MaterialPicBean> getRearViewPic() {
        return RearViewPic;
    }

    /**
     * The parameter's lower-case name differs from the field's, so the bare assignment reaches the
     * field without this.
     */
    public void setRearViewPic(List<MaterialPicBean> rearViewPic) {
        RearViewPic = rearViewPic;
    }

    /**
     * Returns 0 until setTotal runs.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LiveTabSourceMaterialBean> getList() {
        return list;
    }

    public void setList(List<LiveTabSourceMaterialBean> list) {
        this.list = list;
    }

    /**
     * Defaults to false until set, so before any page has been stored a caller reads false here.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<LiveTabSourceMaterialBean> getResult() {
        return result;
    }

    public void setResult(List<LiveTabSourceMaterialBean> result) {
        this.result = result;
    }

    public List<ActivityBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ActivityBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Returns the stored reference, so edits to the returned list also change what later calls
     * see.
     */
    public List<LiveTabSourceMaterialBean> getLiveTabBeans() {
        return liveTabBeans;
    }

    public void setLiveTabBeans(List<LiveTabSourceMaterialBean> liveTabBeans) {
        this.liveTabBeans = liveTabBeans;
    }

    public List<LiveTabSourceMaterialBean> getLiveMaterialPlantBeans() {
        return liveMaterialPlantBeans;
    }

    public void setLiveMaterialPlantBeans(List<LiveTabSourceMaterialBean> liveMaterialPlantBeans) {
        this.liveMaterialPlantBeans = liveMaterialPlantBeans;
    }

    public List<LiveTabSourceMaterialBean> getLiveMaterialVRBeans() {
        return liveMaterialVRBeans;
    }

    public void setLiveMaterialVRBeans(List<LiveTabSourceMaterialBean> liveMaterialVRBeans) {
        this.liveMaterialVRBeans = liveMaterialVRBeans;
    }
}
