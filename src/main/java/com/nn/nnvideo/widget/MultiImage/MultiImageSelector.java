/*
 * Fluent builder that opens MultiImageSelectorActivity for a result and passes the allowed
 * selection count in the intent.
 */
package com.nn.nnvideo.widget.MultiImage;

import android.app.Activity;
import android.content.Intent;

/**
 * 相册多选图片：create().count(n).multi().start(activity, requestCode)；
 * 结果 Intent 的 "select_result" 是选中图片的路径(ArrayList<String>)
 */
public class MultiImageSelector {
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_COUNT = "max_count";
    private int count = 9;
    private boolean multi;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    // 本选择器只从相册选，没有拍照格
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // Without multi() the limit is 1 whatever count says: count(3).start gives 1,
        // count(3).multi().start gives 3, and multi() alone gives 9.
        intent.putExtra(EXTRA_COUNT, multi ? count : 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
