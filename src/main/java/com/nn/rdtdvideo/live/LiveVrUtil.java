/*
 * Sets or clears the video view's VR media; the Scene overload passes on that scene's first media
 * object, and clearVRView passes null.
 */
package com.nn.rdtdvideo.live;

import com.nn.rdtdvideo.LiveRoomBaseActivity;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;

/**
 * 全景背景的显示
 */
public class LiveVrUtil {

    public static void loadVR(LiveRoomBaseActivity activity, Scene scene) {
        loadVR(activity, scene.getAllMedia().get(0));
    }

    public static void loadVR(LiveRoomBaseActivity activity, MediaObject mediaObject) {
        activity.getmVirtualVideoView().setVRMedia(mediaObject);
    }

    public static void clearVRView(LiveRoomBaseActivity activity) {
        activity.getmVirtualVideoView().setVRMedia(null);
    }
}
