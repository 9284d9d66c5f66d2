/*
 * Read-only pair of an avatar address and a nickname.
 */
package com.nn.nnvideo.bean;

/**
 * 邀请人信息
 */
public class RandomCodeBean {
    private String headUrl;
    private String nickName;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }
}
