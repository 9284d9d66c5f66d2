/*
 * Fills the rl_add field of a SourceMaterialAdapter.HeaderViewHolder from the given source view
 * using ButterKnife, and unbind sets it back to null.
 */
package com.nn.nnvideo.adapter.fun;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class SourceMaterialAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SourceMaterialAdapter.HeaderViewHolder target;

  @UiThread
  public SourceMaterialAdapter$HeaderViewHolder_ViewBinding(SourceMaterialAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field name, if rl_add is
    // missing or is not a RelativeLayout.
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceMaterialAdapter.HeaderViewHolder target = this.target;
    // Unbinding works once: target is nulled just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_add = null;
  }
}
