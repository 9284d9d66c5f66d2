/*
 * Base for single-video screens: subclasses supply the player and an option builder.
 * initVideoBuilderMode applies the builder to that player and creates the orientation helper.
 * playVideo starts whatever the player was configured with and sets isPlay, so calling
 * initVideoBuilderMode first is what applies the subclass's options.
 */
package com.nn.nnvideo.base;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 单个视频播放页的基类：子类给出播放器和播放参数
 */
public abstract class BaseVideoActivity<P extends BaseLangPresenter, T extends StandardGSYVideoPlayer> extends BaseLangActivity<P> {
    protected OrientationUtils orientationUtils;
    protected boolean isPlay;
    protected boolean isPause;

    public abstract void clickForFullScreen();

    /**
     * 是否随手机旋转
     */
    public abstract boolean getDetailOrientationRotateAuto();

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * 把播放参数用到播放器上
     */
    public void initVideoBuilderMode() {
        orientationUtils = new OrientationUtils(this);
        // Each getter is called again later by playVideo, so getGSYVideoPlayer has to return the
        // same instance every time or the configured player is not the one started.
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    public void playVideo() {
        getGSYVideoPlayer().startPlayLogic();
        isPlay = true;
    }
}
