/*
 * ButterKnife binding that fills SearchActivity's six @BindView fields from a root view and sends
 * search-button taps to clickSearchBtn(). The one-argument constructor uses the window's decor
 * view as the root, so it must run after the content view is set. unbind() clears the fields and
 * the listener and may run only once.
 */
package com.nn.nnvideo.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.PredicateLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the click listener from the search button.
   */
  private View view7f090e4a;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.pl_history_search = Utils.findRequiredViewAsType(source, R.id.pl_history_search, "field 'pl_history_search'", PredicateLayout.class);
    target.pl_hot_search = Utils.findRequiredViewAsType(source, R.id.pl_hot_search, "field 'pl_hot_search'", PredicateLayout.class);
    target.rv_video_content = Utils.findRequiredViewAsType(source, R.id.rv_video_content, "field 'rv_video_content'", RecyclerView.class);
    target.ll_history_layout = Utils.findRequiredViewAsType(source, R.id.ll_history_layout, "field 'll_history_layout'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_hot_layout = Utils.findRequiredViewAsType(source, R.id.ll_hot_layout, "field 'll_hot_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "method 'clickSearchBtn'");
    view7f090e4a = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchBtn();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pl_history_search = null;
    target.pl_hot_search = null;
    target.rv_video_content = null;
    target.ll_history_layout = null;
    target.et_search = null;
    target.ll_hot_layout = null;

    view7f090e4a.setOnClickListener(null);
    view7f090e4a = null;
  }
}
