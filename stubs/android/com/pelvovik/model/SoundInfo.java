// Stand-in for the video SDK: a music of the live room.
package com.pelvovik.model;

public class SoundInfo {
    private final String mName;
    private int mMixFactor = 100;

    public SoundInfo(String name, String path) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public int getMixFactor() {
        return mMixFactor;
    }

    public void setMixFactor(int mixFactor) {
        mMixFactor = mixFactor;
    }
}
