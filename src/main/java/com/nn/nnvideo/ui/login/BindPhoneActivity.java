/*
 * Screen for linking a phone number to an account: it takes a mobile number and an SMS code, then
 * sends them to LoginPresenter together with the unionId, nickName and headUrl received in the
 * launching Intent. Input watchers format the number as groups of 3, 4 and 4 digits. They enable
 * the login button only when the digits form a valid mobile and the code has six characters.
 * Presenter results come back through update as string tags, which either finish login and post
 * EventBus events or open DiscountCodeActivity. Each time the screen resumes, it copies a matching
 * invite code from the clipboard into MyApp.
 */
package com.nn.nnvideo.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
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

import java.util.HashMap;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.login_phone)
    EditText login_phone;
    @BindView(R.id.login_code)
    EditText login_code;
    @BindView(R.id.login_access)
    LinearLayout login_access;
    @BindView(R.id.login_access_text)
    TextView login_access_text;
    @BindView(R.id.login_btn)
    LinearLayout login_btn;
    /**
     * True means the next text change may insert spaces. It is cleared before the watcher's own
     * setText calls and by the delete key, and the following change sets it back to true.
     */
    private boolean ifCheckInput = true;

    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;//用户协议勾选框
    @BindView(R.id.register_agreement_user)
    TextView register_agreement_user;//用户协议文字

    /**
     * These come from the launching Intent in initData and stay null when the extra is absent.
     * They are passed on unchanged in the login request and to DiscountCodeActivity.
     */
    private String unionId;
    private String nickName;
    private String headUrl;

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true,"绑定手机号");
        // Pressing delete clears the flag, so the change it causes is not reformatted. Without
        // this, deleting right after a space would add the space straight back.
        login_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    ifCheckInput = false;
                }
                return false;
            }
        });
        login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All checks work on the digits only. For example, "138 0013 8000" becomes
                // "13800138000", with length 11.
                String str = s.toString().replaceAll(" ", "");
                int length = str.length();
                // The setText calls below fire onTextChanged again from inside this call. Clearing
                // the flag first makes that nested call skip formatting and set the flag back to
                // true. For example, typing the third digit gives "138", then setText makes "138
                // ".
                if (ifCheckInput) {
                    // At 11 digits the whole number is rebuilt as 3+4+4. This also covers pasted
                    // numbers with no spaces: "13800138000" becomes "138 0013 8000", and the
                    // cursor moves to the end.
                    if (length == 11) {
                        ifCheckInput = false;
                        String format_phone = str.subSequence(0, 3) + " "
                                + str.subSequence(3, 7) + " " + str.subSequence(7, 11);
                        login_phone.setText(format_phone);
                        login_phone.setSelection(login_phone.getText().length());
                    } else if (length == 3 || length == 7) {
                        ifCheckInput = false;
                        login_phone.setText(s+" ");
                        login_phone.setSelection(login_phone.getText().length());
                    }
                } else {
                    ifCheckInput = true;
                }
                // The button is enabled only when the stripped number has 11 digits, passes
                // BaseLangUtil.isMobile, and the code field holds exactly six trimmed characters.
                // Any other length disables it.
                if (str.length() == 11) {
                    if (BaseLangUtil.isMobile(str)) {
                        if (login_code.getText().toString().trim().length()==6) {
                            login_btn.setEnabled(true);
                            login_btn.setBackgroundResource(R.drawable.pink_solid25_bg);
                        }
                    } else {
                        ToastUtil.show(BindPhoneActivity.this, "请输入正确的手机号码");
                    }
                } else {
                    login_btn.setEnabled(false);
                    login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        login_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The mirror check for the code field: a six-character code enables the button
                // only if the phone field, with spaces removed, is a valid mobile.
                if (s.length() == 6) {
                    if (BaseLangUtil.isMobile(login_phone.getText().toString().trim().replaceAll(" ",""))) {
                        login_btn.setEnabled(true);
                        login_btn.setBackgroundResource(R.drawable.pink_solid25_bg);
                    }
                } else {
                    login_btn.setEnabled(false);
                    login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The button starts disabled until both watchers have seen valid input.
        login_btn.setEnabled(false);
        BBCUtil.getYszcYhxyStr(this, register_agreement_user);//用户协议
    }

    @Override
    public void initPresenter() {
        presenter=new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData() {
        // Reads the third-party profile passed by the caller. These values are later sent with the
        // login request.
        Intent intent = getIntent();
        if(intent!=null){
            unionId=intent.getStringExtra("unionId");
            nickName=intent.getStringExtra("nickName");
            headUrl=intent.getStringExtra("headUrl");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so an invite code copied while the app was in
        // the background is still picked up.
        checkInviteCode();
    }

    @Override
    public void update(Observable arg0, Object arg1) {
        // The presenter reports which request finished by passing its name as arg1. Tags not
        // listed here are ignored.
        if ("reqRegisterCode".equals(arg1)) {
            ToastUtil.show(this, "验证码发送成功");
        } else if ("reqCodeLogin".equals(arg1)) {
            presenter.model.getLoginBean()
                    .setSymbol(1);
            if (presenter.model.getLoginBean()
                    .getSymbol() == 1) {
                EventBus.getDefault().post(new EventBusBean(0));
                EventBus.getDefault().post(new EventBusBean(2));
                EventBus.getDefault().post(new EventBusBean(3));
                EventBus.getDefault().post(new EventBusBean(4));
                EventBus.getDefault().post(new EventBusBean(5));
                EventBus.getDefault().post(new EventBusBean(7));
                EventBus.getDefault().post(new EventBusBean(8));
                ActivityUtil.getInstance().exitToActivity(BindPhoneActivity.this, NewLoginActivity.class);
                ActivityUtil.getInstance().exitActivity(NewLoginActivity.class);
            } else {
                Intent intent = new Intent(this, LikeTagActivity.class);
                ActivityUtil.getInstance().start(BindPhoneActivity.this, intent);
            }
        } else if ("reqCodeLoginYh".equals(arg1)) {
            // Spaces added by the formatter are stripped before the number is forwarded.
            String trim = login_phone.getText().toString().trim();
            String vtrim = trim.replaceAll(" ", "");
            Intent intent = new Intent(this, DiscountCodeActivity.class);
            intent.putExtra("mobile",vtrim);
            intent.putExtra("captcha",login_code.getText().toString());
            intent.putExtra("unionId",unionId);
            intent.putExtra("nickName",nickName);
            intent.putExtra("headUrl",headUrl);
            startActivity(intent);
        }
    }

    @OnClick(R.id.login_access)
    public void clickSendMsg() {
        // Validation order is: empty number, then invalid format, then the countdown and code
        // request. Each failure shows its own toast and sends nothing.
        String mobile = login_phone.getText().toString().trim();
        String vmobile = mobile.replaceAll(" ","");
        if(TextUtils.isEmpty(vmobile)){
            ToastUtil.show(this,"手机号不能为空");
        }else {
            if(!BaseLangUtil.isMobile(vmobile)){
                ToastUtil.show(this,"手机号格式不正确，请重新填写");
            }else {
                //隐藏键盘
                BBCUtil.hideSoftInput(this, null);
                //倒计时
                countDown();
                //发送验证码
                presenter.reqRegisterCode(vmobile);
            }
        }
    }
    @OnClick(R.id.login_btn)
    public void clickLoginBtn() {
        // The agreement checkbox is checked before any input, so without it only the agreement
        // toast appears.
        if (cb_protocol.isChecked()) {
            String mobile = login_phone.getText().toString().trim();
            String vmobile = mobile.replaceAll(" ","");
            if(TextUtils.isEmpty(vmobile)){
                ToastUtil.show(this,"手机号不能为空");
            }else {
                if(!BaseLangUtil.isMobile(vmobile)){
                    ToastUtil.show(this,"手机号格式不正确，请重新填写");
                }else {
                    if(TextUtils.isEmpty(login_code.getText().toString())){
                        //验证码不能为空
                        ToastUtil.show(this,"验证码不能为空");
                    }else {
                        //点击确定
                        showWaitDialog();
                        String trim = login_phone.getText().toString().trim();
                        String vtrim = trim.replaceAll(" ", "");
                        // Built as the login request body. The three profile entries may be null
                        // when the Intent had no such extras.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("mobile", vtrim);
                        params.put("smscode", login_code.getText().toString());
                        params.put("loginType", 0);
                        params.put("unionId",unionId);
                        params.put("nickName",nickName);
                        params.put("headUrl",headUrl);
                        params.put("deviceToken", BBCUtil.getIMEI(BindPhoneActivity.this));//手机串号
                        presenter.reqCodeLogin(params);
                    }
                }
            }
        } else {
            ToastUtil.show(this, "您还未同意用户协议和隐私政策");
        }
    }

    private void countDown() {
        // Runs for 60 seconds with a tick each second. The text shows whole seconds left by
        // integer division, so 42500 ms left shows "42s".
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // If the bound text view is gone, the timer stops itself instead of updating a
                    // released view.
                    if (login_access_text == null) {
                        cancel();
                    } else {
                        // The send button stays disabled on every tick and is re-enabled only in
                        // onFinish, so a new code cannot be requested during the countdown.
                        login_access.setEnabled(false);
                        login_access_text.setTextColor(getResources().getColor(R.color.colorBlackText2));
                        login_access_text.setText((millisUntilFinished/1000) + "s");
                    }
                }catch (Exception e){
                    LogUtil.e("0.0","倒计时");
                }
            }
            @Override
            public void onFinish() {
                try {
                    if (login_access_text == null) {
                        cancel();
                    } else {
                        login_access_text.setText("重新发送");
                        login_access.setEnabled(true);
                        login_access_text.setTextColor(getResources().getColor(R.color.colorMainBlack));
                    }
                }catch (Exception e){
                    LogUtil.e("0.0","倒计时");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 检查剪切板里的邀请码
     */
    private void checkInviteCode(){
        // The clipboard text is delivered through the CopyI callback. It is stored in
        // MyApp.nnInviteCode only when it is non-empty and contains "nnInvite"; otherwise any
        // earlier value stays.
        BBCUtil.getCopyTextString(this, new CopyI() {
            @Override
            public void getCopyStr(String nnInviteCode) {
                LogUtil.e("0.0","剪切板里的邀请码"+nnInviteCode);
                if(!TextUtils.isEmpty(nnInviteCode) && nnInviteCode.contains("nnInvite")){
                    MyApp.nnInviteCode=nnInviteCode;
                }
            }
        });
    }

}
