/*
 * Assigns the rv_home_video RecyclerView found under the source view to HomeVideoFragment's field,
 * and on unbind clears it together with the stored target. A failed lookup throws from
 * findRequiredViewAsType, and a second unbind throws IllegalStateException.
 */
package com.nn.nnvideo.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

/**
 * Binds HomeVideoFragment's list (fragment_home_video).
 */
public class HomeVideoFragment_ViewBinding implements Unbinder {
  private HomeVideoFragment target;

  public HomeVideoFragment_ViewBinding(HomeVideoFragment target, View source) {
    this.target = target;

    target.rv_home_video = Utils.findRequiredViewAsType(source, R.id.rv_home_video, "field 'rv_home_video'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_home_video = null;
  }
}
