/*
 * Connects the activity's annotated fields to views found by id under a root view and sends clicks
 * on four views, after debouncing, to its handler methods. Construction fills the fields and
 * listeners. unbind() reverses both and can run only once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

/**
 * target is non-null from construction until unbind, which uses that to detect a second call.
 */
public class AutopublishVideoActivity_ViewBinding implements Unbinder {
    private AutopublishVideoActivity target;

    /**
     * These views are kept so unbind can detach their click listeners.
     */
    private View rlAutoClick;
    private View tvAddCoverClick;
    private View tvReleaseClick;
    private View ivAddressClick;

    public AutopublishVideoActivity_ViewBinding(AutopublishVideoActivity target) {
        // For an activity the window's decor view is the root that every id is looked up under.
        this(target, target.getWindow().getDecorView());
    }

    public AutopublishVideoActivity_ViewBinding(final AutopublishVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.recy_platform = Utils.findRequiredViewAsType(source, R.id.recy_platform, "field 'recy_platform'", RecyclerView.class);
        target.recy_tips = Utils.findRequiredViewAsType(source, R.id.recy_tips, "field 'recy_tips'", RecyclerView.class);
        target.rg_see = Utils.findRequiredViewAsType(source, R.id.rg_see, "field 'rg_see'", RadioGroup.class);
        target.rd_friend = Utils.findRequiredViewAsType(source, R.id.rd_friend, "field 'rd_friend'", RadioButton.class);
        target.rd_open = Utils.findRequiredViewAsType(source, R.id.rd_open, "field 'rd_open'", RadioButton.class);
        target.rd_self = Utils.findRequiredViewAsType(source, R.id.rd_self, "field 'rd_self'", RadioButton.class);
        // rl_auto is both a bound field and a click source, so one view serves both.
        view = Utils.findRequiredView(source, R.id.rl_auto, "field 'rl_auto' and method 'onClickAuto'");
        target.rl_auto = Utils.castView(view, R.id.rl_auto, "field 'rl_auto'", RelativeLayout.class);
        rlAutoClick = view;
        // Repeated fast taps are filtered before onClickAuto runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAuto();
            }
        });
        target.ck_auto = Utils.findRequiredViewAsType(source, R.id.ck_auto, "field 'ck_auto'", CheckBox.class);
        target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_cover, "field 'tv_add_cover' and method 'onClickAddCover'");
        target.tv_add_cover = Utils.castView(view, R.id.tv_add_cover, "field 'tv_add_cover'", TextView.class);
        tvAddCoverClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddCover();
            }
        });
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.ll_addr_content = Utils.findRequiredViewAsType(source, R.id.ll_addr_content, "field 'll_addr_content'", RelativeLayout.class);
        // tv_release and iv_address have no field in the activity, so only their click handlers
        // are wired.
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClickRelease'");
        tvReleaseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRelease();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_address, "method 'onClickAddress'");
        ivAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddress();
            }
        });
    }

    @Override
    public void unbind() {
        AutopublishVideoActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity must not touch these views after unbind.
        target.recy_platform = null;
        target.recy_tips = null;
        target.rg_see = null;
        target.rd_friend = null;
        target.rd_open = null;
        target.rd_self = null;
        target.rl_auto = null;
        target.ck_auto = null;
        target.et_describe = null;
        target.iv_cover = null;
        target.tv_add_cover = null;
        target.et_address = null;
        target.ll_addr_content = null;


        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        rlAutoClick.setOnClickListener(null);
        rlAutoClick = null;
        tvAddCoverClick.setOnClickListener(null);
        tvAddCoverClick = null;
        tvReleaseClick.setOnClickListener(null);
        tvReleaseClick = null;
        ivAddressClick.setOnClickListener(null);
        ivAddressClick = null;

    }
}
