/*
 * Connects GoodDetailActivity's annotated fields to views in its layout and routes taps on four
 * views to its click handlers. The constructor looks up every view by id under the source view and
 * fails if one is missing or of the wrong type. It keeps each clicked view so unbind() can remove
 * its listener. unbind() may run only once; it nulls the activity's view fields and detaches all
 * four listeners.
 */
package com.nn.nnvideo.ui.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.banner.ShareCardView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  private GoodDetailActivity target;

  /**
   * Click-bound views are kept only so unbind() can clear their listeners.
   */
  private View view7f0905cf;

  private View view7f090592;

  private View view7f09067b;

  private View view7f090dcd;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    target.rv_good_video = Utils.findRequiredViewAsType(source, R.id.rv_good_video, "field 'rv_good_video'", RecyclerView.class);
    target.ll_twxq_images = Utils.findRequiredViewAsType(source, R.id.ll_twxq_images, "field 'll_twxq_images'", LinearLayout.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_video_tip = Utils.findRequiredViewAsType(source, R.id.tv_video_tip, "field 'tv_video_tip'", TextView.class);
    target.tv_video_link = Utils.findRequiredViewAsType(source, R.id.tv_video_link, "field 'tv_video_link'", TextView.class);
    target.tv_zhuan_item = Utils.findRequiredViewAsType(source, R.id.tv_zhuan_item, "field 'tv_zhuan_item'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_text_btn, "method 'clickCopyText'");
    view7f0905cf = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a fast double tap calls clickCopyText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_link_btn, "method 'clickCopyLink'");
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ckjc_layout, "method 'clickCkjc'");
    view7f09067b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCkjc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_share, "method 'clickShare'");
    view7f090dcd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_banner = null;
    target.home_banner = null;
    target.rv_good_video = null;
    target.ll_twxq_images = null;
    target.tv_good_price = null;
    target.tv_good_name = null;
    target.tv_video_tip = null;
    target.tv_video_link = null;
    target.tv_zhuan_item = null;

    // Removing each listener releases its captured target reference before the stored view is
    // dropped.
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f09067b.setOnClickListener(null);
    view7f09067b = null;
    view7f090dcd.setOnClickListener(null);
    view7f090dcd = null;
  }
}
