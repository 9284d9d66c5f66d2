/*
 * Binds LikeTagActivity's five views and attaches click listeners to three of them: back calls
 * clickBack, tv_tag_next calls clickTagNext, and tv_jump calls jumpTag. Each clickable view is
 * kept in its own field so that unbind can remove its listener. The one-argument constructor binds
 * against the window's decor view, so the content view must already be set.
 */
package com.nn.nnvideo.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

/**
 * 标签选择
 */
public class LikeTagActivity_ViewBinding implements Unbinder {
    private LikeTagActivity target;

    private View view7f09009f;
    private View view7f090e6e;
    private View view7f090de1;

    public LikeTagActivity_ViewBinding(LikeTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LikeTagActivity_ViewBinding(final LikeTagActivity target, View source) {
        this.target = target;

        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        View view;
        // A view that is both a field and a click target is found once, cast to the field's type,
        // stored for unbind and given a debouncing listener; a missing id or a wrong view type
        // throws here.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'clickBack'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view7f09009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
        target.rv_main_tag = Utils.findRequiredViewAsType(source, R.id.rv_main_tag, "field 'rv_main_tag'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_tag_next, "field 'tv_tag_next' and method 'clickTagNext'");
        target.tv_tag_next = Utils.castView(view, R.id.tv_tag_next, "field 'tv_tag_next'", TextView.class);
        view7f090e6e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTagNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'jumpTag'");
        target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
        view7f090de1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpTag();
            }
        });
    }

    @Override
    public void unbind() {
        LikeTagActivity target = this.target;
        // unbind may run only once. Afterwards the activity's bound fields are null and its three
        // click targets no longer call back into it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar = null;
        target.back = null;
        target.rv_main_tag = null;
        target.tv_tag_next = null;
        target.tv_jump = null;

        view7f09009f.setOnClickListener(null);
        view7f09009f = null;
        view7f090e6e.setOnClickListener(null);
        view7f090e6e = null;
        view7f090de1.setOnClickListener(null);
        view7f090de1 = null;
    }
}
