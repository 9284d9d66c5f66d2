/*
 * Butter Knife binding for LiveLayerManagementActivity. The constructor looks up six views and
 * stores them in the activity's fields. It gives the all-hide and refresh icons debounced click
 * listeners that both call onViewClick, which tells them apart by view id. unbind clears the
 * fields and detaches both listeners, and it throws if called a second time. Only the two
 * clickable views are kept in fields of their own, because unbind needs them to remove the
 * listeners.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class LiveLayerManagementActivity_ViewBinding implements Unbinder {
  private LiveLayerManagementActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View viewAllHide;

  private View viewRefresh;

  public LiveLayerManagementActivity_ViewBinding(LiveLayerManagementActivity target) {
    // Searches the whole window's decor view, so the title-bar view lang_tv_right can be found as
    // well as the content views.
    this(target, target.getWindow().getDecorView());
  }

  public LiveLayerManagementActivity_ViewBinding(final LiveLayerManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.recy_layer = Utils.findRequiredViewAsType(source, R.id.recy_layer, "field 'recy_layer'", RecyclerView.class);
    // A missing view throws an exception carrying this description, naming both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_all_hide, "field 'iv_all_hide' and method 'onViewClick'");
    target.iv_all_hide = Utils.castView(view, R.id.iv_all_hide, "field 'iv_all_hide'", ImageView.class);
    viewAllHide = view;
    // Debounced, so rapid repeat taps do not each send a refresh or toggle the layers again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onViewClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three views have no click binding; the switch's listener is set in initView instead.
    target.tv_changjing = Utils.findRequiredViewAsType(source, R.id.tv_changjing, "field 'tv_changjing'", TextView.class);
    target.sw_bj_music = Utils.findRequiredViewAsType(source, R.id.sw_bj_music, "field 'sw_bj_music'", Switch.class);
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveLayerManagementActivity target = this.target;
    // Guards against a double unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_layer = null;
    target.iv_all_hide = null;
    target.iv_refresh = null;
    target.tv_changjing = null;
    target.sw_bj_music = null;
    target.lang_tv_right = null;

    // Removing the listeners drops their references to the activity along with the field
    // references.
    viewAllHide.setOnClickListener(null);
    viewAllHide = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
