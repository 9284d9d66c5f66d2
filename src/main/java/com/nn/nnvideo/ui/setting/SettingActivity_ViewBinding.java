/*
 * Looks up the views of a SettingActivity by resource id, stores them in the activity's fields,
 * and attaches click listeners that forward to the activity's handler methods. The constructor
 * does all of the binding work. It keeps each clicked view in a private field, and unbind later
 * uses those fields to detach the listeners and clear both the activity's fields and its own. Bind
 * once, then unbind exactly once: a second unbind throws because the target reference has already
 * been cleared.
 */
package com.nn.nnvideo.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
   * bindings were already cleared.
   */
  private SettingActivity target;

  /**
   * Each viewXXXX field holds the exact view a listener was attached to, so unbind can remove that
   * listener without searching the hierarchy again.
   */
  private View view0c0b;

  private View view062b;

  private View view0b54;

  private View view0b55;

  private View view0b50;

  private View view0b4d;

  private View view0b4e;

  private View view0b53;

  private View view0b4f;

  private View view0b4c;

  private View view0b4b;

  /**
   * Uses the window's decor view as the search root, so every bound id must be reachable from the
   * activity's whole window.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception carrying its description string if the id is
   * missing or the view has the wrong type, so the layout must contain every id listed here.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_dqbb_value = Utils.findRequiredViewAsType(source, R.id.tv_dqbb_value, "field 'tv_dqbb_value'", TextView.class);
    target.tv_jhm_value = Utils.findRequiredViewAsType(source, R.id.tv_jhm_value, "field 'tv_jhm_value'", TextView.class);
    target.rl_dqsj = Utils.findRequiredViewAsType(source, R.id.rl_dqsj, "field 'rl_dqsj'", RelativeLayout.class);
    target.rl_jhsj = Utils.findRequiredViewAsType(source, R.id.rl_jhsj, "field 'rl_jhsj'", RelativeLayout.class);
    target.rl_bddyh = Utils.findRequiredViewAsType(source, R.id.rl_bddyh, "field 'rl_bddyh'", RelativeLayout.class);
    target.btn_jhm_value = Utils.findRequiredViewAsType(source, R.id.btn_jhm_value, "field 'btn_jhm_value'", TextView.class);
    target.tv_jhsj_value = Utils.findRequiredViewAsType(source, R.id.tv_jhsj_value, "field 'tv_jhsj_value'", TextView.class);
    target.tv_dqsj_value = Utils.findRequiredViewAsType(source, R.id.tv_dqsj_value, "field 'tv_dqsj_value'", TextView.class);
    target.tv_bddyh_value = Utils.findRequiredViewAsType(source, R.id.tv_bddyh_value, "field 'tv_bddyh_value'", TextView.class);
    target.iv_grtx_value = Utils.findRequiredViewAsType(source, R.id.iv_grtx_value, "field 'iv_grtx_value'", CircleImageView.class);
    target.tv_nickname_value = Utils.findRequiredViewAsType(source, R.id.tv_nickname_value, "field 'tv_nickname_value'", TextView.class);
    target.tv_sex_value = Utils.findRequiredViewAsType(source, R.id.tv_sex_value, "field 'tv_sex_value'", TextView.class);
    target.tv_jianjie_value = Utils.findRequiredViewAsType(source, R.id.tv_jianjie_value, "field 'tv_jianjie_value'", TextView.class);
    target.tv_phone_value = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tv_phone_value'", TextView.class);
    target.tv_qchc_value = Utils.findRequiredViewAsType(source, R.id.tv_qchc_value, "field 'tv_qchc_value'", TextView.class);
    target.tv_liketag_value = Utils.findRequiredViewAsType(source, R.id.tv_liketag_value, "field 'tv_liketag_value'", TextView.class);
    target.register_agreement_user = Utils.findRequiredViewAsType(source, R.id.register_agreement_user, "field 'register_agreement_user'", TextView.class);
    // One lookup serves both the field and the listener, which is why the description names the
    // field and the method together.
    view = Utils.findRequiredView(source, R.id.rl_luseracount_delete, "field 'rl_luseracount_delete' and method 'clickUserDelete'");
    target.rl_luseracount_delete = Utils.castView(view, R.id.rl_luseracount_delete, "field 'rl_luseracount_delete'", RelativeLayout.class);
    view0c0b = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // rapid double tap calls clickUserDelete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'clickLoginOut'");
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    view062b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginOut();
      }
    });
    target.btn_dqsj_value = Utils.findRequiredViewAsType(source, R.id.btn_dqsj_value, "field 'btn_dqsj_value'", TextView.class);
    // iv_grtx_value was already assigned to a field above; this second lookup only attaches a
    // listener, and tv_nickname_value below routes to the same clickHeadName.
    view = Utils.findRequiredView(source, R.id.iv_grtx_value, "method 'clickHeadName'");
    view0b54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeadName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname_value, "method 'clickHeadName'");
    view0b55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeadName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_value, "method 'clickPhone'");
    view0b50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    // rl_jcbb and the ids after it have no field on the target; they are looked up only to attach
    // listeners and are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.rl_jcbb, "method 'checkUpdate'");
    view0b4d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jhm, "method 'clickJh'");
    view0b4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grbq, "method 'clickLikeTag'");
    view0b53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLikeTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cash, "method 'clickClearCash'");
    view0b4f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearCash();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'clickShare'");
    view0b4c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grant_authorization, "method 'clickAuthorization'");
    view0b4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuthorization();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target before the other steps means any later unbind on this instance fails fast
    // rather than touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity holds no view references once
    // unbound.
    target.tv_dqbb_value = null;
    target.tv_jhm_value = null;
    target.rl_dqsj = null;
    target.rl_jhsj = null;
    target.rl_bddyh = null;
    target.btn_jhm_value = null;
    target.tv_jhsj_value = null;
    target.tv_dqsj_value = null;
    target.tv_bddyh_value = null;
    target.iv_grtx_value = null;
    target.tv_nickname_value = null;
    target.tv_sex_value = null;
    target.tv_jianjie_value = null;
    target.tv_phone_value = null;
    target.tv_qchc_value = null;
    target.tv_liketag_value = null;
    target.register_agreement_user = null;
    target.rl_luseracount_delete = null;
    target.tv_login_out = null;
    target.btn_dqsj_value = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture the target activity.
    view0c0b.setOnClickListener(null);
    view0c0b = null;
    view062b.setOnClickListener(null);
    view062b = null;
    view0b54.setOnClickListener(null);
    view0b54 = null;
    view0b55.setOnClickListener(null);
    view0b55 = null;
    view0b50.setOnClickListener(null);
    view0b50 = null;
    view0b4d.setOnClickListener(null);
    view0b4d = null;
    view0b4e.setOnClickListener(null);
    view0b4e = null;
    view0b53.setOnClickListener(null);
    view0b53 = null;
    view0b4f.setOnClickListener(null);
    view0b4f = null;
    view0b4c.setOnClickListener(null);
    view0b4c = null;
    view0b4b.setOnClickListener(null);
    view0b4b = null;
  }
}
