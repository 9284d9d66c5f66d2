/*
 * Binds the sub-category list and search box of a SourceMaterialFragment and calls onClickSearch
 * when the search view is clicked. The caller supplies the root view to search. unbind clears the
 * fields and the listener and may succeed only once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class SourceMaterialFragment_ViewBinding implements Unbinder {
  private SourceMaterialFragment target;

  private View searchView;

  public SourceMaterialFragment_ViewBinding(final SourceMaterialFragment target, View source) {
    this.target = target;

    target.recy_tab = Utils.findRequiredViewAsType(source, R.id.recy_tab, "field 'recy_tab'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    View view;
    // The search view has only a method binding, so its reference is kept here just so the
    // listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    SourceMaterialFragment target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_tab = null;
    target.et_search = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
