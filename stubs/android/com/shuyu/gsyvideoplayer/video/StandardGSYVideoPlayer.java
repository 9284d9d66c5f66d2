// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a player view that keeps its URL, cover and state and reports through VideoAllCallBack (no decoding).
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_ERROR = 4;

    protected String mUrl;
    protected String mTitle;
    protected int mCurrentState = STATE_IDLE;
    protected View mThumbImageView;
    protected VideoAllCallBack mVideoAllCallBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 点击画面空白处
        setOnClickListener(v -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
            }
        });
    }

    // 不解码也不下载，cacheWithPlay 无作用
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mCurrentState = STATE_IDLE;
        return true;
    }

    // 封面铺满画面
    public void setThumbImageView(View view) {
        if (mThumbImageView != null) {
            removeView(mThumbImageView);
        }
        mThumbImageView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * Looping is ignored in this stub, unlike GSYVideoPlayer, which restarts a looping video at
     * its end; here no end comes, as onAutoComplete is never sent.
     */
    public void setLooping(boolean looping) {
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    // 占用共享播放器并准备；准备好后进入播放状态
    public void startPlayLogic() {
        GSYVideoManager.instance().setPlayer(this);
        if (TextUtils.isEmpty(mUrl)) {
            mCurrentState = STATE_ERROR;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
            return;
        }
        mCurrentState = STATE_PREPARING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        // GSYVideoPlayer sends onPrepared once its media player has opened the URL; this stub
        // sends it on the next main-loop turn for any non-empty URL, playable or not.
        mHandler.post(() -> {
            if (mCurrentState != STATE_PREPARING) {
                return;
            }
            mCurrentState = STATE_PLAYING;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
        });
    }

    public void onVideoPause() {
        if (mCurrentState == STATE_PLAYING) {
            mCurrentState = STATE_PAUSED;
        }
    }

    public void onVideoResume(boolean seek) {
        if (mCurrentState == STATE_PAUSED) {
            mCurrentState = STATE_PLAYING;
        }
    }

    public void release() {
        mCurrentState = STATE_IDLE;
        if (GSYVideoManager.instance().getPlayer() == this) {
            GSYVideoManager.instance().setPlayer(null);
        }
    }

    // 本替身没有全屏窗口，横竖屏切换不改变画面
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
    }
}
