/*
 * Operations on a live room, covering streaming, view lists, sound, preview, animations,
 * materials, music and trajectory state. Both sides call the same methods, so one caller can drive
 * either side.
 */
package com.nn.nnvideo.myinterface;

import com.nn.nnvideo.bean.MaterialPicBean;
import com.nn.rdtdvideo.bean.LiveViewBean;
import com.nn.rdtdvideo.live.TransitionAnimationI;
import java.util.List;

/**
 * 直播间的操作，由直播间与遥控端各自实现
 */
public interface NNLiveRoomI {
    void startPushLive(String url);

    void refreshView(List<LiveViewBean> liveViewBeans);

    /**
     * This is the only method that returns data: the current LiveViewBean list, the same element
     * type that refreshView accepts.
     */
    List<LiveViewBean> getLiveViewList();

    void setVoice(int type);

    void liveStartOrStop();

    void preview();

    void loadAnimationData(TransitionAnimationI transitionAnimationI);

    void test();

    void onClickSign(int signAction, int signId, int signFunction);

    void doAnimation(int type, int pos, boolean isDelay);

    void addCollage(MaterialPicBean materialPicBean);

    void addSticker(MaterialPicBean materialPicBean);

    void addMusic(String name, String url);

    void trajectoryState(boolean trajectory);
}
