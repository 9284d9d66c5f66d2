/*
 * Callback for an HTTP response's JSON, its cache and error flags, and a message.
 */
package com.example.test.andlang.http;

public interface HttpCallback {
    void onResponse(String json, boolean isCache, boolean isError, String msg);
}
