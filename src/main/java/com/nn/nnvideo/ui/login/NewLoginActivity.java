/*
 * Offers two login routes: a link to LoginActivity, and a WeChat authorization that fetches the
 * user's unionid, name and avatar and sends them to LoginPresenter as a loginType 1 login.
 * Authorization runs through UMShareAPI. If an authorization already exists, it is deleted first,
 * and umAuthListener2 then starts the same profile fetch, so both paths end in umAuthListener. The
 * presenter answers through update(), which either posts EventBusBean codes and closes this
 * activity, or opens BindPhoneActivity with the stored profile fields. On each resume, the
 * clipboard is checked for an invite code.
 */
package com.nn.nnvideo.ui.login;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.model.LoginModel;
import com.nn.nnvideo.myinterface.CopyI;
import com.nn.nnvideo.presenter.LoginPresenter;
import com.nn.nnvideo.ui.setting.LikeTagActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

public class NewLoginActivity extends BaseActivity<LoginPresenter> {


    /**
     * These fields are filled by umAuthListener and read in update() when BindPhoneActivity is
     * opened; they stay null until an authorization completes.
     */
    String unionId, nickName, headUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void initView() {
        setStatusBar(1, R.color.pink_f8c);
        BBCUtil.clearData();


    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqCodeLogin".equals(arg)) {
            presenter.model.getLoginBean().setSymbol(1);

            if (presenter.model.getLoginBean().getSymbol() == 1) {
                EventBus.getDefault().post(new EventBusBean(0));
                EventBus.getDefault().post(new EventBusBean(2));
                EventBus.getDefault().post(new EventBusBean(3));
                EventBus.getDefault().post(new EventBusBean(4));
                EventBus.getDefault().post(new EventBusBean(5));
                EventBus.getDefault().post(new EventBusBean(7));
                EventBus.getDefault().post(new EventBusBean(8));

                // Only NewLoginActivity is closed here, after the listed event codes are posted.
                ActivityUtil.getInstance().exitActivity(NewLoginActivity.class);
            } else {
                Intent intent = new Intent(this, LikeTagActivity.class);
                ActivityUtil.getInstance().start(this, intent);
            }
        } else if ("reqCodeLoginYh".equals(arg)) {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            // Passes the profile from the most recent authorization, so this branch depends on
            // umAuthListener having run first.
            intent.putExtra("unionId", unionId);
            intent.putExtra("nickName", nickName);
            intent.putExtra("headUrl", headUrl);
            ActivityUtil.getInstance().start(this, intent);
        }
    }

    @OnClick(R.id.tv_sign_in)
    public void onClickSignIn() {
        ActivityUtil.getInstance().start(this, new Intent(this, LoginActivity.class));

    }

    @OnClick(R.id.tv_wchat)
    public void onClickRegister() {
        // The app id is registered before isWXAppInstalled is checked.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.weChatAppId, false);
        api.registerApp(Constants.weChatAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(this, "请先安装微信");
            return;
        }
        ToastUtil.show(this, "授权登录中，请稍候...");
        // 已授权时先删除授权，再重新获取用户信息
        if (UMShareAPI.get(this).isAuthorize(NewLoginActivity.this, SHARE_MEDIA.WEIXIN)) {
            // After the old authorization is deleted, umAuthListener2 requests the profile again.
            UMShareAPI.get(this).deleteOauth(NewLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener2);
        } else {
            UMShareAPI.get(this).getPlatformInfo(NewLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    @OnClick(R.id.back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void goBack() {
        // Posts codes 0, 1, 3, 4 and 5, a different set from the one posted after a successful
        // login, then continues the normal back handling.
        EventBus.getDefault().post(new EventBusBean(0));
        EventBus.getDefault().post(new EventBusBean(1));
        EventBus.getDefault().post(new EventBusBean(3));
        EventBus.getDefault().post(new EventBusBean(4));
        EventBus.getDefault().post(new EventBusBean(5));
        super.goBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so it can complete the authorization and invoke the
        // listeners.
        UMShareAPI.get(NewLoginActivity.this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Its errors and cancellations are ignored, so a failed deletion stops the flow with no
     * message.
     */
    private UMAuthListener umAuthListener2 = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            UMShareAPI.get(NewLoginActivity.this).getPlatformInfo(NewLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    private UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.e("0.0", "微信授权成功");
            // Values are read by key from the returned map; an absent key leaves the field null
            // and sends null in the request.
            unionId = data.get("unionid");
            nickName = data.get("name");
            headUrl = data.get("iconurl");
            HashMap<String, Object> map = new HashMap<>();
            map.put("unionId", unionId);
            map.put("nickName", nickName);
            map.put("headUrl", headUrl);
            map.put("loginType", 1);
            presenter.reqCodeLogin(map);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show(getApplicationContext(), "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show(getApplicationContext(), "授权取消");
        }
    };

    /**
     * Keeps the clipboard text only if it contains "nnInvite", and stores the whole string in
     * MyApp.nnInviteCode. Empty or unrelated text leaves the previous value untouched.
     */
    private void checkInviteCode() {
        BBCUtil.getCopyTextString(NewLoginActivity.this, new CopyI() {
            @Override
            public void getCopyStr(String str) {
                LogUtil.e("0.0", "剪切板里的邀请码" + str);
                if (!TextUtils.isEmpty(str)) {
                    if (str.contains("nnInvite")) {
                        MyApp.nnInviteCode = str;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the WeChat authorization.
        checkInviteCode();
    }
}
