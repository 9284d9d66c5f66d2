/*
 * Binds a LiveSettingDialog.ViewHolder to its inflated layout. The constructor looks up three
 * required views by id, stores them in the holder's fields, and gives the close icon a debouncing
 * click listener that calls clickClose. unbind reverses this once by clearing the fields and the
 * listener.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.vesdk.publik.widgets.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveSettingDialog$ViewHolder_ViewBinding implements Unbinder {
  private LiveSettingDialog.ViewHolder target;

  private View view7f090569;

  public LiveSettingDialog$ViewHolder_ViewBinding(LiveSettingDialog.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tab_home = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tab_home'", MagicIndicator.class);
    target.n_view_pager = Utils.findRequiredViewAsType(source, R.id.n_view_pager, "field 'n_view_pager'", NoScrollViewPager.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    // The close view is kept so that unbind can detach its listener later.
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
    LiveSettingDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the cleanup means any second unbind call fails the null
    // check above and throws.
    this.target = null;

    target.tab_home = null;
    target.n_view_pager = null;
    target.rl_back = null;

    view7f090569.setOnClickListener(null);
    view7f090569 = null;
  }
}
