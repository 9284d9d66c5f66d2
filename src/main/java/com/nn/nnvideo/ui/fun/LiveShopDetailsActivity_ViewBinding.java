/*
 * Connects LiveShopDetailsActivity to its layout. The constructor looks up three required views by
 * id, fills the activity's fields, and attaches debounced click listeners that call onClickEdit,
 * onClickBack and onClickAddLiveShopDetails. The clickable views are kept so unbind can detach
 * their listeners and null the activity's fields. unbind may run only once per binding.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class LiveShopDetailsActivity_ViewBinding implements Unbinder {
  private LiveShopDetailsActivity target;

  private View langTvRightView;

  private View langLlBackView;

  private View rlAddLiveShopView;

  @UiThread
  public LiveShopDetailsActivity_ViewBinding(LiveShopDetailsActivity target) {
    // The one-argument form binds against the activity's window decor view, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveShopDetailsActivity_ViewBinding(final LiveShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    // lang_tv_right is both a bound field and a click target, so it is fetched once as a plain
    // view and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.lang_tv_right, "field 'lang_tv_right' and method 'onClickEdit'");
    target.lang_tv_right = Utils.castView(view, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    langTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    target.recy_live_shop = Utils.findRequiredViewAsType(source, R.id.recy_live_shop, "field 'recy_live_shop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onClickBack'");
    langLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_live_shop, "method 'onClickAddLiveShopDetails'");
    rlAddLiveShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddLiveShopDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveShopDetailsActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_home = null;
    target.lang_tv_right = null;
    target.recy_live_shop = null;

    // Clearing the click listeners drops the references the views hold back to the activity
    // through their callbacks.
    langTvRightView.setOnClickListener(null);
    langTvRightView = null;
    langLlBackView.setOnClickListener(null);
    langLlBackView = null;
    rlAddLiveShopView.setOnClickListener(null);
    rlAddLiveShopView = null;
  }
}
