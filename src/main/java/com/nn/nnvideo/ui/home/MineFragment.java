/*
 * Shows the signed-in user's profile, earnings totals, membership badge and a share-card banner,
 * and opens web pages or screens from its buttons. initData, pull-to-refresh and onResume ask
 * GoodPresenter for data. When a request finishes, the presenter's model holds the result and
 * update() is called with a string tag naming that request, and it redraws the matching part of
 * the screen. EventBus is registered in initView and unregistered in onDestroyView, so the String
 * and EventBusBean subscribers only fire while the view exists. Most buttons first check
 * BBCUtil.isLogin() and open NewLoginActivity instead when no one is signed in.
 */
package com.nn.nnvideo.ui.home;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.ShareBean;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.bean.setting.DyDeviceStateBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.model.GoodModel;
import com.nn.nnvideo.myinterface.HomeI;
import com.nn.nnvideo.presenter.GoodPresenter;
import com.nn.nnvideo.ui.fun.ShareDownActivity;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.ui.setting.FeedbackActivity;
import com.nn.nnvideo.ui.setting.SettingActivity;
import com.nn.nnvideo.ui.web.SelfWebViewActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.SDJumpUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.widget.CircleImageView;
import com.nn.nnvideo.widget.banner.ShareCardItem;
import com.nn.nnvideo.widget.banner.ShareCardView;
import com.nn.nnvideo.widget.dialog.CommonShareDialog;
import com.vesdk.lite.api.SdkEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic argument fixes the type of the inherited presenter field, and every request below
 * goes through that field.
 */
public class MineFragment extends BaseLangFragment<GoodPresenter> {

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private String[] tabMenus = {"热门推荐"};

    @BindView(R.id.home_banner)
    ShareCardView home_banner;

    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;

    @BindView(R.id.iv_mine_head)
    CircleImageView iv_mine_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.tv_user_level)
    TextView tv_user_level;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    @BindView(R.id.tv_jhm)
    TextView tv_jhm;

    @BindView(R.id.iv_pwd_yea)
    ImageView iv_pwd_yea;

    @BindView(R.id.fragment_five_agent_today_text)
    TextView fragment_five_agent_today_text;

    @BindView(R.id.fragment_five_agent_current_text)
    TextView fragment_five_agent_current_text;

    @BindView(R.id.fragment_five_agent_last_text)
    TextView fragment_five_agent_last_text;
    @BindView(R.id.li_yhm)
    LinearLayout li_yhm;

    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;


    /**
     * Last profile taken from the model in update(). It is null until the first reqMineInfo result
     * arrives, which is why clickCopyInvite checks it before reading the code.
     */
    private UserInfoBean userInfoBean;

    /**
     * Starts true, so the first tap on the eye icon switches the amounts to the masked state.
     */
    private boolean ifOpenPwd = true;

    private HomeI homeI;

    /**
     * Copy of the last profile's ifBillVip. It stays 0 until a profile arrives, so before then
     * clickHelp refuses and banner taps go to the membership page.
     */
    private int isVip = 0;

    @Override
    public void initView() {
        initSwipeRefresh();
        // Registration is tied to view creation here and undone in onDestroyView, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
    }



    private void initSwipeRefresh() {
        srl_home.setColorSchemeResources(R.color.colorMainPink);
        // When logged out no request is sent, so update() would never run to stop the spinner; it
        // is cleared here instead.
        srl_home.setOnRefreshListener(() -> {
            if (BBCUtil.isLogin()) {
                presenter.reqMineInfo();
                presenter.reqNewHomeBanner();
            } else {
                srl_home.setRefreshing(false);
            }
        });

        // Banner height is the screen width minus a 15dp margin on each side, scaled to an 85:345
        // ratio. For example, a 1080px screen at 3x density gives (1080 - 45*2) * 85 / 345 =
        // 243.9, truncated to 243px.
        int baseHeight = (int) ((BaseLangUtil.getDisplayWidth(activity) - (int) activity.getResources().getDimension(R.dimen.design_15dp) * 2) * 85.0 / 345);
        // The cast requires rl_banner's parent to be a LinearLayout, or it throws
        // ClassCastException. The container takes the full screen width but the height computed
        // from the reduced width.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rl_banner.getLayoutParams();
        params1.width = BaseLangUtil.getDisplayWidth(getActivity());
        params1.height = baseHeight;
        rl_banner.setLayoutParams(params1);

        // RelativeLayout params are used because home_banner sits inside rl_banner. It fills the
        // width and gets the same computed height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, baseHeight);
        home_banner.setLayoutParams(params);
        // No-op click listener until initBanner replaces it once banner data has loaded.
        home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
            @Override
            public void onItemClick(Object data, int position) {
            }
        });

    }

    public void setHomeI(HomeI homeI) {
        this.homeI = homeI;
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the observer the presenter notifies through update(). The host
        // activity must be a BaseLangActivity or the cast fails.
        presenter = new GoodPresenter(this, (BaseLangActivity) activity, GoodModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
            // Only the banner is requested here. The profile is fetched in onResume, and
            // refreshMine calls this again to reload the banner.
            presenter.reqNewHomeBanner();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Cleared for every tag. After a pull-to-refresh sends two requests, the first one to
        // finish stops the spinner.
        srl_home.setRefreshing(false);
        if ("reqMineInfo".equals(data)) {
            userInfoBean = presenter.model.getUserInfoBean();
            if (userInfoBean == null) {
                // With no profile in the model, the previously shown values stay on screen.
                return;
            }
            if (!BBCUtil.isEmpty(userInfoBean.getHeadUrl())) {
                ImageLoadUtils.doLoadImageUrl(iv_mine_head, userInfoBean.getHeadUrl());
            }else {
                iv_mine_head.setImageResource(R.mipmap.app_logo);
            }
            // Names longer than six characters are cut. An eight-character name shows its first
            // six characters followed by "…".
            if (userInfoBean.getNickName().length()<=6){
                tv_nickname.setText(userInfoBean.getNickName());
            }else {
                tv_nickname.setText(userInfoBean.getNickName().substring(0,6)+"…");
            }
            tv_invite_code.setText("优惠码:"+userInfoBean.getRandomCode());
            // The invite code is also saved under the key USER_INVITE_CODE, so it can be read back
            // without this bean.
            MMKVUtil.putString("USER_INVITE_CODE", userInfoBean.getRandomCode());

            // The amounts are turned into text by appending an empty string, with no rounding or
            // formatting applied.
            fragment_five_agent_today_text.setText(userInfoBean.getDouyinPreAmount() + "");
            fragment_five_agent_current_text.setText(userInfoBean.getDouyinCashAmount() + "");
            fragment_five_agent_last_text.setText(userInfoBean.getDouyinTotalAmount() + "");

            //0-3

            int ifBillVip = userInfoBean.getIfBillVip();
            // Level mapping: 0 shows a grey badge and hides the code row. 1, 2 and 3 each show
            // their own badge background plus the code row. Any other value hides both.
            isVip = ifBillVip;
            if (ifBillVip == 0) {
                tv_user_level.setText("注册用户");
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setBackgroundResource(R.drawable.grey_solid5_3_back);
                li_yhm.setVisibility(View.GONE);
            } else if (ifBillVip == 1) {
                tv_user_level.setText("会员");
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setBackgroundResource(R.drawable.yellow_gradinent5_3_back);
                li_yhm.setVisibility(View.VISIBLE);
            } else if (ifBillVip == 2) {
                tv_user_level.setText("超级会员");
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setBackgroundResource(R.drawable.purple_gradinent5_3_back);
                li_yhm.setVisibility(View.VISIBLE);
            } else if (ifBillVip == 3) {
                tv_user_level.setText("认证主播");
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setBackgroundResource(R.drawable.pink_gradinent5_3_back);
                li_yhm.setVisibility(View.VISIBLE);
            }else {
                tv_user_level.setVisibility(View.GONE);
                li_yhm.setVisibility(View.GONE);
            }

        } else if ("reqDeviceState".equals(data)) {
            DyDeviceStateBean deviceStateBean = presenter.model.getDyDeviceStateBean();
            if (deviceStateBean == null) {
                ToastUtil.show(activity, "网络异常，请稍后重试");
                return;
            }
            // Status 1 opens the SDK's AE list. Any other status only shows a toast, and a missing
            // state is reported as a network error.
            if (deviceStateBean.getStatus() == 1) {
                SdkEntry.AEList(activity, 0);
            } else {
                ToastUtil.show(activity, "账号未激活");
            }
        } else if ("reqVerifyVideo".equals(data)) {
            // This posted text differs from the one reqExportJtk matches, so the event does not
            // come back into this fragment.
            EventBus.getDefault().post("剪同款视频导出请求同意");
        }else  if ("reqNewHomeBanner".equals(data)) {
            initBanner(presenter.model.getBannerList());
        }else  if ("webViewShareInfo".equals(data)) {
            if(TextUtils.equals("webViewShareInfo", data.toString())){
                // Builds a share dialog from the model's ShareBean without keeping a reference to
                // it.
                ShareBean bean = presenter.model.getShareBean();
                new CommonShareDialog(getActivity(), bean, false, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Logged out, it resets every field to placeholders; logged in, it
        // reveals the rows and re-fetches the profile, so the screen updates after returning from
        // login or settings.
        if (!BBCUtil.isLogin()) {
            tv_nickname.setText("立即登录");
            tv_user_level.setVisibility(View.GONE);
            li_yhm.setVisibility(View.GONE);
            fragment_five_agent_today_text.setText("0.00");
            fragment_five_agent_current_text.setText("0.00");
            fragment_five_agent_last_text.setText("0.00");
            iv_mine_head.setImageResource(R.mipmap.app_logo);
            tv_jhm.setVisibility(View.GONE);
        } else {
            tv_user_level.setVisibility(View.VISIBLE);
            // Shown before the profile arrives. update() hides it again for level 0 or an unknown
            // level.
            li_yhm.setVisibility(View.VISIBLE);
            tv_jhm.setVisibility(View.VISIBLE);
            presenter.reqMineInfo();
        }
    }

    @OnClick(R.id.tv_jhm)
    public void clickJhm() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, SelfWebViewActivity.class);
        // Opens the same order-list page as clickHelp, but without the level check.
        intent.putExtra("url", ApiUtil.HOST + "/doulaishen/orderList?haveClose=1");
        ActivityUtil.getInstance().start(activity, intent);


    }

    @OnClick(R.id.tv_setting)
    public void clickSetting() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("isSetting", true);
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick(R.id.tv_copy_invite)
    public void clickCopyInvite() {
        // Does nothing until a profile has been loaded.
        if (userInfoBean == null) {
            return;
        }
        BBCUtil.copy(userInfoBean.getRandomCode(), activity);
        ToastUtil.show(activity, "优惠码已复制至剪切板");
    }


    @OnClick(R.id.ll_jtk)
    public void clickJtk() {
        // Stops if BBCUtil.checkPer reports false. Otherwise the device-state result is handled in
        // update() under the reqDeviceState tag.
        if (!BBCUtil.checkPer(activity)) {
            return;
        }
        presenter.reqDeviceState();
    }

    @OnClick(R.id.ll_help)
    public void clickHelp() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        // Only level 3, taken from the last loaded profile, may open this page.
        if (isVip!=3){
            ToastUtil.show(activity, "暂无权限，成为主播即可享受");
            return;
        }
        Intent intent = new Intent(activity, SelfWebViewActivity.class);
        intent.putExtra("url", ApiUtil.HOST + "/doulaishen/orderList?haveClose=1");
        ActivityUtil.getInstance().start(activity, intent);
    }

    @OnClick(R.id.ll_market)
    public void onClickMarket() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, SelfWebViewActivity.class);
        intent.putExtra("url", ApiUtil.HOST + "/doulaishen/myMarket?isApp=0&haveClose=1");
        ActivityUtil.getInstance().start(activity, intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(EventBusBean bean) {
        // Only type 2 triggers a banner reload; other types are ignored.
        if (bean.getType() == 2) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reqExportJtk(String data) {
        if ("剪同款视频导出请求".equals(data)) {
            presenter.reqVerifyVideo("");
        }
    }


    @Override
    public void onDestroyView() {
        // Unregistered before super so that no event reaches this fragment after its views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Returns a new list of ten default HomeVideoBean objects each time it is called.
     */
    public List<HomeVideoBean> getHomeVideoList() {
        List<HomeVideoBean> homeVideoBeans = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            homeVideoBeans.add(new HomeVideoBean());
        }
        return homeVideoBeans;
    }

    @OnClick({R.id.tv_commission_detail, R.id.ll_commission})
    public void onClickSy() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        // Income page with selectType=2. onClickDdz opens the same page with selectType=1.
        SDJumpUtil.goWhere(activity, ApiUtil.HOST + "/doulaishen/doumyincome?haveClose=1&selectType=2");
    }

    @OnClick({R.id.ll_ddz})
    public void onClickDdz() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        SDJumpUtil.goWhere(activity, ApiUtil.HOST + "/doulaishen/doumyincome?haveClose=1&selectType=1");
    }

    @OnClick({R.id.ll_order})
    public void onClickOrder() {
        // Logged in, the order page opens in the in-app web view; logged out, the login screen
        // opens.
        if (BBCUtil.isLogin()) {
            Intent intent = new Intent(getActivity(), SelfWebViewActivity.class);
            intent.putExtra("url", ApiUtil.HOST + "/doulaishen/doumyorder?haveClose=1&title=订单");
            ActivityUtil.getInstance().start(getActivity(), intent);
        } else {
            if (!BBCUtil.isLogin()) {
                ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
                return;
            }
            SDJumpUtil.goWhere(activity, ApiUtil.HOST + "/doulaishen/doumyorder?haveClose=1&title=订单");
        }

    }

    @OnClick({R.id.tv_user_xy})
    public void onClickUserXy() {
        // The agreement pages open without a login check and start directly on the host activity
        // rather than through ActivityUtil.
        Intent intent = new Intent(getActivity(), SelfWebViewActivity.class);
        intent.putExtra("url", ApiUtil.HOST + "/userAgreementDouLaiSheng?title=用户协议");
        getActivity().startActivity(intent);
    }

    @OnClick({R.id.tv_user_ys})
    public void onClickUserYs() {
        Intent intent = new Intent(getActivity(), SelfWebViewActivity.class);
        intent.putExtra("url", ApiUtil.HOST + "/privacyAgreementDouLaiSheng?title=隐私政策");
        getActivity().startActivity(intent);
    }

    @OnClick({R.id.ll_feedback})
    public void onClickFeedBack() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), FeedbackActivity.class));
    }

    @OnClick({R.id.fragment_five_agent_last_tixian, R.id.ll_balance})
    public void onClickBalance() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        SDJumpUtil.goWhere(activity, ApiUtil.HOST + "/doulaishen/doucashout?haveClose=1");

    }

    @OnClick({R.id.ll_members})
    public void onClickMember() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
            return;
        }
        SDJumpUtil.goWhere(activity, ApiUtil.HOST + "/yijianjian/douopenvip?haveClose=1");
    }


    @OnClick({R.id.fragment_five_agent_head_image})
    public void onClickUser() {
        // Acts only when logged out; a logged-in tap does nothing.
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
        }
    }

    @OnClick({R.id.iv_pwd_yea})
    public void clickYea() {
        // Switches between showing the three amount fields and masking them with a password input
        // type; the icon is changed to match.
        ifOpenPwd = !ifOpenPwd;
        if (ifOpenPwd) {
            iv_pwd_yea.setImageResource(R.mipmap.icon_pwd_open);
            // Visible-password variation, so the digits are displayed.
            fragment_five_agent_today_text.setInputType( InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            fragment_five_agent_current_text.setInputType( InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            fragment_five_agent_last_text.setInputType( InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            iv_pwd_yea.setImageResource(R.mipmap.icon_pwd_close);
            // Text class combined with the password variation, so the amounts are masked.
            fragment_five_agent_today_text.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment_five_agent_current_text.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment_five_agent_last_text.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }


    private void initBanner(List<ActivityBean> list) {
        // A null or empty list hides the whole banner container; otherwise it is shown and filled.
        if (null != list && list.size() > 0) {
            // With a single item, hideIndicator is called before the data is set.
            if (list.size() == 1) home_banner.hideIndicator();
            rl_banner.setVisibility(View.VISIBLE);

            ShareCardItem myShareCardItem = new ShareCardItem();
            myShareCardItem.setDataList(list);
            home_banner.setCardData(myShareCardItem);
            // Replaces the placeholder listener. A tap opens login when logged out, opens the
            // membership page with a toast for level 0, and otherwise starts ShareDownActivity.
            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object data, int position) {
                    // The cast assumes the card view hands back the ActivityBean items passed in
                    // through setDataList.
                    ActivityBean activityBean = (ActivityBean) data;
                    if (null != activityBean) {
                        if (!BBCUtil.isLogin()) {
                            ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), NewLoginActivity.class));
                            return;
                        }
                        if (isVip==0){
                            ToastUtil.show(activity, "开通会员即可分享");
                            SDJumpUtil.goWhere(activity, ApiUtil.HOST + "/yijianjian/douopenvip?haveClose=1");
                            return;
                        }
                        Intent intent = new Intent(activity, ShareDownActivity.class);
                        ActivityUtil.getInstance().start(activity, intent);
                    }
                }
            });

            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void changeView(int i) {
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // block pull-to-refresh while the banner is being dragged
                    srl_home.setEnabled(i == 0);
                }
            });
            home_banner.hiddeProgressBar();

        } else {
            rl_banner.setVisibility(View.GONE);
        }
    }
}
