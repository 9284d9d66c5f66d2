/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout under the source view and assigns
 * them to its fields. findRequiredViewAsType fails if either id is absent or has another type.
 * unbind nulls both fields and the stored target, so only the first call succeeds and later calls
 * throw IllegalStateException.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class TabSourceMaterialFragment_ViewBinding implements Unbinder {
  private TabSourceMaterialFragment target;

  @UiThread
  public TabSourceMaterialFragment_ViewBinding(TabSourceMaterialFragment target, View source) {
    this.target = target;

    target.recy_material = Utils.findRequiredViewAsType(source, R.id.recy_material, "field 'recy_material'", RecyclerView.class);
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSourceMaterialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_material = null;
    target.srl_home = null;
  }
}
