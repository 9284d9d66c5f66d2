/*
 * Holds a banner link and image address, both settable, plus a list of tags that can only be read.
 */
package com.nn.nnvideo.bean;

import java.util.List;

public class ActivityBean {
    private String adrUrl;
    private String imgUrl;
    private List<HomeTabBean> themeTags;

    public String getAdrUrl() {
        return adrUrl;
    }

    public void setAdrUrl(String adrUrl) {
        this.adrUrl = adrUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller reach this bean;
     * null when no tags were set.
     */
    public List<HomeTabBean> getThemeTags() {
        return themeTags;
    }

    /**
     * Tag entry with an id and a display name, both read-only.
     */
    public static class HomeTabBean {
        private String id;
        private String tagName;

        public String getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
