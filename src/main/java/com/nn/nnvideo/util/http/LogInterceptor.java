/*
 * Logs each request through the OkHttp chain: method and URL before it is sent, status code and
 * URL after the response returns, under the tag given at construction.
 */
package com.nn.nnvideo.util.http;

import com.example.test.andlang.util.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求地址和返回状态
 */
public class LogInterceptor implements Interceptor {
    private final String tag;

    public LogInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.d(tag, request.method() + " " + request.url());
        // If proceed throws, the exception passes through and only the first line is logged.
        Response response = chain.proceed(request);
        LogUtil.d(tag, response.code() + " " + request.url());
        return response;
    }
}
