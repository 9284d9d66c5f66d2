/*
 * Connects SearchCommodityActivity's ten annotated view fields to views found by id under a root
 * view. It also sends clicks on the back button, the three sort tabs and the search button to the
 * matching activity methods. unbind() reverses both steps once and throws on a second call.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class SearchCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards, which the guard in unbind()
   * checks.
   */
  private SearchCommodityActivity target;

  /**
   * Each of these view fields keeps a clicked view reachable so unbind() can detach its listener.
   */
  private View view7f09055a;

  private View view7f090a9e;

  private View view7f090a9f;

  private View view7f090aa0;

  private View view7f090e49;

  public SearchCommodityActivity_ViewBinding(SearchCommodityActivity target) {
    // Searches from the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCommodityActivity_ViewBinding(final SearchCommodityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class, so a layout without
    // one of these ids fails here rather than later in the activity.
    target.recy_commodity = Utils.findRequiredViewAsType(source, R.id.recy_commodity, "field 'recy_commodity'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
    target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", TextView.class);
    target.tv_tip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tv_tip3'", TextView.class);
    target.iv_tip2 = Utils.findRequiredViewAsType(source, R.id.iv_tip2, "field 'iv_tip2'", ImageView.class);
    target.iv_tip3 = Utils.findRequiredViewAsType(source, R.id.iv_tip3, "field 'iv_tip3'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    // Click views are looked up without a type check, since only setOnClickListener is called on
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The three tab listeners call the handlers that change sort and min_id and then start a new
    // request.
    view = Utils.findRequiredView(source, R.id.rl_tip1, "method 'onClickTip1'");
    view7f090a9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTip1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tip2, "method 'onClickTip2'");
    view7f090a9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTip2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tip3, "method 'onClickTip3'");
    view7f090aa0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTip3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    view7f090e49 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCommodityActivity target = this.target;
    // Reading the target into a local first lets the fields below be cleared after this.target is
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_commodity = null;
    target.et_search = null;
    target.tv_tip1 = null;
    target.tv_tip2 = null;
    target.tv_tip3 = null;
    target.iv_tip2 = null;
    target.iv_tip3 = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.rl_nodata = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture it.
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
    view7f090a9e.setOnClickListener(null);
    view7f090a9e = null;
    view7f090a9f.setOnClickListener(null);
    view7f090a9f = null;
    view7f090aa0.setOnClickListener(null);
    view7f090aa0 = null;
    view7f090e49.setOnClickListener(null);
    view7f090e49 = null;
  }
}
