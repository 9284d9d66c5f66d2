package com.nn.langsocket;

/**
 * 直播端 socket 服务回调（主线程）
 */
public interface SocketServerI {
    void notifyReceive(String msg);

    /** 控制端连上 / 断开 */
    void notifyConnectState(boolean isConnect);

    /** 服务已开启 / 已关闭 */
    void notifyLiveState(boolean isLive);
}
