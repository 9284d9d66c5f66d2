/*
 * Connects PhoneActivity's annotated fields and click handlers to its inflated layout and later
 * undoes the connection. The constructor looks up each view by id under the source view and
 * assigns it to the matching activity field. It keeps the two clickable views in view7f090874 and
 * view7f090872 so unbind can still detach their listeners after the fields are nulled. unbind may
 * run only once; it clears the target reference, every bound field and both listeners.
 */
package com.nn.nnvideo.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View view7f090874;

  private View view7f090872;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Uses the activity's decor view as the root, so the lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // the wrong type, so the layout and the fields must stay in step.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.lang_tv_title = Utils.findRequiredViewAsType(source, R.id.lang_tv_title, "field 'lang_tv_title'", TextView.class);
    target.lang_top_line = Utils.findRequiredView(source, R.id.lang_top_line, "field 'lang_top_line'");
    target.lang_iv_back = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'lang_iv_back'", ImageView.class);
    target.phone_edit_text = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phone_edit_text'", EditText.class);
    target.phone_code_btn_text = Utils.findRequiredViewAsType(source, R.id.phone_code_btn_text, "field 'phone_code_btn_text'", TextView.class);
    // Fetched as a plain View first so the same object can be cast into the field, saved for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.phone_code_btn, "field 'phone_code_btn' and method 'clickSendMsg'");
    target.phone_code_btn = Utils.castView(view, R.id.phone_code_btn, "field 'phone_code_btn'", LinearLayout.class);
    view7f090874 = view;
    // Taps go to the activity's clickSendMsg through a debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_btn, "field 'phone_btn' and method 'clickNext'");
    target.phone_btn = Utils.castView(view, R.id.phone_btn, "field 'phone_btn'", LinearLayout.class);
    view7f090872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    target.phone_code_edit = Utils.findRequiredViewAsType(source, R.id.phone_code_edit, "field 'phone_code_edit'", EditText.class);
    target.phone_tips_text = Utils.findRequiredViewAsType(source, R.id.phone_tips_text, "field 'phone_tips_text'", TextView.class);
    target.phone_btn_text = Utils.findRequiredViewAsType(source, R.id.phone_btn_text, "field 'phone_btn_text'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes PhoneActivity's countdown cancel itself on its next tick.
    target.rl_top = null;
    target.lang_tv_title = null;
    target.lang_top_line = null;
    target.lang_iv_back = null;
    target.phone_edit_text = null;
    target.phone_code_btn_text = null;
    target.phone_code_btn = null;
    target.phone_btn = null;
    target.phone_code_edit = null;
    target.phone_tips_text = null;
    target.phone_btn_text = null;

    // Listeners are removed through the saved views, because the activity fields are already null
    // by this point.
    view7f090874.setOnClickListener(null);
    view7f090874 = null;
    view7f090872.setOnClickListener(null);
    view7f090872 = null;
  }
}
