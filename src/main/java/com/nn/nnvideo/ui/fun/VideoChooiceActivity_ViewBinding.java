/*
 * Connects VideoChooiceActivity to its layout. It finds the three required RelativeLayout buttons
 * by id, stores them in the activity's fields and gives each one a debouncing click listener. Each
 * listener calls the matching click method: quick video, fragment video or source material. Each
 * clickable view is also kept in a field of this class so unbind can detach its listener. unbind
 * nulls the activity fields and these references, and a second call throws.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class VideoChooiceActivity_ViewBinding implements Unbinder {
  private VideoChooiceActivity target;

  private View view7f0905b1;

  private View view7f0905b2;

  private View view7f0905c2;

  @UiThread
  public VideoChooiceActivity_ViewBinding(VideoChooiceActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChooiceActivity_ViewBinding(final VideoChooiceActivity target, View source) {
    this.target = target;

    View view;
    // Fails, naming the field and the method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_quick_video, "field 'iv_quick_video' and method 'clickQuickVideo'");
    // The found view is also checked to be a RelativeLayout before it is stored in the field.
    target.iv_quick_video = Utils.castView(view, R.id.iv_quick_video, "field 'iv_quick_video'", RelativeLayout.class);
    // Kept so unbind can detach the listener; the same pattern repeats for the other two buttons.
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ragment_video, "field 'iv_ragment_video' and method 'clickFragmentVideo'");
    target.iv_ragment_video = Utils.castView(view, R.id.iv_ragment_video, "field 'iv_ragment_video'", RelativeLayout.class);
    view7f0905b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFragmentVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_source_material, "field 'iv_source_material' and method 'clickSourceMaterial'");
    target.iv_source_material = Utils.castView(view, R.id.iv_source_material, "field 'iv_source_material'", RelativeLayout.class);
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSourceMaterial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChooiceActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer refer to the released layout.
    target.iv_quick_video = null;
    target.iv_ragment_video = null;
    target.iv_source_material = null;

    // Listeners are removed before each reference is dropped, so later clicks no longer reach the
    // activity.
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
