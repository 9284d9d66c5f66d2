/*
 * Video player that notes whether a touch gesture dragged sideways further than the system touch
 * slop, by setting the public ifMovePostion flag. Every event is still handled by the standard
 * player. This class only ever sets the flag to true and never resets it.
 */
package com.nn.nnvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面的播放器；横向拖动后的那次点击不算点击（ifMovePostion）
 */
public class SampleCoerVideo extends StandardGSYVideoPlayer {
    public boolean ifMovePostion;
    private float downX;

    public SampleCoerVideo(Context context) {
        super(context);
    }

    public SampleCoerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Saved at each touch-down so that MOVE events measure horizontal distance from where
            // the finger went down.
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            ifMovePostion = true;
        }
        return super.onTouchEvent(event);
    }
}
