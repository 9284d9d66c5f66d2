/*
 * Binds PrivacyWebViewActivity's title bar, right-hand title text and WebView from a root view
 * into its fields, using the window's decor view when no root is given, and nulls them again in
 * unbind. Every lookup is required, so a missing or wrongly typed view throws during binding.
 */
package com.nn.nnvideo.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class PrivacyWebViewActivity_ViewBinding implements Unbinder {
  private PrivacyWebViewActivity target;

  @UiThread
  public PrivacyWebViewActivity_ViewBinding(PrivacyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyWebViewActivity_ViewBinding(PrivacyWebViewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredView(source, R.id.view_title_bar, "field 'titleBar'");
    target.lang_tv_right = Utils.findRequiredViewAsType(source, R.id.lang_tv_right, "field 'lang_tv_right'", TextView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyWebViewActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lang_tv_right = null;
    target.wv_content = null;
  }
}
