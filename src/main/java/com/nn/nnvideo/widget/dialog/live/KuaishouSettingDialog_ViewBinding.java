/*
 * Connects the dialog's annotated fields and click handlers to views found in a view tree, and
 * later undoes that link. The constructor looks up each required view by id and stores the cover
 * image and the labels in the dialog's fields. It also attaches ButterKnife debouncing click
 * listeners that forward to onClickAddCover or onViewClick. All ten clickable views are kept here
 * so that unbind can detach their listeners; unbind also clears the dialog's fields and may run
 * only once.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class KuaishouSettingDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null value as the sign that the bindings were already
   * cleared.
   */
  private KuaishouSettingDialog target;

  /**
   * This and the other view fields are held only so that unbind can remove their click listeners.
   */
  private View addCoverView;

  private View rl720pView;

  private View rl540pView;

  private View rl360pView;

  private View rl30View;

  private View rl25View;

  private View rl15View;

  private View rlFullScreenView;

  private View rl916View;

  private View openLiveView;

  /**
   * Binds against the window's decor view, so it must run after the dialog's content view has been
   * set.
   */
  public KuaishouSettingDialog_ViewBinding(KuaishouSettingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent from source; the description string names the
   * field or method in that error.
   */
  public KuaishouSettingDialog_ViewBinding(final KuaishouSettingDialog target, View source) {
    this.target = target;

    View view;
    // The add-cover text is both a field and a click source, so it is found once, cast into the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_add_cover, "field 'tv_add_cover' and method 'onClickAddCover'");
    target.tv_add_cover = Utils.castView(view, R.id.tv_add_cover, "field 'tv_add_cover'", TextView.class);
    addCoverView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddCover();
      }
    });
    // findRequiredViewAsType looks up the view and casts it in one step, and throws if the view is
    // missing or of the wrong type.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_720p = Utils.findRequiredViewAsType(source, R.id.tv_720p, "field 'tv_720p'", TextView.class);
    target.tv_540p = Utils.findRequiredViewAsType(source, R.id.tv_540p, "field 'tv_540p'", TextView.class);
    target.tv_360p = Utils.findRequiredViewAsType(source, R.id.tv_360p, "field 'tv_360p'", TextView.class);
    target.tv_30 = Utils.findRequiredViewAsType(source, R.id.tv_30, "field 'tv_30'", TextView.class);
    target.tv_25 = Utils.findRequiredViewAsType(source, R.id.tv_25, "field 'tv_25'", TextView.class);
    target.tv_15 = Utils.findRequiredViewAsType(source, R.id.tv_15, "field 'tv_15'", TextView.class);
    target.tv_full_screen = Utils.findRequiredViewAsType(source, R.id.tv_full_screen, "field 'tv_full_screen'", TextView.class);
    target.tv_9_16 = Utils.findRequiredViewAsType(source, R.id.tv_9_16, "field 'tv_9_16'", TextView.class);
    // The rl_* containers are click sources only and are never stored on the dialog; they all
    // forward to onViewClick, which picks the action by view id.
    view = Utils.findRequiredView(source, R.id.rl_720p, "method 'onViewClick'");
    rl720pView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_540p, "method 'onViewClick'");
    rl540pView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_360p, "method 'onViewClick'");
    rl360pView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_30, "method 'onViewClick'");
    rl30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_25, "method 'onViewClick'");
    rl25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_15, "method 'onViewClick'");
    rl15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_full_screen, "method 'onViewClick'");
    rlFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_9_16, "method 'onViewClick'");
    rl916View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The open-live button is bound for clicks only; onViewClick dismisses the dialog when it is
    // tapped.
    view = Utils.findRequiredView(source, R.id.tv_open_live, "method 'onViewClick'");
    openLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is then nulled, so a second call to unbind
    // throws instead of clearing the fields again.
    KuaishouSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's view references; from here on, those fields are null until the dialog is
    // bound again.
    target.tv_add_cover = null;
    target.iv_cover = null;
    target.tv_720p = null;
    target.tv_540p = null;
    target.tv_360p = null;
    target.tv_30 = null;
    target.tv_25 = null;
    target.tv_15 = null;
    target.tv_full_screen = null;
    target.tv_9_16 = null;

    // Each listener is removed before its reference is dropped, so taps on these views no longer
    // reach the dialog.
    addCoverView.setOnClickListener(null);
    addCoverView = null;
    rl720pView.setOnClickListener(null);
    rl720pView = null;
    rl540pView.setOnClickListener(null);
    rl540pView = null;
    rl360pView.setOnClickListener(null);
    rl360pView = null;
    rl30View.setOnClickListener(null);
    rl30View = null;
    rl25View.setOnClickListener(null);
    rl25View = null;
    rl15View.setOnClickListener(null);
    rl15View = null;
    rlFullScreenView.setOnClickListener(null);
    rlFullScreenView = null;
    rl916View.setOnClickListener(null);
    rl916View = null;
    openLiveView.setOnClickListener(null);
    openLiveView = null;
  }
}
