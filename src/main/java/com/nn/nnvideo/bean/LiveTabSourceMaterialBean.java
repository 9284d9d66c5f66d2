/*
 * Material category entry: identity, image, content and type strings plus an integer level. The
 * name, the count and the check flag can be updated by callers.
 */
package com.nn.nnvideo.bean;

/**
 * 素材分类；dlsUserLevel 0 免费 1 会员 2 超级会员
 */
public class LiveTabSourceMaterialBean {
    private String id;
    private String categoryName;
    private String imgUrl;
    private String content;
    private String cateType;
    private String type;
    private int dlsUserLevel;
    private int total;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The name is writable, unlike the other strings, so a caller can relabel the category in
     * place.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCateType() {
        return cateType;
    }

    public String getType() {
        return type;
    }

    public int getDlsUserLevel() {
        return dlsUserLevel;
    }

    public int getTotal() {
        return total;
    }

    /**
     * total has a setter, so callers can update the count without rebuilding the entry.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
