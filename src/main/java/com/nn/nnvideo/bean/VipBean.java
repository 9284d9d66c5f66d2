/*
 * Declares no fields or methods, so it holds no data.
 */
package com.nn.nnvideo.bean;

public class VipBean {
}
