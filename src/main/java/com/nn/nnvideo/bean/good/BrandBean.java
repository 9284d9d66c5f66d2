/*
 * Brand category entry whose id and name can be set, while the banner image address is read-only.
 */
package com.nn.nnvideo.bean.good;

public class BrandBean {
    private String id;
    private String categoryName;
    private String bannerImgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * No setter exists for the banner address, so it keeps its first value.
     */
    public String getBannerImgUrl() {
        return bannerImgUrl;
    }
}
