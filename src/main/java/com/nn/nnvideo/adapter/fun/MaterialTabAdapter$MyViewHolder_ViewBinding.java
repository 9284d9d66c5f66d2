/*
 * Fills the three view fields of MaterialTabAdapter's row holder, the row container and two
 * labels, by id from the given row view, and nulls them on unbind. Each lookup fails with an
 * exception if the id is missing or has another type.
 */
package com.nn.nnvideo.adapter.fun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class MaterialTabAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MaterialTabAdapter.MyViewHolder target;

  @UiThread
  public MaterialTabAdapter$MyViewHolder_ViewBinding(MaterialTabAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialTabAdapter.MyViewHolder target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all = null;
    target.tv_tab = null;
    target.tv_total = null;
  }
}
