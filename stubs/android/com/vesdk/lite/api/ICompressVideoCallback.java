// Stand-in for the video SDK: compress listener.
package com.vesdk.lite.api;

public interface ICompressVideoCallback {
    void onCompressStart();

    void onProgress(int progress, int max);

    void onCompressError(String error);

    void onCompressComplete(String path);
}
