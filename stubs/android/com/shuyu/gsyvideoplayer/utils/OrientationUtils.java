// Stand-in for GSYVideoPlayer's OrientationUtils: turns the screen back to portrait and lets go of the activity.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationUtils {
    private Activity mActivity;

    public OrientationUtils(Activity activity) {
        mActivity = activity;
    }

    public void backToProtVideo() {
        if (mActivity != null && mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        mActivity = null;
    }
}
