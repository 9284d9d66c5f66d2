/*
 * Binds et_code and tv_binding on BindingDataActivity and routes taps on tv_binding to
 * onClickBinding(). unbind() clears both fields and the listener, and throws if called twice.
 */
package com.nn.nnvideo.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class BindingDataActivity_ViewBinding implements Unbinder {
  private BindingDataActivity target;

  private View view7f090d79;

  public BindingDataActivity_ViewBinding(BindingDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingDataActivity_ViewBinding(final BindingDataActivity target, View source) {
    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // One view serves as both field and click source, so it is found once and then checked as a
    // TextView by castView.
    view = Utils.findRequiredView(source, R.id.tv_binding, "field 'tv_binding' and method 'onClickBinding'");
    target.tv_binding = Utils.castView(view, R.id.tv_binding, "field 'tv_binding'", TextView.class);
    view7f090d79 = view;
    // Debouncing drops a repeat tap that arrives before the first is handled, so one double tap
    // sends one activation request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBinding();
      }
    });
  }

  @Override
  public void unbind() {
    BindingDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.tv_binding = null;

    // Removing the listener stops the button from keeping a path back to the activity after
    // unbinding.
    view7f090d79.setOnClickListener(null);
    view7f090d79 = null;
  }
}
