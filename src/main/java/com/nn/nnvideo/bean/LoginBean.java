/*
 * Login result in which id, mobile number and token are read-only; only the integer symbol can be
 * reassigned.
 */
package com.nn.nnvideo.bean;

/**
 * 登录结果；symbol 为登录后的去向标记
 */
public class LoginBean {
    private String id;
    private String mobile;
    /**
     * The token is kept exactly as stored, with no validation in this class.
     */
    private String token;
    private int symbol;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public int getSymbol() {
        return symbol;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }
}
