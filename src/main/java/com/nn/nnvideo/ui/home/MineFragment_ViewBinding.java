/*
 * Binds MineFragment's views and click handlers under a layout root in the constructor, and
 * releases them in unbind. The constructor looks up each id under source, writes thirteen views
 * into the fragment's own fields, and gives eighteen views a debouncing click listener that
 * forwards to a no-argument method on the fragment. Each view with a listener is also kept in a
 * field of this class. unbind must run once, after construction: it nulls the fragment's fields,
 * then detaches and drops each stored listener view.
 */
package com.nn.nnvideo.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.nnvideo.R;
import com.nn.nnvideo.widget.CircleImageView;
import com.nn.nnvideo.widget.banner.ShareCardView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its "already cleared" marker.
   */
  private MineFragment target;

  /**
   * Each View field below holds a view that was given a click listener, so unbind can detach it
   * later. Most of them are reachable only through these fields, not through the fragment.
   */
  private View pwdYeaView;

  private View liYhmView;

  private View tvJhmView;

  private View ivSettingView;

  private View llJtkBtnView;

  private View llHelpBtnView;

  private View llMarketBtnView;

  private View llProfitBtnView;

  private View llLjsyView;

  private View llDdzView;

  private View llOrderBtnView;

  private View rlUserXyView;

  private View rlUserYsView;

  private View rlQuestionFkView;

  private View tvMineCkyeView;

  private View llBalanceView;

  private View llMemberBtnView;

  private View rlUserView;

  /**
   * source is the root that every id is searched under. Every lookup is required, so a missing id
   * or a view of an unexpected class throws, and the description string names the field or method
   * in the error.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup, before the view is copied into its own
    // field.
    View view;
    target.iv_mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'iv_mine_head'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", ShareCardView.class);
    // iv_pwd_yea is both a fragment field and a click source, so it is found once with
    // findRequiredView and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_pwd_yea, "field 'iv_pwd_yea' and method 'clickYea'");
    target.iv_pwd_yea = Utils.castView(view, R.id.iv_pwd_yea, "field 'iv_pwd_yea'", ImageView.class);
    pwdYeaView = view;
    // The listener calls through the captured final target parameter, not this.target, so it keeps
    // the fragment reachable until unbind removes it. DebouncingOnClickListener suppresses rapid
    // repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYea();
      }
    });
    target.fragment_five_agent_today_text = Utils.findRequiredViewAsType(source, R.id.fragment_five_agent_today_text, "field 'fragment_five_agent_today_text'", TextView.class);
    target.fragment_five_agent_current_text = Utils.findRequiredViewAsType(source, R.id.fragment_five_agent_current_text, "field 'fragment_five_agent_current_text'", TextView.class);
    target.fragment_five_agent_last_text = Utils.findRequiredViewAsType(source, R.id.fragment_five_agent_last_text, "field 'fragment_five_agent_last_text'", TextView.class);
    target.li_yhm = Utils.findRequiredViewAsType(source, R.id.li_yhm, "field 'li_yhm'", LinearLayout.class);
    // tv_copy_invite takes a click only, and its view goes into liYhmView. li_yhm itself, bound
    // just above, gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_copy_invite, "method 'clickCopyInvite'");
    liYhmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopyInvite();
      }
    });
    // Same find-then-cast pattern as iv_pwd_yea, because tv_jhm is both a fragment field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_jhm, "field 'tv_jhm' and method 'clickJhm'");
    target.tv_jhm = Utils.castView(view, R.id.tv_jhm, "field 'tv_jhm'", TextView.class);
    tvJhmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJhm();
      }
    });
    // tv_setting has no fragment field. Only ivSettingView holds it, so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'clickSetting'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jtk, "method 'clickJtk'");
    llJtkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJtk();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'clickHelp'");
    llHelpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market, "method 'onClickMarket'");
    llMarketBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMarket();
      }
    });
    // tv_commission_detail's view is stored in llProfitBtnView.
    view = Utils.findRequiredView(source, R.id.tv_commission_detail, "method 'onClickSy'");
    llProfitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSy();
      }
    });
    // ll_commission and tv_commission_detail both call onClickSy, so changing that handler affects both views.
    view = Utils.findRequiredView(source, R.id.ll_commission, "method 'onClickSy'");
    llLjsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ddz, "method 'onClickDdz'");
    llDdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDdz();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClickOrder'");
    llOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder();
      }
    });
    // tv_user_xy's view is stored in rlUserXyView, and tv_user_ys's view in rlUserYsView below.
    view = Utils.findRequiredView(source, R.id.tv_user_xy, "method 'onClickUserXy'");
    rlUserXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserXy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_ys, "method 'onClickUserYs'");
    rlUserYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserYs();
      }
    });
    // ll_feedback's view is stored in rlQuestionFkView.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClickFeedBack'");
    rlQuestionFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedBack();
      }
    });
    // fragment_five_agent_last_tixian's view is stored in tvMineCkyeView.
    view = Utils.findRequiredView(source, R.id.fragment_five_agent_last_tixian, "method 'onClickBalance'");
    tvMineCkyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalance();
      }
    });
    // fragment_five_agent_last_tixian and ll_balance share onClickBalance. Each needs its own listener and its own
    // stored reference so unbind can detach both.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClickBalance'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_members, "method 'onClickMember'");
    llMemberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMember();
      }
    });
    // fragment_five_agent_head_image has no fragment field. rlUserView is the only reference kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_five_agent_head_image, "method 'onClickUser'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local before nulling it lets the rest of the method clear the
    // fragment, while this.target already signals the cleared state.
    MineFragment target = this.target;
    // A second unbind throws here, before it can reach listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views stored as fields on the fragment are cleared here. Views that only take a
    // click, such as tv_setting onward, live solely in this class and are released in the listener
    // section below.
    target.iv_mine_head = null;
    target.tv_nickname = null;
    target.tv_invite_code = null;
    target.srl_home = null;
    target.tv_user_level = null;
    target.rl_banner = null;
    target.home_banner = null;
    target.iv_pwd_yea = null;
    target.fragment_five_agent_today_text = null;
    target.fragment_five_agent_current_text = null;
    target.fragment_five_agent_last_text = null;
    target.li_yhm = null;
    target.tv_jhm = null;

    // Setting a null listener drops the anonymous listener, and with it the captured fragment,
    // from the view. Nulling the field then drops this object's hold on the view. The constructor
    // sets every one of these fields, so none is null on the first unbind.
    pwdYeaView.setOnClickListener(null);
    pwdYeaView = null;
    liYhmView.setOnClickListener(null);
    liYhmView = null;
    tvJhmView.setOnClickListener(null);
    tvJhmView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llJtkBtnView.setOnClickListener(null);
    llJtkBtnView = null;
    llHelpBtnView.setOnClickListener(null);
    llHelpBtnView = null;
    llMarketBtnView.setOnClickListener(null);
    llMarketBtnView = null;
    llProfitBtnView.setOnClickListener(null);
    llProfitBtnView = null;
    llLjsyView.setOnClickListener(null);
    llLjsyView = null;
    llDdzView.setOnClickListener(null);
    llDdzView = null;
    llOrderBtnView.setOnClickListener(null);
    llOrderBtnView = null;
    rlUserXyView.setOnClickListener(null);
    rlUserXyView = null;
    rlUserYsView.setOnClickListener(null);
    rlUserYsView = null;
    rlQuestionFkView.setOnClickListener(null);
    rlQuestionFkView = null;
    tvMineCkyeView.setOnClickListener(null);
    tvMineCkyeView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llMemberBtnView.setOnClickListener(null);
    llMemberBtnView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
  }
}
