/*
 * Fetches share information for a native share started from a web page, using a GET request. The
 * resulting ShareBean is stored in the model and observers are notified with "webViewShareInfo".
 * Empty, error and fail all notify "error". The dataId key is added only when shareId is
 * non-empty, while type is added on every call.
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.nn.nnvideo.bean.ShareBean;
import com.nn.nnvideo.model.WebViewShareModel;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;

import java.util.HashMap;

/**
 * 网页：原生分享时取分享信息
 */
public class WebViewPresenter extends BaseLangPresenter<WebViewShareModel> {

    public WebViewPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> extendsViewModelClass) {
        super(activity, extendsViewModelClass);
    }

    @Override
    public void initModel() {

    }

    public void reqShareInfo(String shareId, String shareType) {
        HashMap<String, Object> map = new HashMap<>();
        if (!BBCUtil.isEmpty(shareId)) {
            map.put("dataId", shareId);
        }
        map.put("type", shareType);
        BBCHttpUtil.getHttp(activity, ApiUtil.ShareLink, map, ShareBean.class, new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean data) {
                model.setShareBean(data);
                model.notifyData("webViewShareInfo");
            }

            @Override
            public void empty() {
                model.notifyData("error");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void fail() {
                model.notifyData("error");
            }
        });
    }
}
