package com.nn.langsocket;

/**
 * 控制端 socket 回调（主线程）
 */
public interface SocketClientI {
    void notifyReceive(String msg);

    /** 连接成功 / 失败 */
    void notifyConnectState(boolean isConnect);

    void notifyDisconnect(Exception e);
}
