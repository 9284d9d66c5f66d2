/*
 * Copies the views of one commodity row into the fields of a CommodityAdapter.MyViewHolder, and
 * later clears them again. The constructor resolves each id against the row view and assigns the
 * result to the matching holder field. unbind releases the holder and nulls every field, and it
 * may run only once per binding object.
 */
package com.nn.nnvideo.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.RoundedImageView;

/**
 * ButterKnife.bind finds a binding by taking the holder's class name and adding "_ViewBinding", so
 * this class name has to stay in step with CommodityAdapter.MyViewHolder.
 */
public class CommodityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommodityAdapter.MyViewHolder target;

  public CommodityAdapter$MyViewHolder_ViewBinding(CommodityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, using the quoted field name in its message, if the id is missing from
    // the row or the view is not of the requested type. The row layout and the holder's field
    // types must therefore agree.
    target.rl_video_item = Utils.findRequiredViewAsType(source, R.id.rl_video_item, "field 'rl_video_item'", RelativeLayout.class);
    target.tv_title_item = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tv_title_item'", TextView.class);
    target.tv_moeny_tip = Utils.findRequiredViewAsType(source, R.id.tv_moeny_tip, "field 'tv_moeny_tip'", TextView.class);
    target.tv_price_item = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tv_price_item'", TextView.class);
    target.iv_videoimg_item = Utils.findRequiredViewAsType(source, R.id.iv_videoimg_item, "field 'iv_videoimg_item'", RoundedImageView.class);
    target.tv_bfl_item = Utils.findRequiredViewAsType(source, R.id.tv_bfl_item, "field 'tv_bfl_item'", TextView.class);
    target.tv_zhuan_item = Utils.findRequiredViewAsType(source, R.id.tv_zhuan_item, "field 'tv_zhuan_item'", TextView.class);
    target.iv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'iv_pause'", ImageView.class);
    target.li_zq = Utils.findRequiredViewAsType(source, R.id.li_zq, "field 'li_zq'", LinearLayout.class);
    target.tv_zgs_item = Utils.findRequiredViewAsType(source, R.id.tv_zgs_item, "field 'tv_zgs_item'", TextView.class);
    target.ll_video_item = Utils.findRequiredViewAsType(source, R.id.ll_video_item, "field 'll_video_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_video_item = null;
    target.tv_title_item = null;
    target.tv_moeny_tip = null;
    target.tv_price_item = null;
    target.iv_videoimg_item = null;
    target.tv_bfl_item = null;
    target.tv_zhuan_item = null;
    target.iv_pause = null;
    target.li_zq = null;
    target.tv_zgs_item = null;
    target.ll_video_item = null;
  }
}
