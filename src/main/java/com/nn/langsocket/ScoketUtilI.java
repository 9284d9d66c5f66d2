package com.nn.langsocket;

/**
 * 本机 IP 查询结果
 */
public interface ScoketUtilI {
    void getIpResult(String ip);

    void getIpError(String error);
}
