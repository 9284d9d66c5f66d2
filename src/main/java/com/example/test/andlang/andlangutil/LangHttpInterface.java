/*
 * Callback for a network request's four outcomes.
 */
package com.example.test.andlang.andlangutil;

/**
 * 网络请求回调
 */
public interface LangHttpInterface<T> {
    void success(T response);

    void empty();

    void error();

    void fail();
}
