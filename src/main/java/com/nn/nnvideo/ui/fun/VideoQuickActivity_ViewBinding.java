/*
 * Binds VideoQuickActivity's views and click handlers in the constructor and releases them in
 * unbind(). Nine views go into activity fields, and six views get a DebouncingOnClickListener that
 * calls a no-argument handler. Five of those six are both a field and a click target, so they are
 * fetched once with findRequiredView and then cast. tv_sdjj_btn has only a handler and is held
 * solely in sdjjBtnView.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class VideoQuickActivity_ViewBinding implements Unbinder {
  private VideoQuickActivity target;

  private View yjcpBtnView;
  private View znjjBtnView;
  private View bzdjjBtnView;
  private View exportBtnView;
  private View videotitleBtnView;
  private View sdjjBtnView;

  public VideoQuickActivity_ViewBinding(VideoQuickActivity target) {
    // Searches the window's decor view. Every id below must already be in the layout set on the
    // activity, or the lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first missing or mistyped view. Fields assigned before
   * that point stay set and the rest stay null.
   */
  public VideoQuickActivity_ViewBinding(final VideoQuickActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_yjcp_btn, "field 'tv_yjcp_btn' and method 'clickYjcpBtn'");
    target.tv_yjcp_btn = Utils.castView(view, R.id.tv_yjcp_btn, "field 'tv_yjcp_btn'", TextView.class);
    yjcpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYjcpBtn();
      }
    });
    // Views that need only a field use findRequiredViewAsType, which finds and casts in one call.
    // rv_video_option, ll_videotitle, tv_top_tip and et_video_name get no listener.
    target.rv_video_option = Utils.findRequiredViewAsType(source, R.id.rv_video_option, "field 'rv_video_option'", RecyclerView.class);
    target.ll_videotitle = Utils.findRequiredViewAsType(source, R.id.ll_videotitle, "field 'll_videotitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_znjj_btn, "field 'tv_znjj_btn' and method 'clickZnjjBtn'");
    target.tv_znjj_btn = Utils.castView(view, R.id.tv_znjj_btn, "field 'tv_znjj_btn'", TextView.class);
    znjjBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickZnjjBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bzdjj_btn, "field 'tv_bzdjj_btn' and method 'clickBzdjjBtn'");
    target.tv_bzdjj_btn = Utils.castView(view, R.id.tv_bzdjj_btn, "field 'tv_bzdjj_btn'", TextView.class);
    bzdjjBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBzdjjBtn();
      }
    });
    target.tv_top_tip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tv_top_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_export_btn, "field 'tv_export_btn' and method 'clickExportBtn'");
    target.tv_export_btn = Utils.castView(view, R.id.tv_export_btn, "field 'tv_export_btn'", TextView.class);
    exportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExportBtn();
      }
    });
    target.et_video_name = Utils.findRequiredViewAsType(source, R.id.et_video_name, "field 'et_video_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_videotitle_btn, "field 'tv_videotitle_btn' and method 'clickAddVideoTitle'");
    target.tv_videotitle_btn = Utils.castView(view, R.id.tv_videotitle_btn, "field 'tv_videotitle_btn'", TextView.class);
    videotitleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddVideoTitle();
      }
    });
    // This is the only listener here without a matching activity field, so unbind() reaches it
    // solely through sdjjBtnView.
    view = Utils.findRequiredView(source, R.id.tv_sdjj_btn, "method 'clickSdjjBtn'");
    sdjjBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSdjjBtn();
      }
    });
  }

  @Override
  public void unbind() {
    VideoQuickActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references to the nine views are released first. Then the six listeners are
    // detached, since their anonymous classes hold the target captured in the constructor.
    target.tv_yjcp_btn = null;
    target.rv_video_option = null;
    target.ll_videotitle = null;
    target.tv_znjj_btn = null;
    target.tv_bzdjj_btn = null;
    target.tv_top_tip = null;
    target.tv_export_btn = null;
    target.et_video_name = null;
    target.tv_videotitle_btn = null;

    yjcpBtnView.setOnClickListener(null);
    yjcpBtnView = null;
    znjjBtnView.setOnClickListener(null);
    znjjBtnView = null;
    bzdjjBtnView.setOnClickListener(null);
    bzdjjBtnView = null;
    exportBtnView.setOnClickListener(null);
    exportBtnView = null;
    videotitleBtnView.setOnClickListener(null);
    videotitleBtnView = null;
    sdjjBtnView.setOnClickListener(null);
    sdjjBtnView = null;
  }
}
