/*
 * Binds HeadNameActivity's views to its fields and the avatar row to clickHeadImg, then undoes
 * both in unbind. The one-argument constructor binds against the window's decor view, so the
 * content view must already be set. A required id missing from the layout, or a view of the wrong
 * type, throws at bind time.
 */
package com.nn.nnvideo.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.CircleImageView;

public class HeadNameActivity_ViewBinding implements Unbinder {
    private HeadNameActivity target;

    /**
     * Kept so that unbind can remove the click listener from the avatar row.
     */
    private View view7f090a53;

    public HeadNameActivity_ViewBinding(HeadNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HeadNameActivity_ViewBinding(final HeadNameActivity target, View source) {
        this.target = target;

        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
        target.lang_top_line = Utils.findRequiredView(source, R.id.lang_top_line, "field 'lang_top_line'");
        target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
        target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
        target.iv_headimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_headimg'", CircleImageView.class);
        target.et_nickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'et_nickName'", EditText.class);
        view7f090a53 = Utils.findRequiredView(source, R.id.rl_headimg, "method 'clickHeadImg'");
        // DebouncingOnClickListener ignores a repeat click that arrives before the first one has
        // been released on the main loop, so a double tap opens the picker once.
        view7f090a53.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHeadImg();
            }
        });
    }

    @Override
    public void unbind() {
        HeadNameActivity target = this.target;
        // A second unbind throws rather than passing silently. Afterwards every bound field on the
        // activity is null and must not be touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_top = null;
        target.lang_tv_title = null;
        target.lang_top_line = null;
        target.lang_iv_back = null;
        target.lang_tv_right = null;
        target.iv_headimg = null;
        target.et_nickName = null;

        view7f090a53.setOnClickListener(null);
        view7f090a53 = null;
    }
}
