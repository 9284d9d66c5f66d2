/*
 * Builds a video from the audio clips carried in an OptionBean, saves it, then offers to share it.
 * `init` reads the OptionBean from the intent, or creates an empty one, so later code can rely on
 * a non-null value. `autoVideoView` turns each clip's path into a File and passes the whole clip
 * list to MusicUtil. Tapping save first asks the presenter to verify the video, and the save
 * continues in `update` when that reply arrives. `composeSuccess` reports the save and shows the
 * share dialog. An EventBus subscription lets another screen close this one.
 */
package com.nn.nnvideo.ui.fun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.model.VideoModel;
import com.nn.nnvideo.myinterface.ConfirmNoOKI;
import com.nn.nnvideo.presenter.VideoPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.DouyinUtil;
import com.nn.nnvideo.widget.dialog.VideoSuccessDialog;
import com.nn.rdtdvideo.OptionBean;
import com.nn.rdtdvideo.VideoQuickBaseActivity;
import com.nn.rdtdvideo.bean.AudioClipBean;
import com.nn.rdtdvideo.option.MusicUtil;

import java.io.File;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 给剪频加音乐
 */
public class MyVideoEditActivity extends VideoQuickBaseActivity<VideoPresenter> {


    /**
     * The save button. `hideTitlebar` hides it and `resetTitlebar` shows it again, so it stays in
     * step with the base title bar.
     */
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;

    /**
     * Holds the goods id, the audio clip list and the video link. It is non-null once `init` has
     * run.
     */
    private OptionBean optionBean ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initView() {
        // Registration lets `refreshHome` receive events, and `onDestroy` removes it. Without the
        // unregister, the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        initLoading();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // The presenter reports back through `update`, passing the name of the finished request as
        // `arg`.
        presenter = new VideoPresenter(this,VideoModel.class);
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        if (intent != null){
            // The cast assumes the sender put an OptionBean under the key "OptionBean".
            optionBean = (OptionBean) intent.getSerializableExtra("OptionBean");
        }
        // A missing or wrong-typed extra leaves the field null, so an empty bean is used instead.
        // Later calls such as `getGoodsId` then never run on null.
        if (optionBean == null){
            optionBean = new OptionBean();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the verification reply continues the save, and any other `arg` is ignored. The
        // audio objects are saved before `onRightButtonClick` runs.
        if ("reqVerifyVideo".equals(arg)) {
            saveAudioObjects();
            onRightButtonClick();
        }
    }

    @OnClick(R.id.lang_ll_back)
    public void clickBack(){
        goBack();
    }

    @OnClick(R.id.lang_tv_right)
    public void clickSave(){
        LogUtil.e("0.0","开始合成保存视频");
        // A second tap inside ButtonUtil's window for this key shows a toast and sends no second
        // request.
        if (ButtonUtil.isFastDoubleClick(2131300004L)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }
        // The wait dialog goes up before the request, and the reply handled in `update` carries
        // the save forward.
        showWaitDialog();
        presenter.reqVerifyVideo(optionBean.getGoodsId());
    }

    @Override
    public void composeStart() {

    }

    @Override
    public void composeIng(int progress) {

    }

    @Override
    public void composeSuccess() {
        // The save is reported with argument 2 before the destroyed check, so the report goes out
        // even when no dialog can be shown.
        presenter.reqSaveVideoClip(2);

        // Stops a dialog from being created on an activity that is already destroyed.
        if (isDestroyed()) {
            return;
        }
        String content = ("剪辑完成，已保存至相册");
        // When a link is present, it is copied to the clipboard and the message says so. Without a
        // link, only the saved-to-album text is shown.
        if (optionBean != null && !BBCUtil.isEmpty(optionBean.getVideoLinkUrl())) {
            BBCUtil.copy(optionBean.getVideoLinkUrl(),this);
            content = ("剪辑完成，已保存至相册") + "\n商品链接已复制至剪切板";
        }
        VideoSuccessDialog dialog = new VideoSuccessDialog(this, content, new ConfirmNoOKI() {
            @Override
            public void executeOk() {
                //判断抖音是否支持分享
                boolean ifAppInstalled = DouyinUtil.ifAppSupportShare(MyVideoEditActivity.this);
                // If direct sharing is not supported, the saved file's path goes to
                // AutopublishVideoActivity under "video_path".
                if (!ifAppInstalled){
                    //不能直接分享时，发布到平台
                    startActivity(new Intent(MyVideoEditActivity.this, AutopublishVideoActivity.class).putExtra("video_path", getmStrSaveMp4FileName()));
                    return;
                }
                //分享视频到抖音
                DouyinUtil.shareVideoToDy(MyVideoEditActivity.this,getmStrSaveMp4FileName());
            }

            @Override
            public void executeNo() {

            }

            @Override
            public void executeCancel() {
                // Cancelling the dialog closes this screen with RESULT_OK.
                ActivityUtil.getInstance().exitResult(MyVideoEditActivity.this,null,Activity.RESULT_OK);
            }
        });
    }

    //添加音频文件
    @Override
    public void autoVideoView() {
        // Hides the title bar and turns on the progress dialog for the composition that follows.
        findViewById(R.id.titlebar_layout).setVisibility(View.GONE);
        setIfShowProgressDialog(true);
        // Runs only when there is at least one clip. Each clip whose path names an existing file
        // gets its File set, but the whole list is handed over, including clips whose file was not
        // found.
        if (optionBean != null && optionBean.getAudioFile() != null && optionBean.getAudioFile().size() > 0){
            for (AudioClipBean audioClipBean : optionBean.getAudioFile()) {
                String path = audioClipBean.getAudioFilePath();
                if (!BBCUtil.isEmpty(path)){
                    File file = new File(path);
                    if (file.exists()) {
                        audioClipBean.setAudioFile(file);
                    }
                }
            }
            MusicUtil.addAudioFile(this,this,this,optionBean.getAudioFile());
            saveAudioObjects();
        }
    }

    @Override
    public void hideTitlebar() {
        super.hideTitlebar();
        lang_tv_right.setVisibility(View.GONE);
    }

    @Override
    public void resetTitlebar() {
        super.resetTitlebar();
        lang_tv_right.setVisibility(View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(EventBusBean eb) {
        // Only an event of type 5 with data 0 closes the screen. The cast needs the data to be an
        // Integer.
        if (eb.getType() == 5) {
            //退出界面
            if ((int) eb.getData() == 0) {
                ActivityUtil.getInstance().exitResult(this,null,Activity.RESULT_OK);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
