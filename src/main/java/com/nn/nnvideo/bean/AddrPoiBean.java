/*
 * Read-only holder for a suggestion: a name plus an address of unconstrained type.
 */
package com.nn.nnvideo.bean;

/**
 * 地址联想结果；address 可能不是字符串，调用方先判断类型
 */
public class AddrPoiBean {
    private Object address;
    private String name;

    public Object getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
