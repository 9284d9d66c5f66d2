/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.nn.nnvideo.bean;

public class PlatformVideoBean {
}
