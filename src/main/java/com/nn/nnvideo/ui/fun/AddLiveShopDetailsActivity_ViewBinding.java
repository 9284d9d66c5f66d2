/*
 * Connects AddLiveShopDetailsActivity to its layout. The constructor finds the swipe refresh, list
 * and search views under the given root and stores them in the activity fields. It then hooks the
 * back and search views to onClickBack and onClickSearch through debounced click listeners. unbind
 * reverses this and may run only once, because a second call finds the target already null and
 * throws.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class AddLiveShopDetailsActivity_ViewBinding implements Unbinder {
  private AddLiveShopDetailsActivity target;

  /**
   * Kept so unbind can remove the listeners from the same views they were set on.
   */
  private View view8f9;

  private View view8fa;

  public AddLiveShopDetailsActivity_ViewBinding(AddLiveShopDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the lookups to find the views.
    this(target, target.getWindow().getDecorView());
  }

  public AddLiveShopDetailsActivity_ViewBinding(final AddLiveShopDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.recy_live_shop = Utils.findRequiredViewAsType(source, R.id.recy_live_shop, "field 'recy_live_shop'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onClickBack'");
    view8f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    view8fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    AddLiveShopDetailsActivity target = this.target;
    // target is nulled below, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_home = null;
    target.recy_live_shop = null;
    target.et_search = null;

    view8f9.setOnClickListener(null);
    view8f9 = null;
    view8fa.setOnClickListener(null);
    view8fa = null;
  }
}
