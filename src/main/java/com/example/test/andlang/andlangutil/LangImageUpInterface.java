/*
 * Callback that receives an uploaded image's URL.
 */
package com.example.test.andlang.andlangutil;

/**
 * 图片上传回调
 */
public interface LangImageUpInterface {
    void success(String url);
}
