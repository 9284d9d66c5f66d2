/*
 * Fills the six view fields of SourceMaterialAdapter.ContentViewHolder from an inflated row and
 * clears them again. The constructor looks up each id under the given root view and casts it to
 * the field's type. Utils.findRequiredViewAsType raises an error naming the field if a view is
 * missing or has the wrong type. unbind nulls the fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.nn.nnvideo.adapter.fun;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class SourceMaterialAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SourceMaterialAdapter.ContentViewHolder target;

  public SourceMaterialAdapter$ContentViewHolder_ViewBinding(
      SourceMaterialAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
  }

  @Override
  public void unbind() {
    SourceMaterialAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.rl_all = null;
    target.tv_title = null;
    target.tv_content = null;
    target.rl_add = null;
    target.tv_level = null;
  }
}
