/*
 * Binds the activity's four views by id and routes clicks on the two buttons to clickYjcpBtn and
 * clickExportBtn through debouncing listeners. unbind later clears those fields and listeners, and
 * can run only once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class VideoFragmentQuickActivity_ViewBinding implements Unbinder {
    private VideoFragmentQuickActivity target;
    /**
     * The button views are kept so that unbind can detach their listeners.
     */
    private View view2131300004;
    private View view2131299769;

    public VideoFragmentQuickActivity_ViewBinding(VideoFragmentQuickActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public VideoFragmentQuickActivity_ViewBinding(final VideoFragmentQuickActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_yjcp_btn, "field 'tv_yjcp_btn' and method 'clickYjcpBtn'");
        target.tv_yjcp_btn = Utils.castView(view, R.id.tv_yjcp_btn, "field 'tv_yjcp_btn'", TextView.class);
        view2131300004 = view;
        // DebouncingOnClickListener drops rapid repeat taps, on top of the activity's own
        // fast-click checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYjcpBtn();
            }
        });
        target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_export_btn, "field 'tv_export_btn' and method 'clickExportBtn'");
        target.tv_export_btn = Utils.castView(view, R.id.tv_export_btn, "field 'tv_export_btn'", TextView.class);
        view2131299769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickExportBtn();
            }
        });
        target.et_write = Utils.findRequiredViewAsType(source, R.id.et_write, "field 'et_write'", EditText.class);
    }

    @Override
    public void unbind() {
        VideoFragmentQuickActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_yjcp_btn = null;
        target.tv_top_tip = null;
        target.tv_export_btn = null;
        target.et_write = null;

        // Removing the listeners stops the views from holding references to the activity.
        view2131300004.setOnClickListener(null);
        view2131300004 = null;
        view2131299769.setOnClickListener(null);
        view2131299769 = null;
    }
}
