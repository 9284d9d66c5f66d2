// Stand-in for the video SDK: the live room's state (background, layers, music, recorder: clips timed, no camera frames).
package com.pelvovik.demo.live;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.SoundInfo;
import com.vecore.VirtualVideo;
import com.vecore.models.MediaObject;
import com.vecore.models.Scene;
import com.vecore.recorder.api.RecorderCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveRoomViewModel extends ViewModel {
    private final LiveRoomData mLiveRoomData = new LiveRoomData();
    private final List<CollageInfo> mBgCollages = new ArrayList<>();
    /**
     * 已录制片段的时长（秒）
     */
    private final List<Float> mClips = new ArrayList<>();
    private final MutableLiveData<String> mStatueLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mRecorderData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mRecorderStatueData = new MutableLiveData<>();
    private boolean mCloseCamera;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 正在录制的片段已录秒数
     */
    private int mCurrent;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mCurrent++;
            mRecorderStatueData.setValue(2);
            mHandler.postDelayed(this, 1000);
        }
    };

    public boolean isCloseCamera() {
        return mCloseCamera;
    }

    public void setCloseCamera(boolean closeCamera) {
        mCloseCamera = closeCamera;
    }

    public LiveRoomData getLiveRoomData() {
        return mLiveRoomData;
    }

    /**
     * 背景：每个媒体一个场景
     */
    public void setAspMediaList(List<MediaObject> list) {
        List<Scene> scenes = mLiveRoomData.getSceneList();
        scenes.clear();
        for (MediaObject media : list) {
            Scene scene = VirtualVideo.createScene();
            scene.addMedia(media);
            scenes.add(scene);
        }
    }

    public void addBgCollageItem(CollageInfo info) {
        mBgCollages.add(info);
    }

    public void removeBgCollageItem(CollageInfo info) {
        mBgCollages.remove(info);
    }

    /**
     * 图层，按绘制顺序（后面的在上层）
     */
    public List<CollageInfo> getBgCollageList() {
        return mBgCollages;
    }

    /**
     * null：不要音乐
     */
    public void setMusic(SoundInfo music) {
        mLiveRoomData.setMusic(music);
        mStatueLiveData.setValue("music");
    }

    public void startRecorder() {
        RecorderCore.setRecording(true);
        mRecorderStatueData.setValue(1);
        mHandler.postDelayed(mTick, 1000);
    }

    public void stopRecorder() {
        mHandler.removeCallbacks(mTick);
        RecorderCore.setRecording(false);
        mClips.add((float) mCurrent);
        mCurrent = 0;
        mRecorderData.setValue(mClips.size());
        mRecorderStatueData.setValue(0);
    }

    public void clearRecorder() {
        mClips.clear();
        mRecorderData.setValue(0);
    }

    /**
     * "music"：音乐已更换
     */
    public LiveData<String> getStatueLiveData() {
        return mStatueLiveData;
    }

    /**
     * 片段数
     */
    public LiveData<Integer> getRecorderData() {
        return mRecorderData;
    }

    /**
     * 2：录制时间更新，其它：录制状态改变
     */
    public LiveData<Integer> getRecorderStatueData() {
        return mRecorderStatueData;
    }

    public void deleteRecorder() {
        if (!mClips.isEmpty()) {
            mClips.remove(mClips.size() - 1);
        }
        mRecorderData.setValue(mClips.size());
    }

    public String getRecorderDuration() {
        float seconds = mCurrent;
        for (float clip : mClips) {
            seconds += clip;
        }
        return String.format(Locale.US, "%02d:%02d", (int) seconds / 60, (int) seconds % 60);
    }

    public String getFps() {
        return "0fps";
    }

    @Override
    protected void onCleared() {
        mHandler.removeCallbacks(mTick);
        RecorderCore.setRecording(false);
    }
}
