/*
 * Read-only poster set: a share link string and a list of image entries, each wrapping one image
 * address.
 */
package com.nn.nnvideo.bean.good;

import java.util.List;

/**
 * 邀请海报
 */
public class PosterBean {
    private String appsharelink;
    private List<ImageBean> list;

    public String getAppsharelink() {
        return appsharelink;
    }

    public List<ImageBean> getList() {
        return list;
    }

    public static class ImageBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
