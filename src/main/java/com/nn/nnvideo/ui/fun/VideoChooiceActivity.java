/*
 * Entry screen with three buttons. Each one checks storage permission and then launches
 * RdtdVideoUtil.jumpYjcpVideo in mode 1, 2 or 3; mode 3 also gets ApiUtil.HOST. initData asks the
 * presenter which buttons are enabled, and update shows each one only when its model flag is "1".
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.model.VideoChooiceModel;
import com.nn.nnvideo.presenter.VideoChooicePresent;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.rdtdvideo.RdtdVideoUtil;

import java.util.Observable;

public class VideoChooiceActivity extends BaseActivity<VideoChooicePresent> {
    @BindView(R.id.iv_quick_video)
    RelativeLayout iv_quick_video;
    @BindView(R.id.iv_ragment_video)
    RelativeLayout iv_ragment_video;
    @BindView(R.id.iv_source_material)
    RelativeLayout iv_source_material;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_chooice;
    }

    @Override
    public void initView() {
        initTitleBar(true, "一键成片");
        // Sets the status bar to white with style 1.
        setStatusBar(1, R.color.white);
    }

    @Override
    public void initData() {
        presenter.reqThreeBotton();
    }

    @Override
    public void initPresenter() {
        presenter = new VideoChooicePresent(this, VideoChooiceModel.class);
    }

    @OnClick(R.id.iv_quick_video)
    public void clickQuickVideo() {
        // Without storage permission the screen only shows a toast asking the user to enable file
        // access, and nothing is launched.
        if (!BBCUtil.checkStoragePer(this)) {
            ToastUtil.show(this, "请开启文件访问权限");
            return;
        }
        RdtdVideoUtil.jumpYjcpVideo(this, 1);
    }

    @OnClick(R.id.iv_ragment_video)
    public void clickFragmentVideo() {
        if (!BBCUtil.checkStoragePer(this)) {
            ToastUtil.show(this, "请开启文件访问权限");
            return;
        }
        RdtdVideoUtil.jumpYjcpVideo(this, 2);
    }

    @OnClick(R.id.iv_source_material)
    public void clickSourceMaterial() {
        if (!BBCUtil.checkStoragePer(this)) {
            ToastUtil.show(this, "请开启文件访问权限");
            return;
        }
        // Only the material mode also passes the API host.
        RdtdVideoUtil.jumpYjcpVideo(this, 3, ApiUtil.HOST);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Responses with any other callback name leave the buttons unchanged.
        if ("reqThreeBotton".equals(arg)) {
            // Any value other than "1" hides the button with GONE, so the remaining buttons close
            // the gap.
            if (presenter.model.getEasyClipButton().equals("1")) {
                iv_quick_video.setVisibility(View.VISIBLE);
            } else {
                iv_quick_video.setVisibility(View.GONE);
            }
            if (presenter.model.getFragmentClipButton().equals("1")) {
                iv_ragment_video.setVisibility(View.VISIBLE);
            } else {
                iv_ragment_video.setVisibility(View.GONE);
            }
            if (presenter.model.getMateriClipButton().equals("1")) {
                iv_source_material.setVisibility(View.VISIBLE);
            } else {
                iv_source_material.setVisibility(View.GONE);
            }
        }
    }
}
