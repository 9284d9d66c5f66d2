/*
 * Binds CommodityFragment's goods grid and back-to-top image and wires the image's click to
 * onClickTop. unbind clears the fields and the listener.
 */
package com.nn.nnvideo.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class CommodityFragment_ViewBinding implements Unbinder {
  private CommodityFragment target;

  private View view7f09055b;

  public CommodityFragment_ViewBinding(final CommodityFragment target, View source) {
    this.target = target;

    View view;
    target.recy_commodity = Utils.findRequiredViewAsType(source, R.id.recy_commodity, "field 'recy_commodity'", RecyclerView.class);
    // One view serves both as the iv_back_to_top field and as the click target for onClickTop.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'iv_back_to_top' and method 'onClickTop'");
    // castView checks that the found view is an ImageView and names this field in its error if
    // not.
    target.iv_back_to_top = Utils.castView(view, R.id.iv_back_to_top, "field 'iv_back_to_top'", ImageView.class);
    view7f09055b = view;
    // The debouncing listener drops rapid repeat taps before they reach onClickTop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTop();
      }
    });
  }

  @Override
  public void unbind() {
    CommodityFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_commodity = null;
    target.iv_back_to_top = null;

    view7f09055b.setOnClickListener(null);
    view7f09055b = null;
  }
}
