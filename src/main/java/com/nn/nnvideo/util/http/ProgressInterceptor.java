/*
 * Sits in the shared client after LogInterceptor; it passes each request on and returns the
 * response untouched.
 */
package com.nn.nnvideo.util.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 上传下载进度拦截；没有监听进度的地方，原样放行
 */
public class ProgressInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
