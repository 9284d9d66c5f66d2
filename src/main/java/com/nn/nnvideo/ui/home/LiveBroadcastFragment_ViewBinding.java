/*
 * Binds LiveBroadcastFragment to its layout: each annotated field is set to the view found by id
 * under source, and the four click views get listeners that call the fragment's click methods.
 * Those four views are also kept in fields so unbind can remove the listeners and clear the
 * fragment's view fields.
 */
package com.nn.nnvideo.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.banner.ShareCardView;

public class LiveBroadcastFragment_ViewBinding implements Unbinder {
  private LiveBroadcastFragment target;

  /**
   * Views that carry click listeners, kept here because the fragment does not keep rl_live_layout
   * or rl_control.
   */
  private View view7f080396;

  private View view7f080371;

  private View view7f08036a;

  private View view7f080321;

  @UiThread
  public LiveBroadcastFragment_ViewBinding(final LiveBroadcastFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes binding fail at once with an exception,
    // not leave a null field.
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.recy_plane = Utils.findRequiredViewAsType(source, R.id.recy_plane, "field 'recy_plane'", RecyclerView.class);
    target.recy_vr = Utils.findRequiredViewAsType(source, R.id.recy_vr, "field 'recy_vr'", RecyclerView.class);
    // One lookup gives both the field value and the click target, so the listener sits on the same
    // view the fragment holds.
    view = Utils.findRequiredView(source, R.id.rl_plane, "field 'rl_plane' and method 'onClickSource0'");
    target.rl_plane = Utils.castView(view, R.id.rl_plane, "field 'rl_plane'", RelativeLayout.class);
    view7f080396 = view;
    // The debouncing listener ignores clicks that come too quickly after a previous one, so a
    // double tap calls onClickSource0 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSource0();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vr_source, "field 'rl_vr_source' and method 'onClickSource1'");
    target.rl_vr_source = Utils.castView(view, R.id.rl_vr_source, "field 'rl_vr_source'", RelativeLayout.class);
    view7f08036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSource1();
      }
    });
    target.tv_plane_name = Utils.findRequiredViewAsType(source, R.id.tv_plane_name, "field 'tv_plane_name'", TextView.class);
    target.tv_vr_name = Utils.findRequiredViewAsType(source, R.id.tv_vr_name, "field 'tv_vr_name'", TextView.class);
    // This view is bound only for its click method; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_live_layout, "method 'clickLiveBtn'");
    view7f080371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLiveBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_control, "method 'onClickControl'");
    view7f080321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBroadcastFragment target = this.target;
    // Only the first unbind succeeds; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment view fields are cleared, so any fragment code that touches them after unbind would
    // meet null.
    target.srl_home = null;
    target.rl_banner = null;
    target.home_banner = null;
    target.recy_plane = null;
    target.recy_vr = null;
    target.rl_plane = null;
    target.rl_vr_source = null;
    target.tv_plane_name = null;
    target.tv_vr_name = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    view7f080396.setOnClickListener(null);
    view7f080396 = null;
    view7f08036a.setOnClickListener(null);
    view7f08036a = null;
    view7f080371.setOnClickListener(null);
    view7f080371 = null;
    view7f080321.setOnClickListener(null);
    view7f080321 = null;
  }
}
