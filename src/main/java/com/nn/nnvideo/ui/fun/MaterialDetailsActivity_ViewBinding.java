/*
 * Connects the views of a MaterialDetailsActivity layout to the activity's fields and routes three
 * of them to click methods. The constructor looks each view up by id and wires the listeners.
 * unbind later clears the same fields and listeners, and it can run only once.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class MaterialDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MaterialDetailsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090a21;

  private View view7f090d60;

  private View view7f090e39;

  public MaterialDetailsActivity_ViewBinding(MaterialDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched, so the ids must be in the
    // activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialDetailsActivity_ViewBinding(final MaterialDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a view of the wrong class makes ButterKnife throw, and the
    // quoted text names the field in that error.
    target.posterPagerUltra = Utils.findRequiredViewAsType(source, R.id.poster_pager_ultra, "field 'posterPagerUltra'", UltraViewPager.class);
    target.rcey_relation_material = Utils.findRequiredViewAsType(source, R.id.rcey_relation_material, "field 'rcey_relation_material'", RecyclerView.class);
    target.li_prospect = Utils.findRequiredViewAsType(source, R.id.li_prospect, "field 'li_prospect'", RelativeLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_beijing, "field 'rl_add_beijing' and method 'onViewClickBJ'");
    target.rl_add_beijing = Utils.castView(view, R.id.rl_add_beijing, "field 'rl_add_beijing'", RelativeLayout.class);
    view7f090a21 = view;
    // ButterKnife's debouncing listener drops a second click posted before the first is handled,
    // so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickBJ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'clickLiveBtn'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    view7f090d60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLiveBtn();
      }
    });
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qj_edit, "field 'tv_qj_edit' and method 'onClickQJEdit'");
    target.tv_qj_edit = Utils.castView(view, R.id.tv_qj_edit, "field 'tv_qj_edit'", TextView.class);
    view7f090e39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQJEdit();
      }
    });
  }

  @Override
  public void unbind() {
    MaterialDetailsActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterPagerUltra = null;
    target.rcey_relation_material = null;
    target.li_prospect = null;
    target.tv_number = null;
    target.rl_add_beijing = null;
    target.tv_add = null;
    target.lang_tv_title = null;
    target.lang_tv_right = null;
    target.tv_qj_edit = null;

    // Detaching the listeners means the views no longer hold the activity through the anonymous
    // classes.
    view7f090a21.setOnClickListener(null);
    view7f090a21 = null;
    view7f090d60.setOnClickListener(null);
    view7f090d60 = null;
    view7f090e39.setOnClickListener(null);
    view7f090e39 = null;
  }
}
