/*
 * Read-only wrapper around a single string value.
 */
package com.nn.nnvideo.bean;

public class DiscountCodeBean {
    private String value;

    public String getValue() {
        return value;
    }
}
