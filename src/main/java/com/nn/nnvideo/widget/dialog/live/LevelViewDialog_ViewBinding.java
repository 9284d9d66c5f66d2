/*
 * Connects the dialog's annotated fields and click methods to the inflated layout, in the form
 * ButterKnife.bind uses. The constructor finds each required view by id, stores it in the dialog's
 * package-visible fields, and attaches debouncing click listeners that call clickYeaBtn,
 * clickRefreshBtn and clickClose. It also keeps the three clickable views so unbind can detach
 * their listeners.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class LevelViewDialog_ViewBinding implements Unbinder {
  private LevelViewDialog target;

  private View view7f0905e0;

  private View view7f0905b4;

  private View view7f090569;

  public LevelViewDialog_ViewBinding(LevelViewDialog target, View source) {
    this.target = target;

    View view;
    // The text arguments describe the field or method that needs the view, for ButterKnife's error
    // message when the id is missing or has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_level_data = Utils.findRequiredViewAsType(source, R.id.rv_level_data, "field 'rv_level_data'", RecyclerView.class);
    // One lookup serves both the iv_yea_btn field and its click method, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_yea_btn, "field 'iv_yea_btn' and method 'clickYeaBtn'");
    target.iv_yea_btn = Utils.castView(view, R.id.iv_yea_btn, "field 'iv_yea_btn'", ImageView.class);
    view7f0905e0 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // fast double tap toggles the eye state only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYeaBtn();
      }
    });
    target.sw_bj_music = Utils.findRequiredViewAsType(source, R.id.sw_bj_music, "field 'sw_bj_music'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh_btn, "method 'clickRefreshBtn'");
    view7f0905b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefreshBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    view7f090569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    LevelViewDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_level_data = null;
    target.iv_yea_btn = null;
    target.sw_bj_music = null;

    // Listeners are removed so the views no longer reference the dialog through these callbacks.
    view7f0905e0.setOnClickListener(null);
    view7f0905e0 = null;
    view7f0905b4.setOnClickListener(null);
    view7f0905b4 = null;
    view7f090569.setOnClickListener(null);
    view7f090569 = null;
  }
}
