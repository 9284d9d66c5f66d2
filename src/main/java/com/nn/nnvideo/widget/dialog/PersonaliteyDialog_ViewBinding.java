/*
 * Finds PersonaliteyDialog's views in a source view, stores them into the dialog's fields, and
 * routes clicks on rl_add_canvas, tv_sure, rl_add_music and tv_yjcp_btn to its onClick through
 * debouncing listeners. unbind clears those fields and removes every listener it set. Each lookup
 * is required, so a layout missing any of these ids makes binding fail.
 */
package com.nn.nnvideo.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class PersonaliteyDialog_ViewBinding implements Unbinder {
  private PersonaliteyDialog target;

  private View view7f090502;

  private View view7f0903ab;

  private View view7f090506;

  private View view7f0904dc;

  @UiThread
  public PersonaliteyDialog_ViewBinding(PersonaliteyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonaliteyDialog_ViewBinding(final PersonaliteyDialog target, View source) {
    this.target = target;

    View view;
    target.rv_style = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'rv_style'", RecyclerView.class);
    // rl_add_canvas and tv_sure each need both a field and a click listener. The found view is
    // cast once for the field and also kept in its own view field so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_add_canvas, "field 'rl_add_canvas' and method 'onClick'");
    target.rl_add_canvas = Utils.castView(view, R.id.rl_add_canvas, "field 'rl_add_canvas'", RelativeLayout.class);
    view7f090502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.li_set = Utils.findRequiredViewAsType(source, R.id.li_set, "field 'li_set'", LinearLayout.class);
    target.li_film = Utils.findRequiredViewAsType(source, R.id.li_film, "field 'li_film'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_sure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rl_sure'", RelativeLayout.class);
    // rl_add_music and tv_yjcp_btn have no field in the dialog, so only these view fields hold
    // them, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_add_music, "method 'onClick'");
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yjcp_btn, "method 'onClick'");
    view7f0903ab = view;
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
    // A local copy lets the dialog's fields be nulled after this.target is cleared. A second
    // unbind throws.
    PersonaliteyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_style = null;
    target.rl_add_canvas = null;
    target.li_set = null;
    target.li_film = null;
    target.tv_sure = null;
    target.rl_sure = null;

    // Removing the listeners before dropping the references stops later taps from calling onClick
    // on a dialog whose view fields are now null.
    view7f090502.setOnClickListener(null);
    view7f090502 = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
  }
}
