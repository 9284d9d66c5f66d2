/*
 * Read-only holder for an app version check: an update flag, a version name, description text and
 * a download address, exposed only through getters.
 */
package com.nn.nnvideo.bean.setting;

/**
 * 版本信息；updateFlag 0 无更新
 */
public class VersionBean {
    private int updateFlag;
    private String versionName;
    private String content;
    private String downloadUrl;

    public int getUpdateFlag() {
        return updateFlag;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
