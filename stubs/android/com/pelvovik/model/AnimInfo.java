// Stand-in for the video SDK: an animation of the live room.
package com.pelvovik.model;

public class AnimInfo {
    private final String mName;

    public AnimInfo(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
