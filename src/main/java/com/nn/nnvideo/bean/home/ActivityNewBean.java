/*
 * Serializable block of a background color string and an image list. Its element type also
 * implements Serializable, so the block survives Java serialization when the list implementation
 * does too.
 */
package com.nn.nnvideo.bean.home;

import java.io.Serializable;
import java.util.List;

public class ActivityNewBean implements Serializable {
    private String bgColor;
    private List<ActivityitemitemBean> detailList;

    public String getBgColor() {
        return bgColor;
    }

    public List<ActivityitemitemBean> getDetailList() {
        return detailList;
    }
}
