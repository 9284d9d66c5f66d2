/*
 * Carries the settings screen's data: device state, user info, an uploaded image address, version
 * info, a tag list and a cancel-account result. The same class also receives the authorization
 * reply, whose two booleans say whether each platform is authorized. Every field is stored by
 * reference and returned unchanged, and the object fields stay null until they are set.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.setting.CancelAccountBean;
import com.nn.nnvideo.bean.setting.DyDeviceStateBean;
import com.nn.nnvideo.bean.setting.LikeTagBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.bean.setting.VersionBean;

import java.util.List;

/**
 * 设置页的数据；也是 /pushVideo/ifAuthorize 的返回（douyin、kuaishou 是否已授权）
 */
public class SettingModel extends BaseLangViewModel {
    private DyDeviceStateBean dyDeviceStateBean;
    private UserInfoBean userInfoBean;
    /**
     * Address of an uploaded image, stored so the screen can read it after the upload reply
     * arrives.
     */
    private String upImgUrl;
    /**
     * Version check result; an updateFlag of 0 means there is no update.
     */
    private VersionBean versionBean;
    private List<LikeTagBean> likeTagBeanList;
    /**
     * Cancel-account reply, kept under the generic name result.
     */
    private CancelAccountBean result;
    /**
     * Primitive booleans start false, so a platform reads as not authorized until the value is set
     * or filled from a reply.
     */
    private boolean douyin;
    private boolean kuaishou;

    public DyDeviceStateBean getDyDeviceStateBean() {
        return dyDeviceStateBean;
    }

    public void setDyDeviceStateBean(DyDeviceStateBean dyDeviceStateBean) {
        this.dyDeviceStateBean = dyDeviceStateBean;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public VersionBean getVersionBean() {
        return versionBean;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public List<LikeTagBean> getLikeTagBeanList() {
        return likeTagBeanList;
    }

    public void setLikeTagBeanList(List<LikeTagBean> likeTagBeanList) {
        this.likeTagBeanList = likeTagBeanList;
    }

    public CancelAccountBean getResult() {
        return result;
    }

    public void setResult(CancelAccountBean result) {
        this.result = result;
    }

    public boolean isDouyin() {
        return douyin;
    }

    public void setDouyin(boolean douyin) {
        this.douyin = douyin;
    }

    public boolean isKuaishou() {
        return kuaishou;
    }

    public void setKuaishou(boolean kuaishou) {
        this.kuaishou = kuaishou;
    }
}
