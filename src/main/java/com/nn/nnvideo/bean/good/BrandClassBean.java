/*
 * Both the outer class and the nested class declare no members.
 */
package com.nn.nnvideo.bean.good;

public class BrandClassBean {

    public static class BrandClassItemBean {
    }
}
