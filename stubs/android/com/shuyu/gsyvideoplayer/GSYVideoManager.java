// Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared player, acting on the player view that plays now (no decoding).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;
    private StandardGSYVideoPlayer mPlayer;//正在使用播放器的视图

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    // 新视图开始播放时，原来的视图停下
    public void setPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = mPlayer;
        mPlayer = player;
        if (old != null && old != player) {
            old.release();
        }
    }

    public StandardGSYVideoPlayer getPlayer() {
        return mPlayer;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.getCurrentState() == StandardGSYVideoPlayer.STATE_PLAYING;
    }

    public void pause() {
        if (mPlayer != null) {
            mPlayer.onVideoPause();
        }
    }

    public void start() {
        if (mPlayer != null) {
            mPlayer.onVideoResume(false);
        }
    }

    // 本替身不打开全屏窗口，所以没有可退出的全屏
    public static boolean backFromWindowFull(Activity activity) {
        return false;
    }

    public static void onPause() {
        instance().pause();
    }

    public static void onResume() {
        instance().start();
    }

    public static void releaseAllVideos() {
        if (instance().mPlayer != null) {
            instance().mPlayer.release();
        }
    }
}
