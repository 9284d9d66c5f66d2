// Stand-in for the video SDK: the live stream push (keeps the address and the push state; sends no stream).
package com.pelvovik.demo.live;

public class LivePushHandler {
    private String mUrl;
    private boolean mPushing;

    /**
     * 推流地址
     */
    public void start(String url) {
        mUrl = url;
    }

    public void startPush() {
        mPushing = mUrl != null;
    }

    public void stop() {
        mPushing = false;
    }

    public boolean isPushing() {
        return mPushing;
    }

    public String getUrl() {
        return mUrl;
    }
}
