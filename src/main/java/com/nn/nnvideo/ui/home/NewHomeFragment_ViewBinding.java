/*
 * Connects NewHomeFragment to its layout: the constructor looks up each required view by id, casts
 * it to the field's type and stores it on the fragment, and wires the search layout's click to
 * onClickSearch through a debouncing listener. unbind reverses this by nulling the fragment's
 * fields and detaching the click listener. It can be called only once; a second call finds target
 * already null and throws.
 */
package com.nn.nnvideo.ui.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.MyListView;
import com.nn.nnvideo.widget.banner.ShareCardView;
import com.vesdk.publik.widgets.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Kept so unbind can detach the click listener it added.
   */
  private View llSearchLayout;

  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the view is missing or of another type,
    // so layout and fields must stay in sync.
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.appbar_todaysale = Utils.findRequiredViewAsType(source, R.id.appbar_todaysale, "field 'appbar_todaysale'", AppBarLayout.class);
    target.recy_tips = Utils.findRequiredViewAsType(source, R.id.recy_tips, "field 'recy_tips'", RecyclerView.class);
    target.tab_home = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tab_home'", MagicIndicator.class);
    target.n_view_pager = Utils.findRequiredViewAsType(source, R.id.n_view_pager, "field 'n_view_pager'", NoScrollViewPager.class);
    target.home_atheme = Utils.findRequiredViewAsType(source, R.id.home_atheme, "field 'home_atheme'", MyListView.class);
    View view = Utils.findRequiredView(source, R.id.ll_search_layout, "method 'onClickSearch'");
    llSearchLayout = view;
    // Debouncing drops rapid repeat taps, so one quick double tap opens the search screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    // Clearing target first marks the binding as used, which is what makes a repeated unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_home = null;
    target.rl_banner = null;
    target.home_banner = null;
    target.appbar_todaysale = null;
    target.recy_tips = null;
    target.tab_home = null;
    target.n_view_pager = null;
    target.home_atheme = null;

    llSearchLayout.setOnClickListener(null);
    llSearchLayout = null;
  }
}
