/*
 * Read-only category tab: a string id plus a display name.
 */
package com.nn.nnvideo.bean;

public class CommodityTabBean {
    private String category_id;
    private String name;

    public String getCategory_id() {
        return category_id;
    }

    public String getName() {
        return name;
    }
}
