/*
 * Wires the tv_cancel and tv_sure views of a PermissionExplainDialog to its onClick method through
 * debouncing click listeners, and unbind detaches them again. The one-argument constructor
 * searches the dialog's window decor view, so the dialog's content view must already be set when
 * binding runs. Both ids are required, so binding fails if the layout lacks either one.
 */
package com.nn.nnvideo.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class PermissionExplainDialog_ViewBinding implements Unbinder {
  private PermissionExplainDialog target;

  private View view7f090432;

  private View view7f09041d;

  @UiThread
  public PermissionExplainDialog_ViewBinding(PermissionExplainDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionExplainDialog_ViewBinding(final PermissionExplainDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f09041d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because target is cleared on the first call, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f09041d.setOnClickListener(null);
    view7f09041d = null;
  }
}
