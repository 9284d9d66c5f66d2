/*
 * Connects EditLiveSourceActivity's four view fields under a root view and routes two clicks
 * through debounced listeners: tv_cancel to onClickCancel and rl_all_choose to onClickAllChoose.
 * The clicked views are kept so unbind can detach their listeners. unbind also nulls the fields
 * and throws IllegalStateException on a second call. The one-argument constructor binds against
 * the window's decor view.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class EditLiveSourceActivity_ViewBinding implements Unbinder {
  private EditLiveSourceActivity target;

  private View view7f090d80;

  private View view7f090a26;

  public EditLiveSourceActivity_ViewBinding(EditLiveSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditLiveSourceActivity_ViewBinding(final EditLiveSourceActivity target, View source) {
    this.target = target;

    View view;
    target.recy_edit_source = Utils.findRequiredViewAsType(source, R.id.recy_edit_source, "field 'recy_edit_source'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClickCancel'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f090d80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.cb_all_choose = Utils.findRequiredViewAsType(source, R.id.cb_all_choose, "field 'cb_all_choose'", CheckBox.class);
    // lang_tv_right is bound as a field only; no listener is attached to it here.
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    // rl_all_choose has no field; only its click is bound, so view7f090a26 is the sole reference
    // to it.
    view = Utils.findRequiredView(source, R.id.rl_all_choose, "method 'onClickAllChoose'");
    view7f090a26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllChoose();
      }
    });
  }

  @Override
  public void unbind() {
    EditLiveSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_edit_source = null;
    target.tv_cancel = null;
    target.cb_all_choose = null;
    target.lang_tv_right = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity.
    view7f090d80.setOnClickListener(null);
    view7f090d80 = null;
    view7f090a26.setOnClickListener(null);
    view7f090a26 = null;
  }
}
