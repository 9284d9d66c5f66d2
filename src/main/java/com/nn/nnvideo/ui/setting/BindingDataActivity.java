/*
 * Screen for entering an activation code. The bind button is styled as active (pink, white text)
 * and enabled only while the field holds text. A tap sends the code through
 * SettingPresenter.reqDeviceActivity. When update() receives "reqDeviceActivity", it shows a
 * success toast and closes with RESULT_OK.
 */
package com.nn.nnvideo.ui.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.model.SettingModel;
import com.nn.nnvideo.presenter.SettingPresenter;
import com.nn.nnvideo.util.BBCUtil;

import java.util.Observable;

public class BindingDataActivity extends BaseLangActivity<SettingPresenter> {


    @BindView(R.id.tv_binding)
    TextView tv_binding;
    @BindView(R.id.et_code)
    EditText et_code;
    @Override
    public void initView() {

        initTitleBar(true,"绑定激活码");
        setStatusBar(1, R.color.white);

    }

    @Override
    public void initPresenter() {
        presenter=new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initData() {
        // The watcher is added in initData, so the button keeps its layout-defined look until the
        // first edit.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, including a space, enables the button.
                if (s.toString().length()>0){
                    tv_binding.setBackgroundResource(R.color.pink);
                    tv_binding.setTextColor(getResources().getColor(R.color.white));
                    tv_binding.setEnabled(true);
                }else {
                    tv_binding.setBackgroundResource(R.color.white);
                    tv_binding.setTextColor(getResources().getColor(R.color.grey8a));
                    tv_binding.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binging_data;
    }

    @Override
    public void update(Observable o, Object data) {

        if ("reqDeviceActivity".equals(data)){
            ToastUtil.show(this,"激活成功");
            // The result carries no data Intent; the caller sees only RESULT_OK.
            ActivityUtil.getInstance().exitResult(this,null,RESULT_OK);
        }
    }


    @OnClick(R.id.tv_binding)
    public void onClickBinding(){

        // Checked again here because the button's state depends on the watcher, which acts only
        // after an edit. The text is sent untrimmed.
        if (BBCUtil.isEmpty(et_code.getText().toString())){
            ToastUtil.show(this,"请输入激活码");
            return;
        }
        presenter.reqDeviceActivity(et_code.getText().toString());

    }

}
