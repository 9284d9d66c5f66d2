/*
 * Fills ClassFragment's banner image, name text and video grid fields from views found by id under
 * the source view, and fails if an id is missing or has another type. unbind clears the three
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.nn.nnvideo.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  public ClassFragment_ViewBinding(ClassFragment target, View source) {
    this.target = target;

    target.iv_class_banner = Utils.findRequiredViewAsType(source, R.id.iv_class_banner, "field 'iv_class_banner'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.rv_class_video = Utils.findRequiredViewAsType(source, R.id.rv_class_video, "field 'rv_class_video'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind fail at the check above.
    this.target = null;

    target.iv_class_banner = null;
    target.tv_class_name = null;
    target.rv_class_video = null;
  }
}
