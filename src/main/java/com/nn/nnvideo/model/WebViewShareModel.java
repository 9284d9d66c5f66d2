/*
 * Stores the share information for a web page, set by a reply and read back unchanged.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.ShareBean;

/**
 * 网页的分享信息
 */
public class WebViewShareModel extends BaseLangViewModel {
    private ShareBean shareBean;

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }
}
