// Stand-in for the video SDK: what the live room shows (scenes, portrait layer, music, beauty).
package com.pelvovik.demo.live;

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
    private VisualFilterConfig.SkinBeauty mBeauty;

    public void freshBeauty(VisualFilterConfig.SkinBeauty beauty) {
        mBeauty = beauty;
    }

    public SoundInfo getMusic() {
        return mMusic;
    }

    public CollageInfo getCollageInfo() {
        return mCollageInfo;
    }

    public List<Scene> getSceneList() {
        return mSceneList;
    }
}
