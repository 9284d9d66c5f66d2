/*
 * Holds one product's details together with two text values for that product, each kept in its own
 * field.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.ProductBean;

/**
 * 商品信息页：商品详情和抖音口令/链接（口令接口直接解析成本类）
 */
public class ProductModel extends BaseLangViewModel {
    private ProductBean productBean;
    /**
     * If a reply is parsed straight into this class by field name, renaming these fields would
     * leave them null after parsing.
     */
    private String dy_password;
    private String dy_deeplink;

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public String getDy_password() {
        return dy_password;
    }

    public void setDy_password(String dy_password) {
        this.dy_password = dy_password;
    }

    public String getDy_deeplink() {
        return dy_deeplink;
    }

    public void setDy_deeplink(String dy_deeplink) {
        this.dy_deeplink = dy_deeplink;
    }
}
