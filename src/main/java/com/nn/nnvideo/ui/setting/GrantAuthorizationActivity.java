/*
 * Settings screen that shows whether two video-platform accounts are authorized. initData asks the
 * presenter for the status. The presenter then notifies this activity through update with the tag
 * "reqIfAuthorize", and only at that point are both labels filled from the model. Tapping the
 * douyin row starts authorization only if the app with that package name is installed; otherwise a
 * toast asks the user to install it.
 */
package com.nn.nnvideo.ui.setting;

import android.widget.TextView;

import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.model.SettingModel;
import com.nn.nnvideo.presenter.SettingPresenter;
import com.nn.nnvideo.util.DouyinUtil;

import java.util.Observable;

/**
 * 数据授权：抖音、快手账号是否已授权发布视频；点抖音去授权
 */
public class GrantAuthorizationActivity extends BaseActivity<SettingPresenter> {
    private TextView tv_douyin_value;
    private TextView tv_kuaishou_value;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grant_authorization;
    }

    @Override
    public void initView() {
        initTitleBar(true, "数据授权");
        setStatusBar(1, R.color.white);
        tv_douyin_value = findViewById(R.id.tv_douyin_value);
        tv_kuaishou_value = findViewById(R.id.tv_kuaishou_value);
        findViewById(R.id.rl_douyin).setOnClickListener(v -> {
            if (DouyinUtil.checkAppInstalled(this, "com.ss.android.ugc.aweme")) {
                DouyinUtil.getGrantAuthorizationDy(this);
            } else {
                ToastUtil.show(this, "请先安装抖音");
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initData() {
        presenter.reqIfAuthorize();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other notification tags are ignored, and the labels keep their layout text until this
        // tag arrives.
        if ("reqIfAuthorize".equals(arg)) {
            tv_douyin_value.setText(presenter.model.isDouyin() ? "已授权" : "未授权");
            tv_kuaishou_value.setText(presenter.model.isKuaishou() ? "已授权" : "未授权");
        }
    }
}
