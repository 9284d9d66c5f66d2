/*
 * Runs a two-step phone number change screen through SettingPresenter. In step one, a code is sent
 * to the number in phone_edit_text, which is prefilled from the "mobile" intent extra, and the
 * code is submitted through reqChangePhone1. When the presenter reports "reqChangePhone1" to
 * update, the form is cleared for a new number and isCheck becomes true. Step two validates the
 * new number and code, then calls reqChangePhone2 with the original mobile. A "reqChangePhone2"
 * report closes the screen. A CountDownTimer holds the send-code button for 60 seconds after each
 * send.
 */
package com.nn.nnvideo.ui.setting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.model.SettingModel;
import com.nn.nnvideo.presenter.SettingPresenter;
import com.nn.nnvideo.util.BBCUtil;

import java.util.Observable;

public class PhoneActivity extends BaseActivity<SettingPresenter> {
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_top_line)
    View lang_top_line;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;

    @BindView(R.id.phone_edit_text)
    EditText phone_edit_text;
    @BindView(R.id.phone_code_btn_text)
    TextView phone_code_btn_text;
    @BindView(R.id.phone_code_btn)
    LinearLayout phone_code_btn;
    @BindView(R.id.phone_btn)
    LinearLayout phone_btn;
    @BindView(R.id.phone_code_edit)
    EditText phone_code_edit;
    @BindView(R.id.phone_tips_text)
    TextView phone_tips_text;
    @BindView(R.id.phone_btn_text)
    TextView phone_btn_text;

    /**
     * Number passed in by the caller, kept as is so step two can send it alongside the new number.
     */
    private String mobile;
    /**
     * False while the current number is being verified and true once the presenter reports
     * reqChangePhone1; clickNext branches on it.
     */
    private boolean isCheck = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    public void initView() {
        initTitleBar(true,"更换手机号");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initData() {
        // A missing intent or extra leaves mobile null, and setText(null) shows an empty field.
        Intent intent = getIntent();
        if(intent != null){
            mobile = intent.getStringExtra("mobile");
        }
        phone_edit_text.setText(mobile);
    }

    @Override
    public void update(Observable observable, Object o) {
        // The notification argument is matched against string tags, and any other value is
        // ignored.
        if("reqRegisterCode".equals(o)){
            ToastUtil.show(this, "验证码发送成功");
        }else if("reqChangePhone1".equals(o)){
            phone_tips_text.setText("新手机号");
            phone_edit_text.setText("");
            phone_edit_text.setEnabled(true);
            phone_code_edit.setText("");
            phone_code_btn_text.setText("获取验证码");
            phone_code_btn_text.setTextColor(getResources().getColor(R.color.colorMainPink));
            phone_code_btn.setEnabled(true);
            phone_btn_text.setText("绑定新手机");
            // Stops a running countdown so the send button can be used at once for the new number
            // instead of waiting out the old 60 seconds.
            if(count != null){
                count.cancel();
                count = null;
            }
            isCheck = true;
        }else if("reqChangePhone2".equals(o)){
            ActivityUtil.getInstance().exit(this);
            ToastUtil.show(this,"修改成功");
        }
    }

    @OnClick(R.id.phone_code_btn)
    public void clickSendMsg(){
       // Inner spaces are removed as well, so digits typed in spaced groups are joined before the
       // format check and the request.
       String phoneNo = phone_edit_text.getText().toString().trim().replaceAll(" ", "");
        if(TextUtils.isEmpty(phoneNo)){
            ToastUtil.show(this,"手机号不能为空");
        }else if(!BaseLangUtil.isMobile(phoneNo)){
            ToastUtil.show(this,"手机号格式不正确，请重新填写");
        }else {
            BBCUtil.hideSoftInput(this,null);
            // The timer starts before the request is made, so the button locks whatever the
            // request's outcome.
            countDown();
            presenter.reqRegisterCode(phoneNo);
        }
    }
    @OnClick(R.id.phone_btn)
    public void clickNext(){
        String phoneNo = phone_edit_text.getText().toString().trim();
        // In step two the field holds the new number, so the number is validated before the code.
        if(isCheck){
            if(TextUtils.isEmpty(phoneNo)){
                ToastUtil.show(this,"手机号不能为空");
            }else if(!BaseLangUtil.isMobile(phoneNo)){
                ToastUtil.show(this,"手机号格式不正确，请重新填写");
            }else if(TextUtils.isEmpty(phone_code_edit.getText().toString())){
                ToastUtil.show(this,"验证码不能为空");
            }else if(phone_code_edit.getText().length()<6){
                ToastUtil.show(this,"验证码格式不正确，请重新填写");
            }else {
                showWaitDialog();
                presenter.reqChangePhone2(mobile,phoneNo,phone_code_edit.getText().toString());
            }
        }else {
            // Step one only checks that a code was entered; the number is the prefilled current
            // one.
            if(TextUtils.isEmpty(phone_code_edit.getText().toString())){
                ToastUtil.show(this,"验证码不能为空");
            }else {
                showWaitDialog();
                presenter.reqChangePhone1(phoneNo,phone_code_edit.getText().toString());
            }
        }
    }

    /**
     * The running countdown, kept so update can cancel it; it is null until the first send and
     * after update cancels it.
     */
    private CountDownTimer count;
    private void countDown(){
        // 60000 ms in total, ticking every 1000 ms; a tick with 42000 ms left shows "42s".
        count = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try{
                    // Once the view bindings are cleared this field is null, so the timer stops
                    // itself instead of touching a released view.
                    if(phone_code_btn_text ==null){
                        cancel();
                        return;
                    }
                    // Set on every tick, which keeps the send button disabled for the whole
                    // countdown.
                    phone_code_btn.setEnabled(false);
                    phone_code_btn_text.setTextColor(getResources().getColor(R.color.colorBgColor4));
                    phone_code_btn_text.setText((millisUntilFinished / 1000) + "s");
                }catch (Exception e){}
            }

            @Override
            public void onFinish() {
                try{
                    if(phone_code_btn_text ==null){
                        cancel();
                        return;
                    }
                    // At the end the button is enabled again and relabelled so the user can ask
                    // for another code.
                    phone_code_btn_text.setText("重新发送");
                    phone_code_btn.setEnabled(true);
                    phone_code_btn_text.setTextColor(getResources().getColor(R.color.colorMainPink));
                }catch (Exception e){}
            }
        }.start();
    }
}
