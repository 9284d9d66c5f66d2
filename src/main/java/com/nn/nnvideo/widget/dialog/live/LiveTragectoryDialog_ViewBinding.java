/*
 * Connects LiveTragectoryDialog to its layout for ButterKnife. The constructor looks up four views
 * and stores them in the dialog's fields, then gives nine controls click listeners that all
 * forward to onClickView, which tells them apart by view id. Each clickable view is kept in a
 * field so unbind can remove its listener and drop the reference. unbind may run only once, and
 * the target field marks whether bindings are still live.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class LiveTragectoryDialog_ViewBinding implements Unbinder {
  private LiveTragectoryDialog target;

  private View tvSaveView;
  private View ivCloseView;
  private View menuSignView;
  private View menuDurationView;
  private View menuDisplacementView;
  private View menuCancelView;
  private View menuInsertView;
  private View menuResetView;
  private View menuPreviewView;

  /**
   * Searches the dialog window's decor view, so it only finds views after the dialog's content
   * view is set.
   */
  public LiveTragectoryDialog_ViewBinding(LiveTragectoryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTragectoryDialog_ViewBinding(final LiveTragectoryDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent, and otherwise
    // casts the view to the given class. The quoted text names the field in that message.
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.li_subsection = Utils.findRequiredViewAsType(source, R.id.li_subsection, "field 'li_subsection'", LinearLayout.class);
    target.sc_view = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'sc_view'", HorizontalScrollView.class);
    target.seek_tragectory = Utils.findRequiredViewAsType(source, R.id.seek_tragectory, "field 'seek_tragectory'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickView'");
    tvSaveView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a posted reset
    // runs on the main thread, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_sign, "method 'onClickView'");
    menuSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_duration, "method 'onClickView'");
    menuDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_displacement, "method 'onClickView'");
    menuDisplacementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_cancel, "method 'onClickView'");
    menuCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_insert, "method 'onClickView'");
    menuInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_reset, "method 'onClickView'");
    menuResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_preview, "method 'onClickView'");
    menuPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveTragectoryDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the steps below marks the bindings as released for any later call.
    this.target = null;

    target.iv_start = null;
    target.li_subsection = null;
    target.sc_view = null;
    target.seek_tragectory = null;

    // Removing each listener ends the view's reference to the dialog held through the anonymous
    // listener.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    menuSignView.setOnClickListener(null);
    menuSignView = null;
    menuDurationView.setOnClickListener(null);
    menuDurationView = null;
    menuDisplacementView.setOnClickListener(null);
    menuDisplacementView = null;
    menuCancelView.setOnClickListener(null);
    menuCancelView = null;
    menuInsertView.setOnClickListener(null);
    menuInsertView = null;
    menuResetView.setOnClickListener(null);
    menuResetView = null;
    menuPreviewView.setOnClickListener(null);
    menuPreviewView = null;
  }
}
