package com.nn.nnvideo.myinterface;

/**
 * 上传结果：returnUrl 为文件地址，number 为上传时传入的序号
 */
public interface UpVideoI {
    void success(String returnUrl, int number);
}
