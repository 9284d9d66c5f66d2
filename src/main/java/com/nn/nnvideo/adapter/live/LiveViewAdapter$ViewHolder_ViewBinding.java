/*
 * Fills a LiveViewAdapter.ViewHolder's image and name fields from source using ButterKnife lookups
 * that require each id and type, and unbind clears them. Unlike the home bindings, iv_live_item
 * uses the RoundedImageView from com.example.test.andlang.widget.
 */
package com.nn.nnvideo.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.RoundedImageView;
import com.nn.nnvideo.R;

public class LiveViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveViewAdapter.ViewHolder target;

  @UiThread
  public LiveViewAdapter$ViewHolder_ViewBinding(LiveViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or not that
    // RoundedImageView class.
    target.iv_live_item = Utils.findRequiredViewAsType(source, R.id.iv_live_item, "field 'iv_live_item'", RoundedImageView.class);
    target.iv_up_item = Utils.findRequiredViewAsType(source, R.id.iv_up_item, "field 'iv_up_item'", ImageView.class);
    target.iv_down_item = Utils.findRequiredViewAsType(source, R.id.iv_down_item, "field 'iv_down_item'", ImageView.class);
    target.tv_name_item = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tv_name_item'", TextView.class);
    target.iv_yea_item = Utils.findRequiredViewAsType(source, R.id.iv_yea_item, "field 'iv_yea_item'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_live_item = null;
    target.iv_up_item = null;
    target.iv_down_item = null;
    target.tv_name_item = null;
    target.iv_yea_item = null;
  }
}
