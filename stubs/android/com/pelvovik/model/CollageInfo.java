// Stand-in for the video SDK: a layer (picture in picture) of the live room.
package com.pelvovik.model;

import com.vecore.models.MediaObject;

public class CollageInfo {
    private final MediaObject mMedia;
    private int mId;
    private boolean mHide;

    public CollageInfo(MediaObject media, String name) {
        mMedia = media;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public boolean isHide() {
        return mHide;
    }

    public void setHide(boolean hide) {
        mHide = hide;
    }

    public MediaObject getMediaObject() {
        return mMedia;
    }
}
