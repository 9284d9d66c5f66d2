/*
 * Constructing this object fills the holder's view fields from source with ButterKnife lookups,
 * each of which must find a view of the stated type. unbind sets the fields back to null and drops
 * the target, so the holder no longer references those views.
 */
package com.nn.nnvideo.adapter.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.RoundedImageView;

/**
 * Binds the seven views of HomeVideoAdapter.ViewHolder by id (rv_homevideo_item).
 */
public class HomeVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeVideoAdapter.ViewHolder target;

  public HomeVideoAdapter$ViewHolder_ViewBinding(HomeVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field name, if the id is absent in
    // source or the view has another type.
    target.rl_video_item = Utils.findRequiredViewAsType(source, R.id.rl_video_item, "field 'rl_video_item'", RelativeLayout.class);
    target.tv_title_item = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tv_title_item'", TextView.class);
    target.tv_moeny_tip = Utils.findRequiredViewAsType(source, R.id.tv_moeny_tip, "field 'tv_moeny_tip'", TextView.class);
    target.tv_price_item = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tv_price_item'", TextView.class);
    // Must be the RoundedImageView from com.nn.nnvideo.widget; any other class fails the type
    // check.
    target.iv_videoimg_item = Utils.findRequiredViewAsType(source, R.id.iv_videoimg_item, "field 'iv_videoimg_item'", RoundedImageView.class);
    target.tv_bfl_item = Utils.findRequiredViewAsType(source, R.id.tv_bfl_item, "field 'tv_bfl_item'", TextView.class);
    target.tv_zhuan_item = Utils.findRequiredViewAsType(source, R.id.tv_zhuan_item, "field 'tv_zhuan_item'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeVideoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field removes the holder's references to the bound views.
    target.rl_video_item = null;
    target.tv_title_item = null;
    target.tv_moeny_tip = null;
    target.tv_price_item = null;
    target.iv_videoimg_item = null;
    target.tv_bfl_item = null;
    target.tv_zhuan_item = null;
  }
}
