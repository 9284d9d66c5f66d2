/*
 * Attaches the fragment's tab indicator and non-scrolling pager fields to views found by id under
 * the source view, and drops both references on unbind. Unbind may run only once: the null check
 * on target turns a repeat call into an IllegalStateException. A missing or mistyped view fails
 * the lookup at construction.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.vesdk.publik.widgets.NoScrollViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveSourceFragment_ViewBinding implements Unbinder {
  private LiveSourceFragment target;

  @UiThread
  public LiveSourceFragment_ViewBinding(LiveSourceFragment target, View source) {
    this.target = target;

    target.tab_material = Utils.findRequiredViewAsType(source, R.id.tab_material, "field 'tab_material'", MagicIndicator.class);
    target.n_view_pager = Utils.findRequiredViewAsType(source, R.id.n_view_pager, "field 'n_view_pager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_material = null;
    target.n_view_pager = null;
  }
}
