/*
 * Screen that takes a video link, asks the presenter for a watermark-free copy, downloads it and
 * opens it for further video processing. Button presses reach clickCopyContent and clickWaterBtn
 * through the ButterKnife bindings. Results come back through update(), which the presenter
 * triggers with a string tag naming the finished request. initPresenter must run before initData,
 * because initData calls the presenter to fetch the banner.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.ParCodeBean;
import com.nn.nnvideo.model.MainModel;
import com.nn.nnvideo.myinterface.CopyI;
import com.nn.nnvideo.myinterface.DownloadI;
import com.nn.nnvideo.presenter.MainPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.rdtdvideo.RdtdVideoUtil;

import java.io.File;
import java.util.List;
import java.util.Observable;

public class WaterMarkActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.iv_water_banner)
    ImageView iv_water_banner;
    @BindView(R.id.et_link_content)
    EditText et_link_content;
    @BindView(R.id.ll_copy_content)
    LinearLayout ll_copy_content;
    @BindView(R.id.iv_water_btn)
    ImageView iv_water_btn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_water_mark;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "去水印");
        setStatusBar(1, R.color.white);
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, MainModel.class);
    }

    @Override
    public void initData() {
        presenter.reqWaterBanner();
    }

    @OnClick(R.id.ll_copy_content)
    public void clickCopyContent(){
        // The clipboard text arrives through the CopyI callback rather than as a return value, so
        // the UI toggling happens inside it.
        BBCUtil.getCopyTextString(WaterMarkActivity.this, new CopyI() {
            @Override
            public void getCopyStr(String copyStr) {
                LogUtil.e("0.0","剪切板里的内容"+copyStr);
                // A non-empty clipboard swaps the paste prompt for the editable link and shows the
                // purple button image. An empty one restores the prompt, clears the text and shows
                // the grey image.
                if (!BBCUtil.isEmpty(copyStr)){
                    et_link_content.setVisibility(View.VISIBLE);
                    ll_copy_content.setVisibility(View.GONE);
                    et_link_content.setText(copyStr);
                    iv_water_btn.setImageResource(R.mipmap.btn_water_purple);
                }else {
                    et_link_content.setVisibility(View.GONE);
                    ll_copy_content.setVisibility(View.VISIBLE);
                    et_link_content.setText("");
                    iv_water_btn.setImageResource(R.mipmap.btn_water_grey);
                }
            }
        });
    }

    @OnClick(R.id.iv_water_btn)
    public void clickWaterBtn(){
        // Storage permission is checked first because a successful request ends in a file
        // download. Without permission the user sees a toast and no request is sent.
        if (!BBCUtil.checkStoragePer(WaterMarkActivity.this)){
            ToastUtil.show(WaterMarkActivity.this,"请开启文件访问权限");
            return;
        }
        String videoLink=et_link_content.getText().toString();
        // An empty link returns with no message. The grey button image set in clickCopyContent is
        // the only cue.
        if (BBCUtil.isEmpty(videoLink)){
            return;
        }
        // The wait dialog shown here is dismissed by the empty-URL, error and both
        // download-callback branches in update().
        showWaitDialog();
        presenter.reqVideoNoWater(videoLink);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqVideoNoWater".equals(arg)){
            // The model already holds the result when the presenter notifies, so the URL is read
            // from it here. An empty URL is treated as failure.
            final String contentStr=presenter.model.getVideoUrl();
            if (BBCUtil.isEmpty(contentStr)){
                ToastUtil.show(WaterMarkActivity.this,"去水印失败");
                dismissWaitDialog();
            }else {
                // The file is saved with an .mp4 suffix, and both callbacks dismiss the wait
                // dialog.
                BBCUtil.downloadFile(WaterMarkActivity.this, contentStr, true, ".mp4", new DownloadI() {
                    @Override
                    public void downloadSuccess(File file) {
                        dismissWaitDialog();
                        if (file!=null){
                            ToastUtil.show(WaterMarkActivity.this,"去水印成功，已保存至相册");
                            Uri uri = Uri.EMPTY;
                            uri = Uri.fromFile(file);
                            // The media scanner broadcast makes the saved video visible to gallery
                            // apps, matching the success toast.
                            sendBroadcast( new Intent( "android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri ) );
                            // Processing is started only when the downloaded file is actually on
                            // disk.
                            if(file.exists()) {
                                //跳转视频处理
                                RdtdVideoUtil.jumpYjcpVideo(WaterMarkActivity.this,file.getAbsolutePath(),null);
                            }
                        }
                    }

                    @Override
                    public void downloadFail() {
                        dismissWaitDialog();
                    }
                });

            }

        }else if ("reqVideoNoWaterError".equals(arg)){
            ToastUtil.show(WaterMarkActivity.this,"去水印失败");
            dismissWaitDialog();
        } else if ("reqWaterBanner".equals(arg)){
            List<ParCodeBean> parCodeList=presenter.model.getWaterBannerList();
            // Only the first entry is used. A null or empty list, or an empty value, leaves the
            // banner image unchanged.
            if (parCodeList!=null&&parCodeList.size()>0){
                ParCodeBean parCodeBean=parCodeList.get(0);
                if (!BBCUtil.isEmpty(parCodeBean.getValue())){
                    ImageLoadUtils.doLoadImageUrl(iv_water_banner,parCodeBean.getValue());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, whatever the request code, passes this activity to ActivityUtil's exit.
        if (resultCode == RESULT_OK) {
            ActivityUtil.getInstance().exit(WaterMarkActivity.this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
