/*
 * Screen where the user enters an inviter's code, or skips it, before the login request is sent.
 * The mobile number and SMS code arrive as intent extras in initView; optional unionId, nickName
 * and headUrl arrive in initData, which also asks the presenter whether skipping is offered.
 * Typing six or more characters asks the presenter to look the code up. Replies come back through
 * update, tagged with a string, and a found inviter is shown and enables the login button. Either
 * button sends a map to reqCode, whose reply posts EventBus events, unwinds to NewLoginActivity
 * and clears the stored invite code.
 */
package com.nn.nnvideo.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.DiscountCodeBean;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.RandomCodeBean;
import com.nn.nnvideo.model.LoginModel;
import com.nn.nnvideo.presenter.LoginPresenter;
import com.nn.nnvideo.ui.setting.LikeTagActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.GlideUtil;
import com.nn.nnvideo.widget.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

public class DiscountCodeActivity extends BaseActivity<LoginPresenter> implements TextWatcher {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_tg)
    TextView tv_tg;
    @BindView(R.id.invitation_edit)
    CleanableEditText invitation_edit;
    @BindView(R.id.login_btn)
    LinearLayout login_btn;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.iv_img)
    RoundedImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_yq)
    TextView tv_yq;
    /**
     * Defaults are empty strings, but initView overwrites both with getStringExtra, which gives
     * null when the extra is absent.
     */
    private String mobile = "";
    private String captcha = "";
    private String unionId;
    private String headUrl;
    private String nickName;
    /**
     * The inviter from the latest applied lookup; reset to null when the text drops below six
     * characters.
     */
    private RandomCodeBean randomCodeBean;
    // The code of the latest lookup; a reply is applied only while the field still holds it.
    private String requestedCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_code;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initView() {
        setStatusBar(1, R.color.colorBgColor);
        mobile = getIntent().getStringExtra("mobile");
        captcha = getIntent().getStringExtra("captcha");

        // The inviter header stays hidden until a lookup returns a result.
        rl_head.setVisibility(View.GONE);

        // Prefill the invite code from the copied invite link, if any
        getWindow().getDecorView().post(() -> {
            // Runs after initView returns, when the text listener below is already registered, so
            // setting the text fires onTextChanged and starts a lookup for the prefilled code.
            String inviteText = MyApp.nnInviteCode;
            if (!TextUtils.isEmpty(inviteText) && inviteText.contains("nnInvite")) {
                // When getUrlParma gives a non-empty value for copyInviteCode that value is used,
                // otherwise the whole text; either way each "nnInvite" is removed, so
                // "nnInviteABC123" becomes "ABC123".
                String codeParam = BBCUtil.getUrlParma(inviteText, "copyInviteCode");
                String code = !BBCUtil.isEmpty(codeParam) ? codeParam : inviteText;
                invitation_edit.setText(code.replace("nnInvite", ""));
            }
        });
        invitation_edit.addTextChangedListener(this);
        // Starts disabled; only a successful lookup in update enables it.
        login_btn.setEnabled(false);

        tv_tg.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_tg.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            unionId = intent.getStringExtra("unionId");
            nickName = intent.getStringExtra("nickName");
            headUrl = intent.getStringExtra("headUrl");
        }

        // The reply arrives in update as "reqParCode" and decides whether the skip link tv_tg is
        // shown.
        presenter.reqParCode();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.back, R.id.tv_tg, R.id.login_btn})
    public void onViewClick(View view) {
        // A fresh map per click. Both buttons fill mobile, smscode and loginType; they differ in
        // the invite fields, and only the login button adds deviceToken.
        HashMap<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.tv_tg:
                map.put("mobile", mobile);
                map.put("smscode", captcha);
                // "1" with an empty parInviteCode marks skipping; the login button sends "0" with
                // the trimmed field text.
                map.put("ifNoParInviteCode", "1");
                map.put("parInviteCode", "");
                // The account fields are sent only when a unionId extra was present.
                if (!BBCUtil.isEmpty(unionId)) {
                    map.put("unionId", unionId);
                    map.put("nickName", nickName);
                    map.put("headUrl", headUrl);
                }
                map.put("loginType", 0);
                presenter.reqCode( map);
                break;
            case R.id.login_btn:
                map.put("mobile", mobile);
                map.put("smscode", captcha);
                map.put("ifNoParInviteCode", "0");
                map.put("parInviteCode", invitation_edit.getText().toString().trim());
                if (!BBCUtil.isEmpty(unionId)) {
                    map.put("unionId", unionId);
                    map.put("nickName", nickName);
                    map.put("headUrl", headUrl);
                }
                map.put("deviceToken", BBCUtil.getIMEI(this));
                map.put("loginType", 0);
                presenter.reqCode( map);
                break;
        }

    }

    @Override
    public void update(Observable observable, Object o) {
        if ("reqParCode".equals(o)) {
            List<DiscountCodeBean> discountCodeBeanList = presenter.model.getDiscountCodeBean();
            // Only the first entry is read: "0" hides the skip link, any other value shows it.
            String ifRandomInviteCode = discountCodeBeanList.get(0).getValue();
            if (ifRandomInviteCode.equals("0")) {
                tv_tg.setVisibility(View.GONE);
            } else {
                tv_tg.setVisibility(View.VISIBLE);
            }
        } else if ("reqCode".equals(o)) {
            presenter.model.getLoginBean().setSymbol(1);
            if (presenter.model.getLoginBean().getSymbol() == 1) {
                // Events are posted first, then ActivityUtil is asked to unwind to
                // NewLoginActivity and to exit it.
                EventBus.getDefault().post(new EventBusBean(0));
                EventBus.getDefault().post(new EventBusBean(2));
                EventBus.getDefault().post(new EventBusBean(3));
                EventBus.getDefault().post(new EventBusBean(4));
                EventBus.getDefault().post(new EventBusBean(5));
                EventBus.getDefault().post(new EventBusBean(7));
                EventBus.getDefault().post(new EventBusBean(8));
                ActivityUtil.getInstance().exitToActivity(this, NewLoginActivity.class);
                ActivityUtil.getInstance().exitActivity(NewLoginActivity.class);
                // Clearing the clipboard, the MMKV key and MyApp.nnInviteCode keeps the same
                // invite text from being prefilled again, since initView reads MyApp.nnInviteCode.
                BBCUtil.copy("", this);
                MMKVUtil.putString("USER_INVITE_CODE", "");
                MyApp.nnInviteCode = "";
            } else {
                Intent intent = new Intent(this, LikeTagActivity.class);
                ActivityUtil.getInstance().start(this, intent);
                BBCUtil.copy("", this);
                MMKVUtil.putString("USER_INVITE_CODE", "");
                MyApp.nnInviteCode = "";
            }
        } else if ("reqRandomCode".equals(o)) {
            // Example: after typing "ABC123" a lookup is sent; deleting back to "ABC12" sets
            // requestedCode to null, so the late reply is ignored and cannot re-enable the button.
            if (!invitation_edit.getText().toString().equals(requestedCode)) {
                return;
            }
            // A non-null bean shows the inviter's avatar and name and enables login; null hides
            // the header and disables login again.
            if (presenter.model.getRandomCodeBean() != null) {
                rl_head.setVisibility(View.VISIBLE);
                randomCodeBean = presenter.model.getRandomCodeBean();
                GlideUtil.displayImage(this, randomCodeBean.getHeadUrl(), iv_img);
                tv_name.setText(randomCodeBean.getNickName());
                login_btn.setEnabled(true);
                login_btn.setBackgroundResource(R.drawable.pink_solid25_bg);
            } else {
                rl_head.setVisibility(View.GONE);
                login_btn.setEnabled(false);
                login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
            }

        }
    }

    @Override
    protected void goBack() {
        // Posts its own set of event ids before leaving; next to a successful login it includes 1
        // and omits 2 and 8.
        EventBus.getDefault().post(new EventBusBean(0));
        EventBus.getDefault().post(new EventBusBean(1));
        EventBus.getDefault().post(new EventBusBean(3));
        EventBus.getDefault().post(new EventBusBean(4));
        EventBus.getDefault().post(new EventBusBean(5));
        EventBus.getDefault().post(new EventBusBean(7));
        super.goBack();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Six characters is the threshold; each further keystroke at six or more sends another
        // request, and the newest text becomes requestedCode.
        if (s.length() >= 6) {
            requestedCode = s.toString();
            presenter.reqRandomCode(requestedCode);
        }else {
            // Below six characters the screen returns to its initial state, and clearing
            // requestedCode makes any pending reply be dropped in update.
            requestedCode = null;
            login_btn.setEnabled(false);
            login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
            randomCodeBean = null;
            rl_head.setVisibility(View.GONE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
