/*
 * Binds the tab indicator, pager and edit button of a SourceMaterialActivity. A click on the edit
 * button calls onClickEdit, and a click on the back view calls onClickBack. unbind clears the
 * fields and both listeners and may succeed only once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.vesdk.publik.widgets.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SourceMaterialActivity_ViewBinding implements Unbinder {
  private SourceMaterialActivity target;

  private View tvEditView;

  private View backView;

  public SourceMaterialActivity_ViewBinding(SourceMaterialActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SourceMaterialActivity_ViewBinding(final SourceMaterialActivity target, View source) {
    this.target = target;

    target.tab_material = Utils.findRequiredViewAsType(source, R.id.tab_material, "field 'tab_material'", MagicIndicator.class);
    target.n_view_pager = Utils.findRequiredViewAsType(source, R.id.n_view_pager, "field 'n_view_pager'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClickEdit'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    // The back view has only a method binding and no field, so only this class keeps a reference
    // to it, for clearing its listener.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    SourceMaterialActivity target = this.target;
    // Throws on a repeated unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_material = null;
    target.n_view_pager = null;
    target.tv_edit = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
