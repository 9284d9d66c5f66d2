/*
 * Empty type with no fields or methods.
 */
package com.nn.rdtdvideo.bean;

public class TextStyleBean {
}
