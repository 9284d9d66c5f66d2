/*
 * Callback for automatic editing: results, failures and download progress.
 */
package com.nn.rdtdvideo;

/**
 * 自动剪辑回调：success 返回输出视频路径
 */
public interface AutoVideoI {
    void success(String outVideoPath);

    void fail(String msg);

    void downFile(int progress);
}
