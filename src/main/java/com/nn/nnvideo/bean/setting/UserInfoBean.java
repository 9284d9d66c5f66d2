/*
 * Read-only user profile: an integer level, avatar, names, an integer sex, an introduction,
 * mobile, group name, invite code and three amount strings.
 */
package com.nn.nnvideo.bean.setting;

/**
 * ifBillVip：0 注册用户 1 会员 2 超级会员 3 认证主播
 */
public class UserInfoBean {
    /**
     * Read as a plain int with no range check, so values outside those listed above pass through
     * unchanged.
     */
    private int ifBillVip;
    private String headUrl;
    private String nickName;
    private String userName;
    /**
     * Integer code; the class defines no mapping for its values.
     */
    private int sex;
    private String inturduce;
    private String mobile;
    private String groupUserName;
    private String randomCode;
    /**
     * All three amounts are Strings, so sums or comparisons need parsing and can fail on null or
     * non-numeric text.
     */
    private String douyinPreAmount;
    private String douyinCashAmount;
    private String douyinTotalAmount;

    public int getIfBillVip() {
        return ifBillVip;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public int getSex() {
        return sex;
    }

    public String getInturduce() {
        return inturduce;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public String getDouyinPreAmount() {
        return douyinPreAmount;
    }

    public String getDouyinCashAmount() {
        return douyinCashAmount;
    }

    public String getDouyinTotalAmount() {
        return douyinTotalAmount;
    }
}
