/*
 * Linear layout manager that snaps one item per page and reports page events to a
 * VideoPagerListener. It reports init once when the first child attaches, a selection when
 * scrolling comes to rest on a new page, and a release when a child leaves the window. The last
 * scroll delta is shared between the scroll overrides and the detach callback to tell the scroll
 * direction. The selected position is shared between the attach and idle handlers, so a page is
 * never reported twice in a row. The listener must be set before the first child attaches, or init
 * never fires.
 */
package com.nn.nnvideo.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.myinterface.VideoPagerListener;

/**
 * 整页滑动：第一页出现时 onInitComplete，停在新的一页时 onPageSelected，页面移出时 onPageRelease
 */
public class VideoPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private VideoPagerListener listener;
    /**
     * Last scroll delta from either axis. Zero or positive means the scroll moved toward later
     * items.
     */
    private int drift;
    /**
     * Position last reported as selected; it stays -1 until the first child attaches.
     */
    private int selected = -1;

    public VideoPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(VideoPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper needs the RecyclerView, which the manager only receives once it is
        // attached.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View view = snapHelper.findSnapView(this);
            int position = view == null ? -1 : getPosition(view);
            // Only a change of page is reported, so settling again on the same page is silent. The
            // second argument is true for the last item.
            if (position >= 0 && position != selected) {
                selected = position;
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Fires only for the first child to attach while nothing is selected. Setting selected to
        // 0 stops later attaches from firing it again. Posting runs onInitComplete after the
        // current layout work rather than inside it.
        if (selected < 0 && listener != null && getChildCount() == 1) {
            selected = 0;
            view.post(listener::onInitComplete);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (listener != null) {
            // Passes true when the last scroll moved forward or not at all, together with the
            // detached view's adapter position.
            listener.onPageRelease(drift >= 0, getPosition(view));
        }
    }
}
