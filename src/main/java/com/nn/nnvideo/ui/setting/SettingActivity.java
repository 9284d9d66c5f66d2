/*
 * Shows the user's settings screen: profile fields, the device activation state, the app version
 * and the local cache size. It also routes each tap to another screen or to a presenter request.
 * Startup runs initView, then initData. initData asks the presenter for the profile and, once both
 * runtime permissions are granted, for the device state. The presenter answers through update,
 * passing a string tag, and each branch there reads its result from presenter.model. Cache
 * clearing runs on a worker thread, which hands back to the main thread through message 0 on the
 * handler. Request codes 70 and 180 bring results back from child screens and trigger a re-fetch,
 * and request code 0 carries both permission flows.
 */
package com.nn.nnvideo.ui.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.MainActivity;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.setting.DyDeviceStateBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.bean.setting.VersionBean;
import com.nn.nnvideo.model.SettingModel;
import com.nn.nnvideo.myinterface.ConfirmOKI;
import com.nn.nnvideo.presenter.SettingPresenter;
import com.nn.nnvideo.ui.fun.ShareDownActivity;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.CircleImageView;
import com.nn.nnvideo.widget.dialog.CancelAccountDialog;
import com.nn.nnvideo.widget.dialog.ConfirmDialog;
import com.nn.nnvideo.widget.dialog.EditDialog;
import com.nn.nnvideo.widget.dialog.PermissionExplainDialog;
import com.nn.nnvideo.widget.dialog.VersionDialog;

import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity with SettingPresenter. The base class is expected to call getLayoutId,
 * initPresenter, initView and initData, and the presenter's notifications arrive through update.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> {

    @BindView(R.id.iv_grtx_value)
    CircleImageView iv_grtx_value;
    @BindView(R.id.tv_nickname_value)
    TextView tv_nickname_value;
    @BindView(R.id.tv_sex_value)
    TextView tv_sex_value;
    @BindView(R.id.tv_jianjie_value)
    TextView tv_jianjie_value;
    @BindView(R.id.tv_phone_value)
    TextView tv_phone_value;
    @BindView(R.id.btn_jhm_value)
    TextView btn_jhm_value;
    @BindView(R.id.tv_jhsj_value)
    TextView tv_jhsj_value;
    @BindView(R.id.btn_dqsj_value)
    TextView btn_dqsj_value;
    @BindView(R.id.tv_dqsj_value)
    TextView tv_dqsj_value;
    @BindView(R.id.rl_dqsj)
    RelativeLayout rl_dqsj;
    @BindView(R.id.rl_bddyh)
    RelativeLayout rl_bddyh;
    @BindView(R.id.tv_bddyh_value)
    TextView tv_bddyh_value;
    @BindView(R.id.tv_liketag_value)
    TextView tv_liketag_value;
    @BindView(R.id.tv_dqbb_value)
    TextView tv_dqbb_value;
    @BindView(R.id.tv_qchc_value)
    TextView tv_qchc_value;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;

    /**
     * Holds the latest profile from "reqMineInfo". It is null until that reply arrives, and the
     * click handlers that need it return silently while it is null.
     */
    private UserInfoBean userInfoBean;
    /**
     * Holds the latest device state, which is replaced on every "reqDeviceState" reply. clickJh
     * reads its status to decide whether to copy the key or open the binding screen.
     */
    private DyDeviceStateBean dyDeviceStateBean;
    private String jhCode;


    @BindView(R.id.register_agreement_user)
    TextView register_agreement_user;

    @BindView(R.id.tv_jhm_value)
    TextView tv_jhm_value;

    @BindView(R.id.rl_jhsj)
    RelativeLayout rl_jhsj;

    @BindView(R.id.rl_luseracount_delete)
    RelativeLayout rl_luseracount_delete;
    private EditDialog editDialog;
    /**
     * Created lazily on the first reqData that needs a rationale and reused after that.
     * onRequestPermissionsResult closes it when a code-0 result arrives.
     */
    private PermissionExplainDialog dialog;
    /**
     * Rebuilt each time cancellation content arrives. Any earlier instance is closed first so that
     * two dialogs never stack.
     */
    private CancelAccountDialog cancelAccountDialog;


    /**
     * Created in a field initializer, which runs while the activity is built on the main thread.
     * The Handler therefore binds to the main looper, so the worker thread's message 0 updates
     * views safely.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The clearing thread can finish after the screen has closed. This check stops the
                // handler from touching a finishing or destroyed activity.
                if (!isFinishing() && !isDestroyed()) {
                    if (tv_qchc_value != null) {
                        try {
                            // Recomputes the size after clearing. If this throws, a failure toast
                            // is shown, but the success toast below still follows.
                            tv_qchc_value.setText(BBCUtil.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            ToastUtil.show(SettingActivity.this, "清除失败");
                        }
                        // Posts an event of type 3 to the other EventBus subscribers.
                        // clickLoginOut posts the same type.
                        EventBus.getDefault().post(new EventBusBean(3));
                        ToastUtil.show(SettingActivity.this, "清除成功");
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initView() {
        // Registering here is paired with unregistering in onDestroy. While registered,
        // refreshMine receives events on the main thread.
        EventBus.getDefault().register(this);
        initLoading();
        initTitleBar(true, "设置");
        setStatusBar(1, R.color.colorBgColor);
        // Hides the activation-time row. Nothing in this class makes it visible again.
        rl_jhsj.setVisibility(View.GONE);
        // Reading the cache size can throw. The exception is swallowed, so the label keeps its
        // layout text.
        try {
            tv_qchc_value.setText(BBCUtil.getTotalCacheSize(this));
        } catch (Exception e) {

        }

        BBCUtil.getYszcYhxyStr(this, register_agreement_user);


    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initData() {
        // Prefixes the version name with "V", so a version name of 2.3.1 displays as V2.3.1.
        tv_dqbb_value.setText("V" + VersionUtil.getVersionName(this));
        reqData();
    }

    /**
     * Always requests the profile. The device state is requested only when checkPer passes right
     * now; otherwise the grant path in doNext requests it later.
     */
    private void reqData() {
        presenter.reqMineInfo();

        // This returns true only after an earlier denial. In that case the explanation dialog is
        // shown, and its button asks again for both permissions with request code 0.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (dialog == null)
                dialog = new PermissionExplainDialog(this, R.style.dialog_lhp, new PermissionExplainDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                });
            // Shown whether the dialog was just built or reused from an earlier call.
            dialog.show();
        }

        if (checkPer()) {
            presenter.reqDeviceState();
        }


    }


    /**
     * Only type 7 matters here. It re-runs reqData, which reloads the profile and, if permissions
     * allow, the device state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(EventBusBean eventBusBean) {
        if (eventBusBean.getType() == 7) {
            reqData();
        }
    }


    /**
     * Receives the presenter's notifications. The string tag names the request that just finished,
     * and the matching branch pulls that request's result from presenter.model.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("reqDeviceState".equals(arg)) {
            dyDeviceStateBean = presenter.model.getDyDeviceStateBean();
            // A null bean is treated as a network failure. The rows keep whatever they showed
            // before.
            if (dyDeviceStateBean == null) {
                ToastUtil.show(this, "网络异常，请稍后重试");
                return;
            }
            if (dyDeviceStateBean != null) {
                // Status 0 shows the not-activated state, 1 shows an active key, and 2 shows an
                // expired one. Any other status leaves the views untouched.
                if (dyDeviceStateBean.getStatus() == 0) {
                    rl_bddyh.setVisibility(View.GONE);
                    btn_jhm_value.setVisibility(View.VISIBLE);
                    btn_jhm_value.setText("未激活");
                    btn_jhm_value.setTextColor(getResources().getColor(R.color.grey8a));
                    btn_dqsj_value.setText("未激活");
                    btn_dqsj_value.setTextColor(getResources().getColor(R.color.grey8a));
                } else if (dyDeviceStateBean.getStatus() == 1) {
                    btn_jhm_value.setVisibility(View.VISIBLE);
                    btn_jhm_value.setText(dyDeviceStateBean.getCdKey());
                    btn_jhm_value.setTextColor(getResources().getColor(R.color.black_1a));
                    // Appending "000" to the bind time scales it by 1000, so a seconds value of
                    // 1600000000 becomes the string "1600000000000" before it is formatted.
                    tv_jhsj_value.setText(DateUtil.timeStamp2Date(dyDeviceStateBean.getBindTime() + "000", "yyyy-MM-dd HH:mm:ss"));
                    btn_dqsj_value.setText(dyDeviceStateBean.getEndDate());
                    btn_dqsj_value.setTextColor(getResources().getColor(R.color.black_1a));

                    String tikTokId = dyDeviceStateBean.getTikTokId();
                    rl_bddyh.setVisibility(View.GONE);

                    // An empty id is replaced by placeholder text, so the value view is never left
                    // blank.
                    if (BaseLangUtil.isEmpty(tikTokId)) {
                        tikTokId = "无限制";
                    }
                    tv_bddyh_value.setText(tikTokId);


                } else if (dyDeviceStateBean.getStatus() == 2) {
                    btn_jhm_value.setVisibility(View.VISIBLE);
                    btn_jhm_value.setText("已过期,重新激活");
                    btn_jhm_value.setTextColor(getResources().getColor(R.color.grey8a));
                    // In the expired case the key moves to tv_jhm_value, and the button carries
                    // the reactivation prompt instead.
                    tv_jhm_value.setText(dyDeviceStateBean.getCdKey());
                    tv_jhsj_value.setText(DateUtil.timeStamp2Date(dyDeviceStateBean.getBindTime() + "000", "yyyy-MM-dd HH:mm:ss"));
                    btn_dqsj_value.setText(dyDeviceStateBean.getEndDate());
                    btn_dqsj_value.setTextColor(getResources().getColor(R.color.black_1a));
                    String tikTokId = dyDeviceStateBean.getTikTokId();
                    rl_bddyh.setVisibility(View.GONE);
                    if (BaseLangUtil.isEmpty(tikTokId)) {
                        tikTokId = "无限制";
                    }
                    tv_bddyh_value.setText(tikTokId);

                }
            }

        } else if ("reqDeviceActivity".equals(arg)) {
            ToastUtil.show(this, "激活成功");
            presenter.reqDeviceState();
        } else if ("reqMineInfo".equals(arg)) {
            userInfoBean = presenter.model.getUserInfoBean();
            if (userInfoBean != null) {
                if (!BaseLangUtil.isEmpty(userInfoBean.getHeadUrl()))
                    ImageLoadUtils.doLoadCircleImageUrl(iv_grtx_value, userInfoBean.getHeadUrl());

                // Falls back to the user name when the nickname is empty. clickHeadName applies
                // the same fallback.
                String nickName = userInfoBean.getNickName();
                if (BaseLangUtil.isEmpty(nickName))
                    nickName = userInfoBean.getUserName();
                tv_nickname_value.setText(nickName);

                // Sex code 1 or 2 is mapped to text; any other value keeps the not-set default.
                String sexStr = "未设置";

                if (userInfoBean.getSex() == 1)
                    sexStr = "男";
                else if (userInfoBean.getSex() == 2)
                    sexStr = "女";

                tv_sex_value.setText(sexStr);

                // Written only when the introduction is non-empty, so an empty one leaves the
                // layout text in place.
                if (!BaseLangUtil.isEmpty(userInfoBean.getInturduce()))
                    tv_jianjie_value.setText(userInfoBean.getInturduce());

                tv_phone_value.setText(userInfoBean.getMobile());

                if (!BaseLangUtil.isEmpty(userInfoBean.getGroupUserName())) {
                    tv_liketag_value.setText(userInfoBean.getGroupUserName());
                } else {
                    tv_liketag_value.setText("未设置");
                }
            }
        } else if ("reqUpdateInfo".equals(arg)) {
            VersionBean versionBean = presenter.model.getVersionBean();
            if (versionBean != null) {
                // An update flag of 0 means there is nothing to show. Any other value opens the
                // version dialog, whose cancel does nothing.
                if (versionBean.getUpdateFlag() != 0) {
                    new VersionDialog(this, versionBean, new VersionDialog.OnCloseListener() {
                        @Override
                        public void onCancelClick() {

                        }
                    }).getDialog().show();
                }
            }
        } else if ("reqDancellationContent".equals(arg)) {
            if (cancelAccountDialog != null) {
                cancelAccountDialog.dismiss();
                cancelAccountDialog.cancel();
            }
            // The text for the dialog comes from the model's latest result for this request.
            String data = presenter.model.getResult().getData().getAftermath();
            cancelAccountDialog = new CancelAccountDialog(SettingActivity.this, data, R.style.dialog_lhp, new CancelAccountDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {

                    // Only a confirm sends the real cancellation request. Its reply comes back
                    // through update as "reqDancellation".
                    if (confirm) {
                        presenter.reqDancellation();
                    }

                }
            });
            cancelAccountDialog.show();


        } else if ("reqDancellation".equals(arg)) {
            // After cancellation, local data is cleared and every activity is finished.
            // MainActivity is then started fresh with a "page" extra of 2.
            ToastUtil.show(this, "用户注销成功");
            BBCUtil.clearData();
            ActivityUtil.getInstance().finishAllActivity();
            Intent intent = new Intent(SettingActivity.this, MainActivity.class);
            intent.putExtra("page", 2);
            ActivityUtil.getInstance().start(SettingActivity.this, intent);
        }
    }

    /**
     * Requires a login, then opens the head and name editor with request code 70. onActivityResult
     * reloads the profile when that screen returns RESULT_OK.
     */
    @OnClick({R.id.tv_nickname_value, R.id.iv_grtx_value})
    public void clickHeadName() {

        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(this, new Intent(this, NewLoginActivity.class));
            return;
        }

        if (userInfoBean == null)
            return;

        Intent headNameIntent = new Intent(this, HeadNameActivity.class);
        headNameIntent.putExtra("headImg", userInfoBean.getHeadUrl());
        String nick = userInfoBean.getNickName();

        if (BaseLangUtil.isEmpty(nick)) {
            nick = userInfoBean.getUserName();
        }

        headNameIntent.putExtra("nickName", nick);

        ActivityUtil.getInstance().startResult(this, headNameIntent, 70);

    }

    /**
     * This handler has no login check. It passes the current mobile number as long as a profile
     * has loaded.
     */
    @OnClick(R.id.tv_phone_value)
    public void clickPhone() {

        if (userInfoBean == null)
            return;

        Intent phoneIntent = new Intent(this, PhoneActivity.class);
        phoneIntent.putExtra("mobile", userInfoBean.getMobile());
        ActivityUtil.getInstance().start(this, phoneIntent);
    }

    //检查版本
    @OnClick(R.id.rl_jcbb)
    public void checkUpdate() {

        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(this, new Intent(this, NewLoginActivity.class));
            return;
        }

        // The wait dialog is shown before the request, and the reply is handled in the
        // "reqUpdateInfo" branch of update.
        showWaitDialog();
        presenter.reqUpdateInfo();
    }

    @OnClick(R.id.rl_jhm)
    public void clickJh() {

        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(this, new Intent(this, NewLoginActivity.class));
            return;
        }
        // When a permission is missing, checkPer has already launched the request. The tap ends
        // here, and the grant path continues in doNext.
        if (!checkPer())
            return;

        if (dyDeviceStateBean == null) {
            ToastUtil.show(this, "网络异常，请稍后重试");
            return;
        }

        // An active key is copied to the clipboard. Every other status opens the binding screen
        // with request code 180, whose RESULT_OK re-fetches the device state.
        if (dyDeviceStateBean.getStatus() == 1) {
            BBCUtil.copy(dyDeviceStateBean.getCdKey(), this);
            ToastUtil.show(this, "已复制到剪切板");
        } else {
            Intent intent = new Intent(this, BindingDataActivity.class);
            ActivityUtil.getInstance().startResult(this, intent, 180);
        }

    }


    @OnClick(R.id.rl_grbq)
    public void clickLikeTag() {

        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(this, new Intent(this, NewLoginActivity.class));
            return;
        }


        if (userInfoBean == null)
            return;

        // The "isSetting" extra is always true from this screen. The group name is added only when
        // one is set.
        Intent headNameIntent = new Intent(this, LikeTagActivity.class);
        headNameIntent.putExtra("isSetting", true);
        if (!BaseLangUtil.isEmpty(userInfoBean.getGroupUserName())) {
            headNameIntent.putExtra("groupUserName", userInfoBean.getGroupUserName());
        }

        ActivityUtil.getInstance().start(this, headNameIntent);
    }

    @OnClick(R.id.tv_login_out)
    public void clickLoginOut() {

        // Logging out clears local data and exits through ActivityUtil. It then posts events of
        // types 0, 2, 3, 4, 5 and 8 and syncs an empty cookie to the web layer. When logged out,
        // the same button opens the login screen.
        if (BBCUtil.isLogin()) {
            BBCUtil.clearData();
            ActivityUtil.getInstance().exit(this);
            EventBus.getDefault().post(new EventBusBean(0));
            EventBus.getDefault().post(new EventBusBean(2));
            EventBus.getDefault().post(new EventBusBean(3));
            EventBus.getDefault().post(new EventBusBean(4));
            EventBus.getDefault().post(new EventBusBean(5));
            EventBus.getDefault().post(new EventBusBean(8));
            BBCUtil.syncH5Cookie(this, "");
        } else {
            ActivityUtil.getInstance().start(this, new Intent(SettingActivity.this, NewLoginActivity.class));
        }
    }

    @OnClick(R.id.rl_clear_cash)
    public void clickClearCash() {
        new ConfirmDialog(this, "确定清空本地缓存？", "确定", "取消", new ConfirmOKI() {
            @Override
            public void executeOk() {

                // The success toast appears as soon as the user confirms, before the worker thread
                // has cleared anything.
                ToastUtil.show(SettingActivity.this, "清除成功");

                // The clearing runs off the main thread. When it is done, message 0 hands the size
                // refresh back to the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BBCUtil.clearSysCache();
                        BBCUtil.clearAllCache(SettingActivity.this);
                        BBCUtil.clearCacheFolder(getCacheDir(), 100);
                        if (handler != null)
                            handler.sendEmptyMessage(0);
                    }
                }).start();
            }

            @Override
            public void executeCancel() {

            }
        });
    }

    @OnClick(R.id.rl_luseracount_delete)
    public void clickUserDelete() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(this, new Intent(this, NewLoginActivity.class));
            return;
        }
        presenter.reqDancellationContent();
    }

    @OnClick(R.id.rl_share)
    public void clickShare() {
        if (!BBCUtil.isLogin()) {
            ActivityUtil.getInstance().start(this, new Intent(this, NewLoginActivity.class));
            return;
        }
        Intent intent = new Intent(this, ShareDownActivity.class);
        ActivityUtil.getInstance().start(this, intent);

    }

    @OnClick(R.id.rl_grant_authorization)
    public void clickAuthorization() {
        Intent intent = new Intent(SettingActivity.this, GrantAuthorizationActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }


    /**
     * The label is refreshed on every resume, so returning from the login screen or after logging
     * out shows the right text.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (BBCUtil.isLogin()) {
            tv_login_out.setText("退出登录");
        } else {
            tv_login_out.setText("立即登录");
        }
    }

    /**
     * Returns true only when both phone-state and storage permissions are granted, or when running
     * below API 23. For example, if phone is granted but storage is denied on API 23 or later, it
     * requests both with code 0 and returns false.
     */
    public boolean checkPer() {

        PackageManager pm = getPackageManager();
        boolean permission_phone = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.READ_PHONE_STATE", getPackageName()));

        boolean permission_store = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()));

        boolean flag = true;
        // Below API 23 permissions are granted at install time, so the flag stays true whatever
        // the checks found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(permission_phone && permission_store)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                flag = false;
            }
        }

        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is used by both the explanation dialog and checkPer. Only the last index
        // triggers the work, so the dialog is closed once per result. An empty permissions array,
        // which a cancelled request delivers, leaves it open.
        doNext(requestCode, grantResults);
        switch (requestCode) {
            case 0:
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions.length - 1 == i) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    }
                }
                break;

        }
    }

    /**
     * Reads the results in request order: index 0 is phone state and index 1 is storage. Only when
     * both are granted is the device state fetched; any denial shows a toast asking the user to
     * enable the permissions.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            // An empty result array, which a cancelled request delivers, returns without a toast.
            if (grantResults == null || grantResults.length == 0)
                return;


            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                presenter.reqDeviceState();
            } else
                ToastUtil.show(SettingActivity.this, "请开启APP相关权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 70 and 180 match the startResult calls for the head and name editor and the
        // binding screen. Any result other than RESULT_OK leaves the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == 70) {
            presenter.reqMineInfo();
        }

        if (resultCode == RESULT_OK && requestCode == 180) {
            presenter.reqDeviceState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no further events are delivered to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
