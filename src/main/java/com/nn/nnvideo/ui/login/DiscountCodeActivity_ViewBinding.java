/*
 * Connects a DiscountCodeActivity to its layout: each required view is looked up by id under the
 * given root, cast and stored on the activity. The back button, the skip link tv_tg and the login
 * button are all routed to onViewClick with the clicked view, which switches on its id. The three
 * clickable views are kept here so unbind can detach their listeners; unbind may run once, and a
 * second call throws.
 */
package com.nn.nnvideo.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.RoundedImageView;

public class DiscountCodeActivity_ViewBinding implements Unbinder {
  private DiscountCodeActivity target;

  private View view7f09009f;

  private View view7f090729;

  private View view7f090e74;

  public DiscountCodeActivity_ViewBinding(DiscountCodeActivity target) {
    // Searches the whole window's view tree, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountCodeActivity_ViewBinding(final DiscountCodeActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped so the same view can be cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because one handler serves three buttons and tells them
        // apart by id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tg, "field 'tv_tg' and method 'onViewClick'");
    target.tv_tg = Utils.castView(view, R.id.tv_tg, "field 'tv_tg'", TextView.class);
    view7f090e74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The layout must declare this id as a CleanableEditText, or the lookup throws with the quoted
    // field name.
    target.invitation_edit = Utils.findRequiredViewAsType(source, R.id.invitation_edit, "field 'invitation_edit'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onViewClick'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", LinearLayout.class);
    view7f090729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yq = Utils.findRequiredViewAsType(source, R.id.tv_yq, "field 'tv_yq'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountCodeActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_tg = null;
    target.invitation_edit = null;
    target.login_btn = null;
    target.rl_head = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_yq = null;

    // Detaching listeners drops their references to the activity, then the stored views are
    // released.
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f090e74.setOnClickListener(null);
    view7f090e74 = null;
    view7f090729.setOnClickListener(null);
    view7f090729 = null;
  }
}
