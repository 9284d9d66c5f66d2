/*
 * Fills a NewHomeTipsAdapter.MyViewHolder's image, text and container fields from source using
 * ButterKnife lookups that require each id and type, and unbind nulls them again.
 */
package com.nn.nnvideo.adapter.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.RoundedImageView;

public class NewHomeTipsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewHomeTipsAdapter.MyViewHolder target;

  public NewHomeTipsAdapter$MyViewHolder_ViewBinding(NewHomeTipsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Fails with IllegalStateException unless iv_tips is a RoundedImageView from
    // com.nn.nnvideo.widget.
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", RoundedImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeTipsAdapter.MyViewHolder target = this.target;
    // Unbinding works once; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tips = null;
    target.tv_tips = null;
    target.rl_all = null;
  }
}
