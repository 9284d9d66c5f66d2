/*
 * Binds WaterMarkActivity's four views and its two click handlers in the constructor and releases
 * them in unbind(). ll_copy_content and iv_water_btn are each found once and cast to their field
 * type. Each gets a DebouncingOnClickListener that calls clickCopyContent or clickWaterBtn. Their
 * views are also kept here so that unbind() can detach the listeners.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class WaterMarkActivity_ViewBinding implements Unbinder {
  private WaterMarkActivity target;

  private View copyContentView;
  private View waterBtnView;

  public WaterMarkActivity_ViewBinding(WaterMarkActivity target) {
    // The layout set on the activity must contain all four ids, or the lookups throw
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public WaterMarkActivity_ViewBinding(final WaterMarkActivity target, View source) {
    this.target = target;

    View view;
    target.iv_water_banner = Utils.findRequiredViewAsType(source, R.id.iv_water_banner, "field 'iv_water_banner'", ImageView.class);
    target.et_link_content = Utils.findRequiredViewAsType(source, R.id.et_link_content, "field 'et_link_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_copy_content, "field 'll_copy_content' and method 'clickCopyContent'");
    target.ll_copy_content = Utils.castView(view, R.id.ll_copy_content, "field 'll_copy_content'", LinearLayout.class);
    copyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyContent();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_water_btn, "field 'iv_water_btn' and method 'clickWaterBtn'");
    target.iv_water_btn = Utils.castView(view, R.id.iv_water_btn, "field 'iv_water_btn'", ImageView.class);
    waterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWaterBtn();
      }
    });
  }

  @Override
  public void unbind() {
    WaterMarkActivity target = this.target;
    // unbind() may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_water_banner = null;
    target.et_link_content = null;
    target.ll_copy_content = null;
    target.iv_water_btn = null;

    // Detaching the listeners drops their captured reference to the activity, which would
    // otherwise stay reachable from these views.
    copyContentView.setOnClickListener(null);
    copyContentView = null;
    waterBtnView.setOnClickListener(null);
    waterBtnView = null;
  }
}
