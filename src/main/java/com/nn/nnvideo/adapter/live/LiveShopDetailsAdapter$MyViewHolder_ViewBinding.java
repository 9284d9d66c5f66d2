/*
 * Fills a LiveShopDetailsAdapter.MyViewHolder's checkbox, container, image and four text fields
 * from source using ButterKnife lookups that each require a view of the stated type. unbind sets
 * all seven back to null and drops the target, after which a further unbind throws.
 */
package com.nn.nnvideo.adapter.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.RoundedImageView;

public class LiveShopDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveShopDetailsAdapter.MyViewHolder target;

  public LiveShopDetailsAdapter$MyViewHolder_ViewBinding(LiveShopDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view's class doesn't match.
    target.cb_live_shop = Utils.findRequiredViewAsType(source, R.id.cb_live_shop, "field 'cb_live_shop'", CheckBox.class);
    target.rl_live_shop = Utils.findRequiredViewAsType(source, R.id.rl_live_shop, "field 'rl_live_shop'", RelativeLayout.class);
    // Requires the RoundedImageView from com.nn.nnvideo.widget.
    target.iv_live_shop = Utils.findRequiredViewAsType(source, R.id.iv_live_shop, "field 'iv_live_shop'", RoundedImageView.class);
    target.tv_live_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_live_shop_title, "field 'tv_live_shop_title'", TextView.class);
    target.tv_live_money = Utils.findRequiredViewAsType(source, R.id.tv_live_money, "field 'tv_live_money'", TextView.class);
    target.tv_live_content = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'tv_live_content'", TextView.class);
    target.tv_live_status = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tv_live_status'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveShopDetailsAdapter.MyViewHolder target = this.target;
    // target is cleared just below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the holder's references to the row's views.
    target.cb_live_shop = null;
    target.rl_live_shop = null;
    target.iv_live_shop = null;
    target.tv_live_shop_title = null;
    target.tv_live_money = null;
    target.tv_live_content = null;
    target.tv_live_status = null;
  }
}
