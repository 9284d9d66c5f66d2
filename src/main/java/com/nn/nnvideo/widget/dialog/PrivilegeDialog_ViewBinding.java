/*
 * Connects PrivilegeDialog's tv_sure and iv_cancel to its onViewClick through debouncing listeners
 * found in the dialog's decor view, and unbind detaches them. Both ids are required, so binding
 * fails if either is absent.
 */
package com.nn.nnvideo.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class PrivilegeDialog_ViewBinding implements Unbinder {
  private PrivilegeDialog target;

  private View view7f090527;

  private View view7f09059c;

  @UiThread
  public PrivilegeDialog_ViewBinding(PrivilegeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivilegeDialog_ViewBinding(final PrivilegeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClick'");
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if unbind has already run, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
  }
}
