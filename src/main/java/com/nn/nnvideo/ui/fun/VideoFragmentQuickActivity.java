/*
 * Runs a one-tap video composition screen. The user types copy text of at least 30 characters, the
 * presenter turns it into voice audio, the audio is downloaded, and a list of effects is applied
 * to the base video before preview or export. Presenter replies arrive in update() keyed by
 * request-name strings, which dispatch to loadAudio, createYjcp, createYjcpAudio or
 * createNewVideo. optionBean carries the downloaded audio clips between these steps. optionNum
 * counts per-effect success callbacks so that finishing work runs once per run, and a disabled
 * tv_yjcp_btn serves as a busy flag checked by export and autoVideoView.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.good.GoodsVideoAudioBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.model.VideoModel;
import com.nn.nnvideo.myinterface.ConfirmNoOKI;
import com.nn.nnvideo.myinterface.DownVideoAudioI;
import com.nn.nnvideo.presenter.VideoPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.DouyinUtil;
import com.nn.nnvideo.util.DownUtil;
import com.nn.nnvideo.widget.dialog.VideoSuccessDialog;
import com.nn.rdtdvideo.AutoVideoI;
import com.nn.rdtdvideo.OptionBean;
import com.nn.rdtdvideo.VideoActionUtil;
import com.nn.rdtdvideo.VideoOptionBean;
import com.nn.rdtdvideo.VideoQuickBaseActivity;
import com.nn.rdtdvideo.bean.AudioClipBean;
import com.nn.rdtdvideo.option.MusicUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：一键成片
 */

public class VideoFragmentQuickActivity extends VideoQuickBaseActivity<VideoPresenter> {
    @BindView(R.id.tv_yjcp_btn)
    TextView tv_yjcp_btn;//一键成片
    @BindView(R.id.tv_top_tip)
    TextView tv_top_tip;//一键成片提示
    @BindView(R.id.tv_export_btn)
    TextView tv_export_btn;//导出
    @BindView(R.id.et_write)
    EditText et_write;//文案
    /**
     * Comes from the launching Intent or is created on demand; its audio clip list is replaced
     * after each download and read once all effects finish, to add the voice-over.
     */
    private OptionBean optionBean;//处理好的option对象
    private UserInfoBean userInfoBean;//用户信息
    /**
     * Full effect catalog from VideoActionUtil; in mode 1 the entries flagged as selected become
     * the run list.
     */
    private List<VideoOptionBean> videoOptionBeanList;//所有的效果集合
    /**
     * Cleared and refilled by createYjcp and createYjcpAudio; its size is the count optionNum must
     * reach before the run counts as finished.
     */
    private List<VideoOptionBean> optionBeanList = new ArrayList<>();//本次要执行的效果集合
    /**
     * Number of success callbacks seen in the current run; reset to 0 just before each autoVideo
     * call.
     */
    private int optionNum = 0;
    /**
     * Nothing in this class changes it, so a finished run restarts the preview and offers retry
     * and export; when false, a finished run calls clickExportBtn instead.
     */
    private boolean ifCanRetry = true;

    /**
     * Also passed to reqSaveVideoClip after a successful compose, so the saved clip record carries
     * the mode used.
     */
    private int videoOptionType = 0;//0智能合成1完全手选模式

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; refreshHome only receives events while
        // registered.
        EventBus.getDefault().register(this);
        initLoading();
        initTitleBar(true, "一键成片");
        setStatusBar(1, R.color.white);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(VideoFragmentQuickActivity.this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Loaded here so that both compose paths can pick effects from it.
        videoOptionBeanList = VideoActionUtil.getVideoOptionList();
        // Export stays hidden until a run finishes successfully.
        tv_export_btn.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new VideoPresenter(this, VideoModel.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void init() {
        super.init();
        //这里是通过别的页面传来的视频信息
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when there is no Intent or no such extra; later steps create an empty
            // OptionBean on demand.
            optionBean = (OptionBean) intent.getSerializableExtra("OptionBean");
        }
        showWaitDialog();
        // Replies come back through update() as "reqVideoTopTip" and "reqMineInfo".
        presenter.reqVideoTopTip();//视频顶部提示
        presenter.reqMineInfo();//我的信息
        VideoActionUtil.loadResInfo(this);//初始化资源
    }

    @Override
    public void composeStart() {
        tv_export_btn.setVisibility(View.GONE);
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznhez_value) + "0%");
    }

    @Override
    public void composeIng(int progress) {
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznhez_value) + progress + "%");
    }

    @Override
    public void composeSuccess() {
        //合成成功以后
        presenter.reqSaveVideoClip(videoOptionType);//保存视频智能剪辑情况
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznhez_value) + "100%");
        tv_yjcp_btn.setEnabled(true);
        // The save request and the button reset above run even if the screen is gone; only the
        // clipboard copy and dialog need a live Activity.
        if (isDestroyed()) {
            return;
        }
        String content = "AI智能剪辑完成，已保存至相册";
        // When the OptionBean carries a video link, the link is copied to the clipboard and the
        // message gains a second line saying so.
        if (optionBean != null && !BBCUtil.isEmpty(optionBean.getVideoLinkUrl())) {
            BBCUtil.copy(optionBean.getVideoLinkUrl(), this);
            content = "AI智能剪辑完成，已保存至相册" + "\n" + "商品链接已复制至剪切板";
        }
        // OK shares the saved MP4 through DouyinUtil when ifAppSupportShare allows, otherwise
        // opens AutopublishVideoActivity with the file path; cancel returns RESULT_OK and closes
        // this screen.
        VideoSuccessDialog videoSuccessDialog = new VideoSuccessDialog(this, content, new ConfirmNoOKI() {
            @Override
            public void executeOk() {
                //判断是否有抖音，防止找不到页面
                if (!DouyinUtil.ifAppSupportShare(VideoFragmentQuickActivity.this)) {
                    //不能直接分享时，发布到平台
                    startActivity(new Intent(VideoFragmentQuickActivity.this, AutopublishVideoActivity.class).putExtra("video_path", getmStrSaveMp4FileName()));
                } else {
                    DouyinUtil.shareVideoToDy(VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this.getmStrSaveMp4FileName());
                }
            }

            @Override
            public void executeCancel() {
                VideoFragmentQuickActivity.this.setResult(RESULT_OK);
                ActivityUtil.getInstance().exit(VideoFragmentQuickActivity.this);
            }

            @Override
            public void executeNo() {

            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is the presenter request name, and each branch reads the matching field from
        // presenter.model.
        if ("reqVideoTopTip".equals(arg)) {
            String str = presenter.model.getTopTipStr();
            if (!BBCUtil.isEmpty(str)) {
                tv_top_tip.setVisibility(View.VISIBLE);
                tv_top_tip.setText(str);
            } else {
                tv_top_tip.setVisibility(View.GONE);
            }
        } else if ("reqVerifyVideo".equals(arg)) {
            //校验视频以后
            onRightButtonClick();
        } else if ("reqVideoOption".equals(arg)) {
            //当信息获取到以后去处理效果
            createYjcp(presenter.model.getVideoAudioBean());
        } else if ("reqAudioOption".equals(arg)) {
            //当AI语音制作成功后
            loadAudio(presenter.model.getVideoAudioBean());
        } else if ("reqSaveVideoClip".equals(arg)) {
            presenter.reqVideoTopTip();
        } else if ("reqGoodVideoAndAudio".equals(arg)) {
            createNewVideo(presenter.model.getVideoAudioBean());
        } else if ("Error".equals(arg)) {
            // Any failed request restores the idle button and hides export, which also lifts the
            // busy flag held by the disabled button.
            tv_yjcp_btn.setEnabled(true);
            tv_yjcp_btn.setText(getResources().getString(R.string.btn_yjcp_value));
            tv_export_btn.setVisibility(View.GONE);
        } else if ("reqMineInfo".equals(arg)) {
            userInfoBean = presenter.model.getUserInfoBean();
        }
    }

    @OnClick(R.id.tv_yjcp_btn)
    public void clickYjcpBtn() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_yjcp_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }
        if (!BBCUtil.isEmpty(et_write.getText().toString())) {
            // Length is counted in chars, so for example 29 characters show the toast and 30
            // proceed.
            if (et_write.getText().toString().length() >= 30) {
                tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznfxz_value));
                tv_yjcp_btn.setEnabled(false);
                if (optionBean == null) {
                    optionBean = new OptionBean();
                } else {
                    // Drops the previous run's clips; loadAudio sets fresh ones once the downloads
                    // finish.
                    optionBean.setAudioFile(null);
                }
                presenter.reqAudioOption(et_write.getText().toString());
            } else {
                ToastUtil.show(VideoFragmentQuickActivity.this, "请输入文案大于30个字");
            }
        } else {
            ToastUtil.show(VideoFragmentQuickActivity.this, "请输入文案大于30个字");
        }
    }

    /**
     * 处理成片
     */
    public void createYjcp(GoodsVideoAudioBean videoAudioBean) {
        // Builds this run's effect list, then applies it to the base video through
        // VideoActionUtil.autoVideo.
        optionBeanList.clear();
        if (videoOptionType == 0) {
            // In mode 0 a missing or empty VideoManiList falls back to VideoActionUtil's automatic
            // choice based on optionBean; otherwise each entry is copied field by field into a
            // VideoOptionBean.
            if (videoAudioBean == null || videoAudioBean.getVideoManiList() == null || videoAudioBean.getVideoManiList().size() <= 0) {
                optionBeanList.addAll(VideoActionUtil.getAutoOptionList(videoOptionBeanList, optionBean));
            } else {
                for (GoodsVideoAudioBean.VideoOption vv : videoAudioBean.getVideoManiList()) {
                    optionBeanList.add(new VideoOptionBean(vv.getType(), vv.getSubType(), vv.getOptionTitle(), vv.getFitlerStrong(), vv.getVoiceSpeed(),
                            vv.getWordTitle(), vv.getSubStr(), vv.getVolumn()));
                }
            }
        } else if (videoOptionType == 1) {
            for (VideoOptionBean vv : videoOptionBeanList) {
                if (vv.isIfSelect()) {
                    optionBeanList.add(vv);
                }
            }
            // Manual mode with nothing selected stops before any compose starts.
            if (optionBeanList.size() == 0) {
                //如果为0
                ToastUtil.show(VideoFragmentQuickActivity.this, "请选择效果");
                return;
            }
        }
        // Reset before autoVideo because success() counts up toward optionBeanList.size().
        optionNum = 0;
        VideoActionUtil.autoVideo(VideoFragmentQuickActivity.this, optionBeanList, VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this, new AutoVideoI() {
            @Override
            public void success(String length) {
                LogUtil.e("0.0", "添加成功：" + length);
                // success fires once per applied effect, and only the call that brings optionNum
                // up to the list size does the finishing work; with 4 effects, the 4th call
                // finishes.
                optionNum++;
                if (optionBeanList.size() == optionNum) {
                    LogUtil.e("0.0", "合成效果成功");
                    //判断optionBean是否为空，不为空就代表需要添加的配音对象
                    if (optionBean != null) {
                        // Downloaded voice clips are added only after every effect has been
                        // applied.
                        List<AudioClipBean> audioClipBeanList = optionBean.getAudioFile();
                        if (audioClipBeanList != null && audioClipBeanList.size() > 0) {
                            //检测，并且去添加配音
                            MusicUtil.addAudioFile(VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this, audioClipBeanList);
                        }
                    }
                    saveAudioObjects();
                    if (ifCanRetry) {
                        // Reloads resources and replays the preview from the start, then leaves
                        // the choice of retry or export to the user.
                        VideoActionUtil.loadResInfo(VideoFragmentQuickActivity.this);
                        seekTo(0);
                        start();
                        tv_yjcp_btn.setEnabled(true);
                        tv_yjcp_btn.setText("重新成片");
                        tv_export_btn.setVisibility(View.VISIBLE);
                    } else {
                        clickExportBtn();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // A single failed effect resets the button and hides export; optionNum is left as
                // is until the next run resets it.
                LogUtil.e("0.0", "添加失败：" + msg);
                tv_export_btn.setVisibility(View.GONE);
                tv_yjcp_btn.setText(getResources().getString(R.string.btn_yjcp_value));
                tv_yjcp_btn.setEnabled(true);
            }

            @Override
            public void downFile(int progress) {
            }
        });
    }

    /**
     * 下载语音文件
     */
    public void loadAudio(GoodsVideoAudioBean videoAudioBean) {
        // Collects the background audio URLs plus the synthesized voice clip, flagging the voice
        // clip so createYjcpAudio can find it, then downloads them all before composing.
        List<GoodsVideoAudioBean.AudioClipBean> totalVideoAudioList = new ArrayList<>();
        if (videoAudioBean != null) {
            if (videoAudioBean.getAudioUrlList() != null) {
                totalVideoAudioList.addAll(videoAudioBean.getAudioUrlList());
            }
            //如果有语音文件
            if (videoAudioBean.getAudioObject() != null) {
                //标记为文案配音
                GoodsVideoAudioBean.AudioClipBean audioClipBean = videoAudioBean.getAudioObject();
                audioClipBean.setIfWordAudio(true);
                totalVideoAudioList.add(audioClipBean);
            }
        }
        // With nothing to download no compose runs, and the button returns to its idle state.
        if (totalVideoAudioList.size() > 0) {
            //去下载文件
            DownUtil downUtil = new DownUtil();
            downUtil.downVideoAudio(VideoFragmentQuickActivity.this, null, totalVideoAudioList, new DownVideoAudioI() {
                @Override
                public void downResult(List<File> fileList, List<AudioClipBean> audioObjectList) {
                    LogUtil.d("0.0", "回调downResult成功");
                    if (optionBean == null) {
                        optionBean = new OptionBean();
                    }
                    // The downloaded clips replace optionBean's list, which createYjcpAudio then
                    // scans for the flagged voice clip.
                    optionBean.setAudioFile(audioObjectList);
                    LogUtil.d("0.0", "回调downResult成功1111");
                    LogUtil.d("0.0", "回调downResult成功2222");
                    //再去处理效果
                    createYjcpAudio(videoAudioBean);
                    LogUtil.d("0.0", "回调downResult成功3333");
                }
            });
        } else {
            tv_yjcp_btn.setEnabled(true);
            tv_yjcp_btn.setText(getResources().getString(R.string.btn_yjcp_value));
            tv_export_btn.setVisibility(View.GONE);
        }
    }

    //当保存完AI音乐顺便制作视频
    public void createYjcpAudio(GoodsVideoAudioBean videoAudioBean) {
        // Works like createYjcp, but first fits the video length to the voice-over's duration.
        optionBeanList.clear();
        // Stays 0.0 when no clip is flagged as word audio.
        float time = 0.0F;
        try {
            AudioClipBean audioClipBean = null;
            // Takes the first clip that loadAudio flagged as word audio.
            for (AudioClipBean ac : optionBean.getAudioFile()) {
                if (ac.isIfWordAudio()) {
                    audioClipBean = ac;
                    break;
                }
            }
            if (audioClipBean != null) {
                // The MediaPlayer only reads the duration and is released in finally, even when
                // prepare throws.
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(audioClipBean.getAudioFile().toURI().toString());
                    mp.prepare();
                    // getDuration is in milliseconds and the integer division drops the remainder
                    // before one second is added, so 12500 ms gives 12 + 1 = 13.0.
                    time = mp.getDuration() / 1000 + 1.0F;
                } finally {
                    mp.release();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // When the file can't be read, a 10-second length is used.
            time = 10.0F;
        }
        Log.i("HEYY00000", "" + time);
        //再去调整时间
        checkVideoFragment(time);
        // From here the effect building and completion handling match createYjcp.
        if (videoOptionType == 0) {
            if (videoAudioBean == null || videoAudioBean.getVideoManiList() == null || videoAudioBean.getVideoManiList().size() <= 0) {
                optionBeanList.addAll(VideoActionUtil.getAutoOptionList(videoOptionBeanList, optionBean));
            } else {
                for (GoodsVideoAudioBean.VideoOption vv : videoAudioBean.getVideoManiList()) {
                    optionBeanList.add(new VideoOptionBean(vv.getType(), vv.getSubType(), vv.getOptionTitle(), vv.getFitlerStrong(), vv.getVoiceSpeed(),
                            vv.getWordTitle(), vv.getSubStr(), vv.getVolumn()));
                }
            }
        } else if (videoOptionType == 1) {
            for (VideoOptionBean vv : videoOptionBeanList) {
                if (vv.isIfSelect()) {
                    optionBeanList.add(vv);
                }
            }
            if (optionBeanList.size() == 0) {
                //如果为0
                ToastUtil.show(VideoFragmentQuickActivity.this, "请选择效果");
                return;
            }
        }
        optionNum = 0;
        VideoActionUtil.autoVideo(VideoFragmentQuickActivity.this, optionBeanList, VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this, new AutoVideoI() {
            @Override
            public void success(String length) {
                LogUtil.e("0.0", "添加成功：" + length);
                optionNum++;
                if (optionBeanList.size() == optionNum) {
                    LogUtil.e("0.0", "合成效果成功");
                    //判断optionBean是否为空，不为空就代表需要添加的配音对象
                    if (optionBean != null) {
                        List<AudioClipBean> audioClipBeanList = optionBean.getAudioFile();
                        if (audioClipBeanList != null && audioClipBeanList.size() > 0) {
                            //检测，并且去添加配音
                            MusicUtil.addAudioFile(VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this, audioClipBeanList);
                        }
                    }
                    saveAudioObjects();
                    if (ifCanRetry) {
                        VideoActionUtil.loadResInfo(VideoFragmentQuickActivity.this);
                        seekTo(0);
                        start();
                        tv_yjcp_btn.setEnabled(true);
                        tv_yjcp_btn.setText("重新成片");
                        tv_export_btn.setVisibility(View.VISIBLE);
                    } else {
                        clickExportBtn();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                LogUtil.e("0.0", "添加失败：" + msg);
                tv_export_btn.setVisibility(View.GONE);
                tv_yjcp_btn.setText(getResources().getString(R.string.btn_yjcp_value));
                tv_yjcp_btn.setEnabled(true);
            }

            @Override
            public void downFile(int progress) {
            }
        });
    }

    @OnClick(R.id.tv_export_btn)
    public void clickExportBtn() {
        if (!tv_yjcp_btn.isEnabled()) {
            ToastUtil.show(this, "AI处理中，请稍后...");
            return;
        }
        if (ButtonUtil.isFastDoubleClick(R.id.tv_export_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }
        // Disabling here also blocks autoVideoView and a new run until a presenter reply
        // re-enables the button.
        tv_yjcp_btn.setEnabled(false);
        showWaitDialog();
        presenter.reqVerifyVideo("");
    }

    @Override
    public void autoVideoView() {
        if (!tv_yjcp_btn.isEnabled()) {
            //不允许渲染周边页面
            return;
        }
        findViewById(R.id.titlebar_layout).setVisibility(View.GONE);
        findViewById(R.id.rlPlayerBottomMenu).setVisibility(View.GONE);
        findViewById(R.id.tmp).setVisibility(View.GONE);
        findViewById(R.id.rlEditorMenuAndSubLayout).setVisibility(View.GONE);
        findViewById(R.id.edit_video_layout).setVisibility(View.GONE);
        setIfShowProgressDialog(false);
    }

    /**
     * 下载商品视频和音频后再处理成片
     */
    public void createNewVideo(GoodsVideoAudioBean videoAudioBean) {
        List<GoodsVideoAudioBean.AudioClipBean> totalVideoAudioList = new ArrayList<>();
        List<String> totalVideoList = new ArrayList<>();
        if (videoAudioBean != null) {
            if (videoAudioBean.getAudioUrlList() != null) {
                totalVideoAudioList.addAll(videoAudioBean.getAudioUrlList());
            }
            List<GoodsVideoAudioBean.VideoClipBean> videoClipBeanList = videoAudioBean.getGoodsImgClipList();
            if (videoClipBeanList != null) {
                for (GoodsVideoAudioBean.VideoClipBean bb : videoClipBeanList) {
                    // Clips with an empty video URL are skipped.
                    if (!BBCUtil.isEmpty(bb.getVideoUrl())) {
                        totalVideoList.add(bb.getVideoUrl());
                    }
                }
            }
        }
        // Both lists are empty, for example when the bean is null, so no download is needed.
        if (totalVideoList.size() <= 0 && totalVideoAudioList.size() <= 0) {
            //直接下一步
            createYjcp(videoAudioBean);
        } else {
            DownUtil downUtil = new DownUtil();
            downUtil.downVideoAudio(VideoFragmentQuickActivity.this, totalVideoList, totalVideoAudioList, new DownVideoAudioI() {
                @Override
                public void downResult(List<File> fileList, List<AudioClipBean> audioObjectList) {
                    LogUtil.d("0.0", "回调downResult成功");
                    if (optionBean == null) {
                        optionBean = new OptionBean();
                    }
                    optionBean.setAudioFile(audioObjectList);
                    LogUtil.d("0.0", "回调downResult成功1111");
                    // The scene is built from the downloaded files before effects are applied to
                    // it.
                    VideoActionUtil.createNewVideoScene(VideoFragmentQuickActivity.this, VideoFragmentQuickActivity.this, fileList);
                    LogUtil.d("0.0", "回调downResult成功2222");
                    createYjcp(videoAudioBean);
                    LogUtil.d("0.0", "回调downResult成功3333");
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(EventBusBean num) {
        if (num.getType() == 5) {
            int i = (int) num.getData();
            if (i == 0) {
                ActivityUtil.getInstance().exit(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the static goodDetailDesc held by DouyinUtil when this screen goes away.
        DouyinUtil.goodDetailDesc = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_fragment_quick;
    }
}
