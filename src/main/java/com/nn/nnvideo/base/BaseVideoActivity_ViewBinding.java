package com.nn.nnvideo.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Binding for BaseVideoActivity, which binds no views of its own. Subclass bindings call it first
 * and unbind it last.
 */
public class BaseVideoActivity_ViewBinding implements Unbinder {
  private BaseVideoActivity target;

  @UiThread
  public BaseVideoActivity_ViewBinding(BaseVideoActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
