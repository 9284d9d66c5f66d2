// Stand-in for the video SDK: a music of the live room.
package com.pelvovik.model;

public class SoundInfo {
    private String mName;
    private int mMixFactor = 100;

    public String getName() {
        return mName;
    }

    public void setMixFactor(int mixFactor) {
        mMixFactor = mixFactor;
    }
}
