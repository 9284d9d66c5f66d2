/*
 * Each call to A returns a new zero-length byte array.
 */
package com.nn.rdtdvideo.util;

/**
 * 美颜/AR 授权包。这里没有授权数据：返回空的字节数组
 */
public class Authpack {
    public static byte[] A() {
        return new byte[0];
    }
}
