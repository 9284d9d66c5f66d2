/*
 * Keeps the results of login and registration requests that LoginPresenter stores before it
 * signals each tag.
 */
package com.nn.nnvideo.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.nn.nnvideo.bean.DiscountCodeBean;
import com.nn.nnvideo.bean.LoginBean;
import com.nn.nnvideo.bean.RandomCodeBean;

import java.util.List;

/**
 * 登录、注册的数据
 */
public class LoginModel extends BaseLangViewModel {
    /**
     * Set by every successful login reply, including one without a token, so it is already present
     * when "reqCodeLoginYh" fires.
     */
    private LoginBean loginBean;
    /**
     * A list despite the singular name; it is filled from the parameter-code request with type 8.
     */
    private List<DiscountCodeBean> discountCodeBean;
    //邀请人，null 表示没有找到
    private RandomCodeBean randomCodeBean;

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public List<DiscountCodeBean> getDiscountCodeBean() {
        return discountCodeBean;
    }

    public void setDiscountCodeBean(List<DiscountCodeBean> discountCodeBean) {
        this.discountCodeBean = discountCodeBean;
    }

    public RandomCodeBean getRandomCodeBean() {
        return randomCodeBean;
    }

    public void setRandomCodeBean(RandomCodeBean randomCodeBean) {
        this.randomCodeBean = randomCodeBean;
    }
}
