/*
 * Plays one video, given by the intent's "videoUrl" extra, in a looping player. initData runs
 * after initView has found video_player, which setLooping and playVideo both use. The lifecycle
 * hooks pause and resume the shared GSYVideoManager along with the activity and release the player
 * on destroy. The full-screen click does nothing and automatic rotation is reported as off.
 */
package com.nn.nnvideo.ui.fun;

import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseVideoActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.nn.nnvideo.widget.SampleCoerVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.Observable;

/**
 * 播放链接里的视频（gotype=1），循环播放
 */
public class VideoSimpleActivity extends BaseVideoActivity<BaseLangPresenter, SampleCoerVideo> {
    private SampleCoerVideo video_player;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_simple;
    }

    @Override
    public void initView() {
        initTitleBar(true, getResources().getString(R.string.app_name));
        video_player = findViewById(R.id.video_player);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        initVideoBuilderMode();
        video_player.setLooping(true);
        playVideo();
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public SampleCoerVideo getGSYVideoPlayer() {
        return video_player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // setCacheWithPlay(true) lets the player cache the stream while it plays, and the URL is
        // read from the intent each time a builder is requested.
        return new GSYVideoOptionBuilder().setUrl(getIntent().getStringExtra("videoUrl")).setCacheWithPlay(true).setVideoTitle(" ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy, so the player view found in initView is freed when the
        // activity ends.
        video_player.release();
    }
}
