/*
 * Fetches a product's details and its dy_password and dy_deeplink values with GET requests, writes
 * each result into the shared ProductModel and then notifies observers with a tag. Both requests
 * send the item id under "itemid". Success stores the data before calling notifyData, so observers
 * read fresh values. Empty, error and fail all collapse to the single tag "error", so the view
 * cannot tell which request failed or why.
 */
package com.nn.nnvideo.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.nn.nnvideo.bean.ProductBean;
import com.nn.nnvideo.model.ProductModel;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品信息页的请求：商品详情、抖音口令
 */
public class ProductPresenter extends BaseLangPresenter<ProductModel> {

    public ProductPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> cls) {
        super(activity, cls);
    }

    @Override
    public void initModel() {
    }

    public void reqProductDetails(String itemid) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemid", itemid);
        BBCHttpUtil.getHttp(activity, ApiUtil.REQ_PRODUCT_DETAILS, params, ProductBean.class, new LangHttpInterface<ProductBean>() {
            @Override
            public void success(ProductBean productBean) {
                // Stored before notifying, because observers handling "reqProductDetails" read the
                // bean back from the model.
                model.setProductBean(productBean);
                model.notifyData("reqProductDetails");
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

    public void reqPossWord(String itemid) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemid", itemid);
        // The reply is parsed as a separate ProductModel instance. Only its two dy_ fields are
        // copied into the presenter's model, so the rest of the shared model, including any stored
        // product bean, is left untouched.
        BBCHttpUtil.getHttp(activity, ApiUtil.REQ_POSSWOR, params, ProductModel.class, new LangHttpInterface<ProductModel>() {
            @Override
            public void success(ProductModel model1) {
                model.setDy_password(model1.getDy_password());
                model.setDy_deeplink(model1.getDy_deeplink());
                model.notifyData("reqPossWord");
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
