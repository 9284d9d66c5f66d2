/*
 * Connects AddrSelPop to its inflated layout for ButterKnife. The constructor looks up
 * lv_pop_addr, stores it on the popup and forwards each item tap's position to clickItem. unbind
 * clears both the field and the listener, and it can run only once.
 */
package com.nn.nnvideo.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class AddrSelPop_ViewBinding implements Unbinder {
  private AddrSelPop target;

  private View lvPopAddrView;

  public AddrSelPop_ViewBinding(final AddrSelPop target, View source) {
    this.target = target;

    View view;
    // Throws when the layout has no view with this id; the description names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.lv_pop_addr, "field 'lv_pop_addr' and method 'clickItem'");
    target.lv_pop_addr = Utils.castView(view, R.id.lv_pop_addr, "field 'lv_pop_addr'", ListView.class);
    lvPopAddrView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.clickItem(p2);
      }
    });
  }

  @Override
  public void unbind() {
    AddrSelPop target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_pop_addr = null;

    ((AdapterView<?>) lvPopAddrView).setOnItemClickListener(null);
    lvPopAddrView = null;
  }
}
