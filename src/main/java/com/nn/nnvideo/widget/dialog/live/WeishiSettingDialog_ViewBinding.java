/*
 * Connects WeishiSettingDialog to its layout. The constructor looks up each annotated id in the
 * source view and stores it into the dialog's fields. It then attaches a debouncing click listener
 * to each of the twelve clickable ids, and each listener forwards to onViewClick. The clickable
 * views are also kept in this object's own fields, so unbind can later detach their listeners and
 * drop every reference, here and in the dialog. Binding must come after setContentView, because
 * any missing id makes a lookup throw.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

/**
 * Holds the dialog and the twelve click targets between bind and unbind; a non-null target means
 * the bindings are live.
 */
public class WeishiSettingDialog_ViewBinding implements Unbinder {
  private WeishiSettingDialog target;

  private View rl720p;

  private View rl540p;

  private View rl360p;

  private View rl30;

  private View rl25;

  private View rl15;

  private View rlFullScreen;

  private View rl916;

  private View rlVerticalScreen;

  private View rlLeftScreen;

  private View rlRightScreen;

  private View tvOpenLive;

  /**
   * Uses the dialog window's decor view as the root, so the layout must already be installed when
   * this runs.
   */
  public WeishiSettingDialog_ViewBinding(WeishiSettingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string arguments only label the field or method in the exception that a failed lookup
   * throws.
   */
  public WeishiSettingDialog_ViewBinding(final WeishiSettingDialog target, View source) {
    this.target = target;

    View view;
    // Typed lookups: each id must exist and be of the stated class, otherwise construction fails
    // before any listener is attached.
    target.rl_fangxiang = Utils.findRequiredViewAsType(source, R.id.rl_fangxiang, "field 'rl_fangxiang'", RelativeLayout.class);
    target.li_fangxiang = Utils.findRequiredViewAsType(source, R.id.li_fangxiang, "field 'li_fangxiang'", LinearLayout.class);
    target.tv_720p = Utils.findRequiredViewAsType(source, R.id.tv_720p, "field 'tv_720p'", TextView.class);
    target.tv_540p = Utils.findRequiredViewAsType(source, R.id.tv_540p, "field 'tv_540p'", TextView.class);
    target.tv_360p = Utils.findRequiredViewAsType(source, R.id.tv_360p, "field 'tv_360p'", TextView.class);
    target.tv_30 = Utils.findRequiredViewAsType(source, R.id.tv_30, "field 'tv_30'", TextView.class);
    target.tv_25 = Utils.findRequiredViewAsType(source, R.id.tv_25, "field 'tv_25'", TextView.class);
    target.tv_15 = Utils.findRequiredViewAsType(source, R.id.tv_15, "field 'tv_15'", TextView.class);
    target.tv_full_screen = Utils.findRequiredViewAsType(source, R.id.tv_full_screen, "field 'tv_full_screen'", TextView.class);
    target.tv_9_16 = Utils.findRequiredViewAsType(source, R.id.tv_9_16, "field 'tv_9_16'", TextView.class);
    target.tv_vertical_screen = Utils.findRequiredViewAsType(source, R.id.tv_vertical_screen, "field 'tv_vertical_screen'", TextView.class);
    target.tv_left_screen = Utils.findRequiredViewAsType(source, R.id.tv_left_screen, "field 'tv_left_screen'", TextView.class);
    target.tv_right_screen = Utils.findRequiredViewAsType(source, R.id.tv_right_screen, "field 'tv_right_screen'", TextView.class);
    target.et_push_rtmp = Utils.findRequiredViewAsType(source, R.id.et_push_rtmp, "field 'et_push_rtmp'", EditText.class);
    target.et_push_miyao = Utils.findRequiredViewAsType(source, R.id.et_push_miyao, "field 'et_push_miyao'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // From here each clickable id is found without a type check, remembered in a field and given
    // its own listener.
    view = Utils.findRequiredView(source, R.id.rl_720p, "method 'onViewClick'");
    rl720p = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onViewClick can switch on its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_540p, "method 'onViewClick'");
    rl540p = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_360p, "method 'onViewClick'");
    rl360p = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rl_30, rl_25 and rl_15 feed the zlCount cases of onViewClick.
    view = Utils.findRequiredView(source, R.id.rl_30, "method 'onViewClick'");
    rl30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_25, "method 'onViewClick'");
    rl25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_15, "method 'onViewClick'");
    rl15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rl_full_screen and rl_9_16 drive spblCount, the group with only two options.
    view = Utils.findRequiredView(source, R.id.rl_full_screen, "method 'onViewClick'");
    rlFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_9_16, "method 'onViewClick'");
    rl916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The three rows bound next drive spfxCount.
    view = Utils.findRequiredView(source, R.id.rl_vertical_screen, "method 'onViewClick'");
    rlVerticalScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left_screen, "method 'onViewClick'");
    rlLeftScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_screen, "method 'onViewClick'");
    rlRightScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The open-live id is bound like the option rows, and its click reaches startLive through the
    // same onViewClick switch.
    view = Utils.findRequiredView(source, R.id.tv_open_live, "method 'onViewClick'");
    tvOpenLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException, because target is cleared before anything else
    // runs.
    WeishiSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every injected field on the dialog so it no longer refers to the layout views; any
    // click handler or helper that runs afterwards would hit a NullPointerException.
    target.rl_fangxiang = null;
    target.li_fangxiang = null;
    target.tv_720p = null;
    target.tv_540p = null;
    target.tv_360p = null;
    target.tv_30 = null;
    target.tv_25 = null;
    target.tv_15 = null;
    target.tv_full_screen = null;
    target.tv_9_16 = null;
    target.tv_vertical_screen = null;
    target.tv_left_screen = null;
    target.tv_right_screen = null;
    target.et_push_rtmp = null;
    target.et_push_miyao = null;
    target.tv_title = null;

    // Each listener is removed before its field is nulled, because the listener holds the dialog
    // as its target and would otherwise keep the dialog reachable from the views.
    rl720p.setOnClickListener(null);
    rl720p = null;
    rl540p.setOnClickListener(null);
    rl540p = null;
    rl360p.setOnClickListener(null);
    rl360p = null;
    rl30.setOnClickListener(null);
    rl30 = null;
    rl25.setOnClickListener(null);
    rl25 = null;
    rl15.setOnClickListener(null);
    rl15 = null;
    rlFullScreen.setOnClickListener(null);
    rlFullScreen = null;
    rl916.setOnClickListener(null);
    rl916 = null;
    rlVerticalScreen.setOnClickListener(null);
    rlVerticalScreen = null;
    rlLeftScreen.setOnClickListener(null);
    rlLeftScreen = null;
    rlRightScreen.setOnClickListener(null);
    rlRightScreen = null;
    tvOpenLive.setOnClickListener(null);
    tvOpenLive = null;
  }
}
