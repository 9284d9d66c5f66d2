/*
 * Application class built on the video app base class that also holds two static values shared
 * between screens.
 */
package com.nn.nnvideo;

import com.nn.rdtdvideo.RdtdVideoApp;

public class MyApp extends RdtdVideoApp {
    //剪切板里的邀请码（含 nnInvite），注册页读取
    public static String nnInviteCode = "";
    //H5 支付成功，首页回来时刷新
    public static boolean isPaySuccess;
}
