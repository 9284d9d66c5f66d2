// Stand-in for the video SDK: tells a quick repeated click from a single one.
package com.pelvovik.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class OnFastClickListener implements View.OnClickListener {
    private static final long FAST = 800;
    private long mLast = -FAST;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLast < FAST) {
            onFastClick(v);
        } else {
            onSingleClick(v);
        }
        mLast = now;
    }

    protected abstract void onFastClick(View v);

    protected abstract void onSingleClick(View v);
}
