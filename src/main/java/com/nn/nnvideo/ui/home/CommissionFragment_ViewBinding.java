/*
 * Binds CommissionFragment's category list and its search click from an inflated view. unbind
 * undoes both.
 */
package com.nn.nnvideo.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class CommissionFragment_ViewBinding implements Unbinder {
  private CommissionFragment target;

  private View view7f0906f5;

  public CommissionFragment_ViewBinding(final CommissionFragment target, View source) {
    this.target = target;

    View view;
    target.rv_brand_class = Utils.findRequiredViewAsType(source, R.id.rv_brand_class, "field 'rv_brand_class'", RecyclerView.class);
    // A required lookup fails with this description if the layout lacks the view. The view is kept
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "method 'clickSearch'");
    view7f0906f5 = view;
    // The debouncing listener drops rapid repeat clicks before they reach clickSearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    CommissionFragment target = this.target;
    // A second unbind throws instead of failing silently on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_brand_class = null;

    view7f0906f5.setOnClickListener(null);
    view7f0906f5 = null;
  }
}
