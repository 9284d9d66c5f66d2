/*
 * Read-only device state: an integer status plus key, bind time, end date and account id strings.
 * bindTime is a String, so time arithmetic needs parsing first.
 */
package com.nn.nnvideo.bean.setting;

/**
 * 设备激活状态：status 0 未激活 1 已激活 2 已过期；bindTime 为秒级时间戳
 */
public class DyDeviceStateBean {
    private int status;
    private String cdKey;
    private String bindTime;
    private String endDate;
    private String tikTokId;

    public int getStatus() {
        return status;
    }

    public String getCdKey() {
        return cdKey;
    }

    public String getBindTime() {
        return bindTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTikTokId() {
        return tikTokId;
    }
}
