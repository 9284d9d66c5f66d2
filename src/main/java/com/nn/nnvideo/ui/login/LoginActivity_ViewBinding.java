/*
 * Binds LoginActivity's back button, indicator, pager and bar from a root view into the activity's
 * fields, and routes back-button taps to clickBack. unbind undoes all of it. The one-argument
 * constructor uses the window's decor view as the root. Every lookup is required, so a missing or
 * wrongly typed view throws at bind time with the quoted description. Taps go through a debouncing
 * listener, so rapid repeats are collapsed.
 */
package com.nn.nnvideo.ui.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View viewBack;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'clickBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.signInMagic = Utils.findRequiredViewAsType(source, R.id.sign_in_magic, "field 'signInMagic'", MagicIndicator.class);
    target.signInContent = Utils.findRequiredViewAsType(source, R.id.sign_in_content, "field 'signInContent'", ViewPager.class);
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.signInMagic = null;
    target.signInContent = null;
    target.bar = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
