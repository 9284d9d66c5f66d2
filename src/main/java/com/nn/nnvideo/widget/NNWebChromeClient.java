package com.nn.nnvideo.widget;

import com.example.test.andlang.widget.MyWebChromeClient;

/**
 * 应用网页用的 WebChromeClient：网页选文件交给 setWebCall 设置的回调
 */
public class NNWebChromeClient extends MyWebChromeClient {
}
