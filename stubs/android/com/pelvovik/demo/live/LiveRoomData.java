// Stand-in for the video SDK: what the live room shows (scenes, portrait layer, music, filter, subtitle).
package com.pelvovik.demo.live;

import com.pelvovik.model.BeautyFaceInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vecore.models.VisualFilterConfig;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomData {
    private final List<Scene> mSceneList = new ArrayList<>();
    /**
     * 人像（摄像头画面）图层
     */
    private final CollageInfo mCollageInfo = new CollageInfo(new MediaObject(), "camera");
    private SoundInfo mMusic;
    /**
     * 滤镜叠加色，0 为原图
     */
    private int mFilterColor;
    /**
     * 抠像：只留人像
     */
    private boolean mSegment, mFrontCamera = true;
    private String mSubtitle;

    public void freshBeauty(VisualFilterConfig.SkinBeauty beauty) {
    }

    public void freshFiveSense(float bigEyes, float faceLift, BeautyFaceInfo info) {
    }

    public SoundInfo getMusic() {
        return mMusic;
    }

    void setMusic(SoundInfo music) {
        mMusic = music;
    }

    public int getFilterColor() {
        return mFilterColor;
    }

    public void setFilterColor(int color) {
        mFilterColor = color;
    }

    public boolean isSegment() {
        return mSegment;
    }

    public void setSegment(boolean segment) {
        mSegment = segment;
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public CollageInfo getCollageInfo() {
        return mCollageInfo;
    }

    public List<Scene> getSceneList() {
        return mSceneList;
    }
}
