/*
 * Connects a ProductInfoActivity's view fields to views found by id under a root view, and sends
 * clicks on four views (share, open, back, copy) to the activity's handler methods. The
 * constructor fills every field and attaches the listeners. It fails at once if any id is missing
 * or has the wrong type. unbind() reverses this: it nulls the activity's fields, removes the four
 * listeners and drops the activity reference. So it may be called only once per binding.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.banner.ProductSimpleImageBanner;

public class ProductInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as cleared, and a second unbind() then
   * throws instead of touching the activity again.
   */
  private ProductInfoActivity target;

  /**
   * Each of these view fields keeps a clicked view reachable after the constructor, so unbind()
   * can remove its listener; the names stand as they are.
   */
  private View view7f090e51;

  private View view7f090dca;

  private View view7f09055a;

  private View view7f090a5a;

  public ProductInfoActivity_ViewBinding(ProductInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the lookups below cannot find their ids and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string only names the field in that error message.
    target.sibSimpleUsage = Utils.findRequiredViewAsType(source, R.id.sib, "field 'sibSimpleUsage'", ProductSimpleImageBanner.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.ll_banner_switch = Utils.findRequiredViewAsType(source, R.id.ll_banner_switch, "field 'll_banner_switch'", LinearLayout.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvIndex'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_banner_length, "field 'tvLength'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_kb = Utils.findRequiredViewAsType(source, R.id.tv_kb, "field 'tv_kb'", TextView.class);
    target.tv_ty = Utils.findRequiredViewAsType(source, R.id.tv_ty, "field 'tv_ty'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_yj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tv_yj'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_sell_count = Utils.findRequiredViewAsType(source, R.id.tv_sell_count, "field 'tv_sell_count'", TextView.class);
    target.ll_twxq_images = Utils.findRequiredViewAsType(source, R.id.ll_twxq_images, "field 'll_twxq_images'", LinearLayout.class);
    target.rl_details = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'rl_details'", RelativeLayout.class);
    target.tv_share_price = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tv_share_price'", TextView.class);
    target.tv_git_price = Utils.findRequiredViewAsType(source, R.id.tv_git_price, "field 'tv_git_price'", TextView.class);
    // Click targets are found without a type check, because only setOnClickListener is needed; the
    // view is also saved for unbind().
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClickShare'");
    view7f090e51 = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs, and the handler is
    // called through the captured target, not through this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_dy, "method 'onClickOpenDy'");
    view7f090dca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenDy();
      }
    });
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.rl_fg = Utils.findRequiredViewAsType(source, R.id.rl_fg, "field 'rl_fg'", RelativeLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    // Back and copy are bound after the no-data views; the order of lookups does not matter, since
    // each only reads from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickCopy'");
    view7f090a5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
  }

  @Override
  public void unbind() {
    ProductInfoActivity target = this.target;
    // Reading target into a local before clearing it lets the nulling below proceed even though
    // this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sibSimpleUsage = null;
    target.ll_indicator = null;
    target.ll_banner_switch = null;
    target.tvVideo = null;
    target.tvPicture = null;
    target.tvIndex = null;
    target.tvLength = null;
    target.tv_shop_name = null;
    target.tv_kb = null;
    target.tv_ty = null;
    target.tv_price = null;
    target.tv_yj = null;
    target.tv_product_name = null;
    target.tv_sell_count = null;
    target.ll_twxq_images = null;
    target.rl_details = null;
    target.tv_share_price = null;
    target.tv_git_price = null;
    target.shop_name = null;
    target.rl_fg = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.rl_nodata = null;

    // Removing the listeners matters because each anonymous listener captures the activity, so a
    // view that outlives the binding would otherwise keep the activity reachable.
    view7f090e51.setOnClickListener(null);
    view7f090e51 = null;
    view7f090dca.setOnClickListener(null);
    view7f090dca = null;
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
    view7f090a5a.setOnClickListener(null);
    view7f090a5a = null;
  }
}
