/*
 * Binds the activity's NoScrollViewPager and MagicIndicator fields to views looked up by id, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view. A
 * missing view makes findRequiredViewAsType throw.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.vesdk.publik.widgets.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveBroadcastControllerActivity_ViewBinding implements Unbinder {
  private LiveBroadcastControllerActivity target;

  public LiveBroadcastControllerActivity_ViewBinding(LiveBroadcastControllerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveBroadcastControllerActivity_ViewBinding(LiveBroadcastControllerActivity target, View source) {
    this.target = target;

    target.n_view_pager = Utils.findRequiredViewAsType(source, R.id.n_view_pager, "field 'n_view_pager'", NoScrollViewPager.class);
    target.tab_control = Utils.findRequiredViewAsType(source, R.id.tab_control, "field 'tab_control'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    LiveBroadcastControllerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes a second unbind fail at the check above
    // with IllegalStateException.
    this.target = null;

    target.n_view_pager = null;
    target.tab_control = null;
  }
}
