/*
 * Runs a phone-number and SMS-code login screen. While the user types, it formats the phone field
 * into 3-4-4 digit groups, and it enables the login button only when an 11-digit mobile number and
 * a 6-digit code are both present. Send-code and login requests go through LoginPresenter, which
 * reports back through update() with a request name; that name decides whether to show a toast,
 * post EventBusBean codes and close the login activities, or open DiscountCodeActivity. The
 * send-code button starts a 60-second countdown, which stops itself once the bound views have been
 * set to null.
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

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.model.LoginModel;
import com.nn.nnvideo.presenter.LoginPresenter;
import com.nn.nnvideo.ui.setting.LikeTagActivity;
import com.nn.nnvideo.util.BBCUtil;

import java.util.HashMap;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

public class LoginCodeFragment extends BaseLangFragment<LoginPresenter> {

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
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;

    @BindView(R.id.register_agreement_user)
    TextView register_agreement_user;
    /**
     * Guards the phone watcher against its own setText calls and against reformatting right after
     * a delete. While it is false, the next text change skips formatting and sets it back to true.
     */
    private boolean ifCheckInput = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_code;
    }

    public static LoginCodeFragment getInstance() {
        return new LoginCodeFragment();
    }

    @Override
    public void initView() {
        //手机号码格式化
        login_phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A delete turns off formatting for the following change, so deleting back to 3 or
                // 7 digits does not re-append a space. For example, deleting "1" from "138 1"
                // leaves "138 ", which would otherwise become "138  ".
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    ifCheckInput = false;
                }
                // Returning false lets the EditText still process the key itself.
                return false;
            }
        });
        login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped so that length counts digits only, whatever grouping is
                // currently shown.
                String content = s.toString().replaceAll(" ", "");
                int length = content.length();

                if (ifCheckInput) {
                    // At 11 digits the text is rebuilt as 3-4-4, e.g. "13812345678" becomes "138
                    // 1234 5678". The flag is cleared first because setText re-enters this watcher
                    // synchronously, and that nested call then only resets the flag instead of
                    // formatting again.
                    if (length == 11) {
                        ifCheckInput = false;
                        String phone = content.subSequence(0, 3) + " " + content.subSequence(3, 7)
                                + " " + content.subSequence(7, 11);
                        login_phone.setText(phone);
                        // The cursor is moved to the end after setText so typing continues after
                        // the inserted spaces.
                        login_phone.setSelection(login_phone.getText().length());
                    } else if (length == 3 || length == 7) {
                        ifCheckInput = false;
                        // Appends to s, the current text including earlier spaces, e.g. "138 1234"
                        // becomes "138 1234 ".
                        login_phone.setText(s + " ");
                        login_phone.setSelection(login_phone.getText().length());
                    }
                } else {
                    ifCheckInput = true;
                }

                // 手机号和6位验证码都有效时才可点击登录
                if (content.length()==11){
                    if (BaseLangUtil.isMobile(content)){
                        String textLogin = login_code.getText().toString().trim();
                        if (textLogin.length()==6){
                            login_btn.setEnabled(true);
                            login_btn.setBackgroundResource(R.mipmap.bg_login_click);
                        }
                    }else {
                        ToastUtil.show(activity, "请输入正确的手机号码");
                    }
                }else {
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
                // Counts raw characters without trimming, so a space counts towards the 6.
                int charCount = s.length();
                if (charCount==6){
                    String inputPhone = login_phone.getText().toString().trim();
                    // The phone is checked after removing the grouping spaces, matching the form
                    // isMobile sees in the other watcher.
                    if (BaseLangUtil.isMobile(inputPhone.replaceAll(" ", ""))){
                        login_btn.setEnabled(true);
                        login_btn.setBackgroundResource(R.mipmap.bg_login_click);
                    }
                }else {
                    login_btn.setEnabled(false);
                    login_btn.setBackgroundResource(R.mipmap.bg_login_unclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The button starts disabled until the watchers above enable it.
        login_btn.setEnabled(false);
        BBCUtil.getYszcYhxyStr(activity, register_agreement_user);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // Requires the host activity to be a BaseLangActivity; otherwise the cast throws
        // ClassCastException.
        presenter = new LoginPresenter(this, (BaseLangActivity) activity, LoginModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is the request name the presenter reports when a call finishes.
        if ("reqRegisterCode".equals(arg)) {
            ToastUtil.show(activity, "验证码发送成功");
        } else if ("reqCodeLogin".equals(arg)) {
            presenter.model.getLoginBean().setSymbol(1);

            if (presenter.model.getLoginBean().getSymbol() == 1) {
                // Posts codes 0, 2, 3, 4, 5, 7 and 8 to EventBus subscribers before the login
                // activities are closed.
                EventBus.getDefault().post(new EventBusBean(0));
                EventBus.getDefault().post(new EventBusBean(2));
                EventBus.getDefault().post(new EventBusBean(3));
                EventBus.getDefault().post(new EventBusBean(4));
                EventBus.getDefault().post(new EventBusBean(5));
                EventBus.getDefault().post(new EventBusBean(7));
                EventBus.getDefault().post(new EventBusBean(8));
                ActivityUtil.getInstance().exitToActivity(getActivity(),NewLoginActivity.class);
                ActivityUtil.getInstance().exitActivity(NewLoginActivity.class);
            } else {
                Intent intent = new Intent(activity, LikeTagActivity.class);
                ActivityUtil.getInstance().start(activity, intent);
            }
        }else if ("reqCodeLoginYh".equals(arg)){
            // The phone number is sent without spaces; the captcha is passed exactly as typed,
            // untrimmed.
            String account = login_phone.getText().toString().trim().replaceAll(" ","");
            Intent intent = new Intent(activity, DiscountCodeActivity.class);
            intent.putExtra("mobile",account);
            intent.putExtra("captcha",login_code.getText().toString());
            startActivity(intent);
        }
    }

    //发送验证码
    @OnClick(R.id.login_access)
    public void clickSendMsg() {
        // Validation order is emptiness first, then format, so an empty field gets its own
        // message.
        String account = login_phone.getText().toString().trim().replaceAll(" ","");
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(activity, "手机号不能为空");
        } else if (!BaseLangUtil.isMobile(account)) {
            ToastUtil.show(activity, "手机号格式不正确，请重新填写");
        } else {
            BBCUtil.hideSoftInput(activity, null);
            // The countdown starts before the request is sent, so the button stays disabled for 60
            // seconds even if the request fails.
            countDown();
            presenter.reqRegisterCode(account);
        }
    }

    //登录
    @OnClick(R.id.login_btn)
    public void clickLoginBtn() {
        // The protocol checkbox is checked before any field validation; the method returns without
        // a request if it is unticked.
        if (!cb_protocol.isChecked()){
            ToastUtil.show(activity, "您还未同意用户协议和隐私政策");
            return;
        }
        String account = login_phone.getText().toString().trim().replaceAll(" ","");
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(activity, "手机号不能为空");
        } else if (!BaseLangUtil.isMobile(account)) {
            ToastUtil.show(activity, "手机号格式不正确，请重新填写");
        } else if (TextUtils.isEmpty(login_code.getText().toString())) {
            ToastUtil.show(activity, "验证码不能为空");
        } else {
            ((BaseLangActivity) activity).showWaitDialog();
            //会员手机号码登录
            String account1 = login_phone.getText().toString().trim().replaceAll(" ","");
            // loginType 0 marks an SMS-code login, whereas NewLoginActivity sends loginType 1 with
            // WeChat profile data.
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", account1);
            map.put("smscode", login_code.getText().toString());
            map.put("loginType", 0);
            map.put("deviceToken", BBCUtil.getIMEI(getActivity()));
            presenter.reqCodeLogin(map);
        }
    }

    /**
     * Counts down from 60000 ms in 1000 ms steps, showing the remaining seconds on
     * login_access_text.
     */
    private void countDown() {
        //设置倒计时60秒， 60000毫秒 ，间隔时间为1秒
        CountDownTimer countDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                try {
                    // The field becomes null after the view binding is unbound, so the timer
                    // cancels itself instead of touching a discarded view.
                    if (login_access_text == null) {
                        cancel();
                    } else {
                        login_access.setEnabled(false);
                        login_access_text.setTextColor(getResources().getColor(R.color.colorBgColor4));
                        // l is the remaining time in milliseconds, and integer division truncates
                        // it, e.g. 59990 becomes "59s".
                        login_access_text.setText(l / 1000 + "s");
                    }
                } catch (Exception e) {
                    // Any exception here is logged rather than allowed to crash the timer
                    // callback.
                    LogUtil.e("0.0", "倒计时");
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (login_access_text == null) {
                        cancel();
                    } else {
                        // Restores the resend label, makes the button clickable again and switches
                        // back to the pink color.
                        login_access_text.setText("重新发送");
                        login_access.setEnabled(true);
                        login_access_text.setTextColor(getResources().getColor(R.color.colorMainPink));
                    }
                } catch (Exception e) {
                    LogUtil.e("0.0", "倒计时");
                }
            }
        };
        countDown.start();
    }


}
