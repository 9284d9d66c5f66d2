/*
 * Connects HomeFragment to its layout. The constructor looks up each view the fragment uses by id,
 * writes it into the fragment's fields, and attaches click listeners that forward to the
 * fragment's handlers. unbind undoes both steps, clearing the fields and the listeners, and may
 * run only once per binding. Six clickable views are wired, and two pairs of ids share
 * clickCancelWater and clickQuickVideo.
 */
package com.nn.nnvideo.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.banner.ShareCardView;
import com.vesdk.publik.widgets.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view7f090a89;

  private View view7f0906f5;

  private View view7f090718;

  private View view7f090719;

  private View view7f0906eb;

  private View view7f0906ec;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type, so the layout and the fields must stay in step.
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.appbar_todaysale = Utils.findRequiredViewAsType(source, R.id.appbar_todaysale, "field 'appbar_todaysale'", AppBarLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.mi_video_magic = Utils.findRequiredViewAsType(source, R.id.mi_video_magic, "field 'mi_video_magic'", MagicIndicator.class);
    target.vp_video_content = Utils.findRequiredViewAsType(source, R.id.vp_video_content, "field 'vp_video_content'", NoScrollViewPager.class);
    target.rl_set = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rl_set'", RelativeLayout.class);
    target.li_set = Utils.findRequiredViewAsType(source, R.id.li_set, "field 'li_set'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sc, "method 'clickSc'");
    view7f090a89 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after an accepted one, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "method 'clickSearchLayout'");
    view7f0906f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchLayout();
      }
    });
    // Both water-mark ids route to clickCancelWater; the two quick-video ids below likewise share
    // clickQuickVideo.
    view = Utils.findRequiredView(source, R.id.ll_water_cancel, "method 'clickCancelWater'");
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelWater();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_water_cancel1, "method 'clickCancelWater'");
    view7f090719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelWater();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quick_video, "method 'clickQuickVideo'");
    view7f0906eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quick_video1, "method 'clickQuickVideo'");
    view7f0906ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuickVideo();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields, so any code that reads them after unbind sees null.
    target.srl_home = null;
    target.appbar_todaysale = null;
    target.rl_banner = null;
    target.home_banner = null;
    target.mi_video_magic = null;
    target.vp_video_content = null;
    target.rl_set = null;
    target.li_set = null;

    // Removes each listener, since each one holds the fragment, then drops the stored view.
    view7f090a89.setOnClickListener(null);
    view7f090a89 = null;
    view7f0906f5.setOnClickListener(null);
    view7f0906f5 = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
    view7f090719.setOnClickListener(null);
    view7f090719 = null;
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
    view7f0906ec.setOnClickListener(null);
    view7f0906ec = null;
  }
}
