/*
 * Keeps the activity's first content child sized to the visible window area while the soft
 * keyboard is open. assistActivity attaches a global-layout listener that runs resizeContent on
 * every layout pass. The listener is held by the view tree for as long as that tree lives.
 */
package com.nn.nnvideo.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏下 adjustResize 不起作用：软键盘弹出时把内容区高度缩到可见区域，收起时恢复
 */
public class AndroidBugWorkaround {
    private final View content;
    /**
     * The last visible bottom edge seen; it starts at 0, so the first pass always recalculates.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBugWorkaround(activity);
    }

    private AndroidBugWorkaround(Activity activity) {
        content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeContent);
    }

    private void resizeContent() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        // Skipping an unchanged height stops requestLayout from setting off another layout pass in
        // a loop.
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        // Example: full height 2000 and visible bottom 1200 give a gap of 800, which exceeds 500,
        // so the height becomes 1200. A visible bottom of 1950 gives a gap of 50, so the height
        // goes back to MATCH_PARENT.
        int fullHeight = content.getRootView().getHeight();
        // 可见区域比整屏少四分之一以上，认为是软键盘弹出
        content.getLayoutParams().height = fullHeight - usableHeight > fullHeight / 4 ? usableHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        content.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
