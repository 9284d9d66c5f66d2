/*
 * Material item holding a url, a name, a cover, chroma settings and a nested list of items of this
 * same class. url, name, optionType and choose can be changed after creation. getShowImgUrl
 * chooses what to display: the cover when present, otherwise the material url.
 */
package com.nn.nnvideo.bean;

import java.util.List;

/**
 * 素材；optionType -1 为本地文件，chromeMode -1 为默认抠像
 */
public class MaterialPicBean {
    private String id;
    private String url;
    private String videoName;
    private String categoryName;
    private String coverImgUrl;
    private String chromeColor;
    private int chromeMode;
    private int optionType;
    private int cateType;
    /**
     * Nested items of this same class, so the data can form a tree; null when none were set.
     */
    private List<MaterialPicBean> fontEffectsUserList;
    /**
     * Selection flag with its own setter, independent of the material fields.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    /**
     * 封面，没有封面时用素材本身
     */
    public String getShowImgUrl() {
        // A null or empty cover falls back to url. Cover "" with url "a.png" gives "a.png", and
        // cover "b.jpg" gives "b.jpg". If both are absent, the null url is returned.
        return coverImgUrl == null || coverImgUrl.isEmpty() ? url : coverImgUrl;
    }

    public String getChromeColor() {
        return chromeColor;
    }

    public int getChromeMode() {
        return chromeMode;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public int getCateType() {
        return cateType;
    }

    public List<MaterialPicBean> getFontEffectsUserList() {
        return fontEffectsUserList;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
