/*
 * Connects CopyWritingActivity's views to its fields and its click handling. The two-argument
 * constructor finds each required view under the given root and stores it in the activity's field.
 * For clickable views it also attaches a debounced listener that forwards to onClickView, and
 * keeps the view so unbind can detach that listener later. The one-argument constructor uses the
 * window's decor view as root. unbind clears target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class CopyWritingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  private CopyWritingActivity target;

  /**
   * Held only so unbind can remove the click listener attached to this view.
   */
  private View view7f0905f3;

  private View view7f090e80;

  private View view7f0905f0;

  public CopyWritingActivity_ViewBinding(CopyWritingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CopyWritingActivity_ViewBinding(final CopyWritingActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw an exception naming the field when the id is missing
    // from the layout or the view has the wrong type, so binding fails fast.
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "field 'lang_tv_right' and method 'onClickView'");
    target.lang_tv_right = Utils.castView(view, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    view7f0905f3 = view;
    // All three listeners call the same onClickView, so that method must tell the views apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.et_write = Utils.findRequiredViewAsType(source, R.id.et_write, "field 'et_write'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tj_writing, "field 'tv_tj_writing' and method 'onClickView'");
    target.tv_tj_writing = Utils.castView(view, R.id.tv_tj_writing, "field 'tv_tj_writing'", TextView.class);
    view7f090e80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // lang_ll_back has no field; it is bound only for its click, so view7f0905f0 is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onClickView'");
    view7f0905f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CopyWritingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lang_tv_title = null;
    target.lang_tv_right = null;
    target.et_write = null;
    target.tv_tj_writing = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;
    view7f090e80.setOnClickListener(null);
    view7f090e80 = null;
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
  }
}
