/*
 * The wrapping layout from FeedLayoutManager, with RecyclerView auto-measure set by the
 * constructor flag.
 */
package com.nn.nnvideo.widget;

import android.content.Context;

/**
 * 流式布局，autoMeasure 为 true 时随内容定高
 */
public class FlowLayoutManager extends FeedLayoutManager {

    public FlowLayoutManager(Context context, boolean autoMeasure) {
        setAutoMeasureEnabled(autoMeasure);
    }
}
