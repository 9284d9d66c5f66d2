/*
 * Connects SystemMaterialDetailsActivity to its layout. It finds the required recy_source grid and
 * the tv_add view under a root view and sends tv_add clicks through a debouncing listener to
 * onClickAdd. unbind clears the field and detaches the listener, and it can run only once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class SystemMaterialDetailsActivity_ViewBinding implements Unbinder {
  private SystemMaterialDetailsActivity target;

  private View view7f090d60;

  @UiThread
  public SystemMaterialDetailsActivity_ViewBinding(SystemMaterialDetailsActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMaterialDetailsActivity_ViewBinding(final SystemMaterialDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Stops with an error naming the field if the layout lacks this id or the view is not a
    // RecyclerView.
    target.recy_source = Utils.findRequiredViewAsType(source, R.id.recy_source, "field 'recy_source'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'");
    // The clickable view is kept so unbind can remove its listener later.
    view7f090d60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMaterialDetailsActivity target = this.target;
    // A second unbind fails because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_source = null;

    // The listener is detached before the reference is dropped, so clicks no longer reach the
    // activity.
    view7f090d60.setOnClickListener(null);
    view7f090d60 = null;
  }
}
