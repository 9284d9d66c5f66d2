/*
 * Serializable data holder for one tab: a background colour string, image URLs for its normal and
 * selected states, an int selection marker and the list of ActivityNewBean items under it. It only
 * stores values; nothing here picks an image from the marker.
 */
package com.nn.nnvideo.bean.home;

import java.io.Serializable;
import java.util.List;

public class ActivityNewTabBean implements Serializable {
    private String bgColor;
    /**
     * An int, not a boolean, and this class puts no range on it.
     */
    private int ifSelected;
    private String imgUrl;
    private String imgUrlSelect;
    private List<ActivityNewBean> themeList;

    public int getIfSelected() {
        return ifSelected;
    }

    public void setIfSelected(int ifSelected) {
        this.ifSelected = ifSelected;
    }

    public String getImgUrlSelect() {
        return imgUrlSelect;
    }

    public void setImgUrlSelect(String imgUrlSelect) {
        this.imgUrlSelect = imgUrlSelect;
    }

    public List<ActivityNewBean> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<ActivityNewBean> themeList) {
        this.themeList = themeList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
