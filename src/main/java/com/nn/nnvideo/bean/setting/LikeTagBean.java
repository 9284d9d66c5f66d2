/*
 * Read-only tag choice: a string id and a category name.
 */
package com.nn.nnvideo.bean.setting;

public class LikeTagBean {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
