/*
 * Binds content_tv and content_tv01 from the inflated view into a UserPermissionDialog's fields,
 * and routes taps on agree and noagree to clickOk and clickCancel through debouncing listeners.
 * Only a constructor with an explicit source view exists, because UserPermissionDialog is a plain
 * object with no window of its own to search. unbind nulls both fields and removes both listeners.
 */
package com.nn.nnvideo.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class UserPermissionDialog_ViewBinding implements Unbinder {
  private UserPermissionDialog target;

  private View view7f090121;

  private View view7f090371;

  @UiThread
  public UserPermissionDialog_ViewBinding(UserPermissionDialog target, View source) {
    this.target = target;

    View view;
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.content_tv01 = Utils.findRequiredViewAsType(source, R.id.content_tv01, "field 'content_tv01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree, "method 'clickOk'");
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.noagree, "method 'clickCancel'");
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be nulled after this.target is cleared. Calling unbind again
    // throws.
    UserPermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_tv = null;
    target.content_tv01 = null;

    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
  }
}
