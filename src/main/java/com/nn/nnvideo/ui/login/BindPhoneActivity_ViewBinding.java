/*
 * Connects a BindPhoneActivity to its layout by looking up each required view by id, casting it to
 * the field's type and storing it on the activity. The send-code and login containers are wired to
 * clickSendMsg and clickLoginBtn through debouncing click listeners. Those two views are also kept
 * in this object so unbind can detach their listeners later. unbind may run only once; afterwards
 * the activity's view fields are null.
 */
package com.nn.nnvideo.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view7f090727;

  private View view7f090729;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout; the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
    // The view is fetched untyped first because it serves twice: it is cast into the field and it
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.login_access, "field 'login_access' and method 'clickSendMsg'");
    target.login_access = Utils.castView(view, R.id.login_access, "field 'login_access'", LinearLayout.class);
    // Kept here so unbind can clear this listener after the activity's field has been nulled.
    view7f090727 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // clickSendMsg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendMsg();
      }
    });
    target.login_access_text = Utils.findRequiredViewAsType(source, R.id.login_access_text, "field 'login_access_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'clickLoginBtn'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", LinearLayout.class);
    view7f090729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginBtn();
      }
    });
    target.cb_protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cb_protocol'", CheckBox.class);
    target.register_agreement_user = Utils.findRequiredViewAsType(source, R.id.register_agreement_user, "field 'register_agreement_user'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_phone = null;
    target.login_code = null;
    target.login_access = null;
    target.login_access_text = null;
    target.login_btn = null;
    target.cb_protocol = null;
    target.register_agreement_user = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f090727.setOnClickListener(null);
    view7f090727 = null;
    view7f090729.setOnClickListener(null);
    view7f090729 = null;
  }
}
