/*
 * Read-only holder for a single upload address string.
 */
package com.nn.nnvideo.bean;

/**
 * 上传凭证：文件传到 uploadUrl
 */
public class OssTokenBean {
    private String uploadUrl;

    public String getUploadUrl() {
        return uploadUrl;
    }
}
