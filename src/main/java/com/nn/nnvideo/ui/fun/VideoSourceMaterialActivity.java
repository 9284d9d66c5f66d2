/*
 * Drives one-step video generation. The generate button asks the presenter for copy text or audio
 * options, and the presenter reports each finished request to update() by name. Those replies flow
 * through loadAudio or createNewVideo into createYjcp or createYjcpAudio, which apply effect
 * options with VideoActionUtil and count the per-option success callbacks before starting
 * playback. Shared fields carry state between the steps: optionBean holds the audio clip list,
 * canvasOptionBean the chosen background, optionBeanList the last applied effects, and isTextVioce
 * whether copy text or a sound effect drives the audio. The enabled state of tv_yjcp_btn acts as
 * the busy flag that export, title and rerun actions check first.
 */
package com.nn.nnvideo.ui.fun;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.CanvasBean;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.good.GoodsVideoAudioBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.model.VideoModel;
import com.nn.nnvideo.myinterface.ConfirmNoOKI;
import com.nn.nnvideo.myinterface.DownVideoAudioI;
import com.nn.nnvideo.presenter.VideoPresenter;
import com.nn.nnvideo.ui.web.SelfWebViewActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.DouyinUtil;
import com.nn.nnvideo.util.DownUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.widget.dialog.PersonaliteyDialog;
import com.nn.nnvideo.widget.dialog.VideoSuccessDialog;
import com.nn.rdtdvideo.AutoVideoI;
import com.nn.rdtdvideo.OptionBean;
import com.nn.rdtdvideo.VideoActionUtil;
import com.nn.rdtdvideo.VideoOptionBean;
import com.nn.rdtdvideo.VideoQuickBaseActivity;
import com.nn.rdtdvideo.bean.AudioClipBean;
import com.nn.rdtdvideo.bean.TextStyleBean;
import com.nn.rdtdvideo.myinterface.WorldloadI;
import com.nn.rdtdvideo.option.BackgroundUtil;
import com.nn.rdtdvideo.option.MusicUtil;
import com.nn.rdtdvideo.option.WorldUtil;
import com.vesdk.publik.model.AudioMusicInfo;
import com.vesdk.publik.model.WebMusicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSourceMaterialActivity extends VideoQuickBaseActivity<VideoPresenter> {
    @BindView(R.id.et_write)
    EditText et_write;
    @BindView(R.id.tv_voice)
    TextView tv_voice;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_top_tip)
    TextView tv_top_tip;
    @BindView(R.id.tv_videotitle_btn)
    TextView tv_videotitle_btn;//添加标题
    @BindView(R.id.et_video_name)
    EditText et_video_name;//标题编辑框
    @BindView(R.id.tv_yjcp_btn)
    TextView tv_yjcp_btn;//生成视频
    @BindView(R.id.tv_export_btn)
    TextView tv_export_btn;//视频导出入口按钮
    /**
     * Set from getEndingCopywriting in both create methods and passed on to
     * VideoActionUtil.addVideoTitle, so a title can only use the styles of the last generation
     * run.
     */
    private List<TextStyleBean> textStyleBeans;//标题样式集合对象
    /**
     * Comes from the launching intent in init or is created on demand. Its audio file list is
     * rebuilt by loadAudio, createNewVideo and the music result, and clickYjcpBtn resets that list
     * to null at the start of every run so clips from an earlier run do not pile up.
     */
    private OptionBean optionBean;
    private UserInfoBean userInfoBean;
    /**
     * Only the music picker result (request 1002) sets this, always at volume 50. While it is
     * non-null, loadAudio keeps just the first word-audio clip from the download and appends this
     * music after it.
     */
    private AudioClipBean musicOptionBean;//背景音乐
    /**
     * Set by the sound-effect picker and flagged ifWordAudio. The word-audio searches in this
     * class can therefore pick it as the clip passed to subtitle recognition when it is the first
     * flagged entry.
     */
    private AudioClipBean textMusicOptionBean;//选择的音效

    /**
     * Effects applied in the latest run. Each create method clears it first, and its size is the
     * number of success callbacks awaited. addVideoTitle treats an empty list as meaning no video
     * has been generated yet.
     */
    private List<VideoOptionBean> optionBeanList = new ArrayList<>();//对应随机的效果集合
    /**
     * Background option with option type 12. It becomes null when the dialog reports position -2;
     * while set, its subStr and subType overwrite type-12 entries in random mode.
     */
    private VideoOptionBean canvasOptionBean = new VideoOptionBean();//背景
    /**
     * Full effect catalogue. Random mode passes it to getAutoOptionList, and manual mode uses only
     * entries whose isIfSelect is true.
     */
    private List<VideoOptionBean> videoOptionBeanList;//随机效果集合
    private PersonaliteyDialog personaliteyDialog; //个性化对话框对象
    /**
     * Reset to 0 before each autoVideo call and raised by one per success callback. With three
     * options, the finishing work runs on the third callback.
     */
    private int optionNum = 0;//执行替换成功的数量计数
    /**
     * Reset before each title call; the finishing work runs only when it reaches exactly 2.
     */
    private int optionAddTitleNum = 0;//添加标题计数
    /**
     * Selects the branch in the create methods and is also sent with reqSaveVideoClip once
     * composing finishes.
     */
    private int videoOptionType = 0;//0代表智能随机，1代表手动选择效果
    /**
     * When true, a finished run plays the preview and offers a rerun. When false, the run goes
     * straight to clickExportBtn.
     */
    private boolean ifCanRetry = true;

    /**
     * Background list filled by the reqVideoDetails reply. The positions reported by the dialog's
     * onChoose index into this list.
     */
    private List<CanvasBean> canvasBeans = new ArrayList<>();
    /**
     * -1 means no background is chosen. It is reapplied as the selected item whenever the list
     * reloads, as long as it is still in range.
     */
    private int choosePosition = -1;//选择的背景索引
    private CanvasBean chooseCanvas;//选择的背景对象
    /**
     * True makes the copy text drive reqAudioMustOption with type 1. False sends type 2 with empty
     * text.
     */
    private boolean isTextVioce = false;//true代表文案，false代表音效

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_sourch_material;
    }

    @Override
    public void initView() {
        // Registration is needed for refreshHome to receive close events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initLoading();//初始化进度条对话框内容
        initTitleBar(true, "一键成片");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        // The catalogue is loaded once per screen, so manual selections made on its entries stay
        // in place between runs.
        videoOptionBeanList = VideoActionUtil.getVideoOptionList();//获取随机效果集合

        tv_export_btn.setVisibility(View.GONE);//导出视频按钮不显示
        // The watcher only ever shows the title button once the name is non-empty. Clearing the
        // name does not hide it again.
        et_video_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!BBCUtil.isEmpty(et_video_name.getText().toString())) {
                    tv_videotitle_btn.setVisibility(View.VISIBLE);
                }
            }
        });

        if (getIntent() != null) {
            // An isText extra of 1 selects sound-effect mode. Any other value, including a missing
            // extra, selects copy-text mode.
            if (getIntent().getIntExtra("isText", 0) == 1) {
                //音效
                tv_voice.setBackgroundResource(R.drawable.pink_stroke5_back);
                tv_voice.setTextColor(getResources().getColor(R.color.pink));
                tv_text.setBackground(null);
                tv_text.setTextColor(getResources().getColor(R.color.white));
                isTextVioce = false;
                et_write.setFocusable(true);
                et_write.setHint("点击选择音效（非必须）");
                // The field ends up non-focusable, so a tap reaches clickWrite through its click
                // binding instead of opening the keyboard.
                et_write.setFocusable(false);
                tv_voice.setVisibility(View.VISIBLE);
            } else {
                //文案
                tv_text.setBackgroundResource(R.drawable.pink_stroke5_back);
                tv_text.setTextColor(getResources().getColor(R.color.pink));
                tv_voice.setBackground(null);
                tv_voice.setTextColor(getResources().getColor(R.color.white));
                isTextVioce = true;
                et_write.setFocusable(true);
                et_write.setHint("点击输入文案");
                et_write.setFocusable(false);
                // In copy-text mode the sound-effect tab is hidden entirely, so the user cannot
                // switch to effects from this launch.
                tv_voice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new VideoPresenter(this, VideoModel.class);
    }

    @Override
    public void init() {
        // The inherited setup runs before the intent is read. A missing OptionBean leaves
        // optionBean null until a later step creates one.
        super.init();
        Intent intent = getIntent();
        if (intent != null) {
            optionBean = (OptionBean) intent.getSerializableExtra("OptionBean");
        }
        // The wait dialog covers the tip and user info requests, whose replies arrive through
        // update.
        showWaitDialog();
        presenter.reqVideoTopTip();//获取tip
        presenter.reqMineInfo();
        VideoActionUtil.loadResInfo(this);
    }

    /**
     * 开始合成
     */
    @Override
    public void composeStart() {
        tv_export_btn.setVisibility(View.GONE);//导出视频按钮不显示
        // Composing restarts the progress label at 0%. composeIng then updates it with each
        // reported progress value.
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznhez_value) + 0 + "%");
    }

    /**
     * 正在合成
     */
    @Override
    public void composeIng(int progress) {
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznhez_value) + progress + "%");
    }

    /**
     * 合成完毕
     */
    @Override
    public void composeSuccess() {
        // The save request is sent before the destroyed check, so the clip is recorded even if the
        // screen has already closed. Its reply refreshes the top tip through update.
        presenter.reqSaveVideoClip(videoOptionType);//保存本地视频成功调用保存视频接口
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznhez_value) + 100 + "%");
        tv_yjcp_btn.setEnabled(true);
        // The success dialog needs a live activity, so nothing after this point runs once the
        // activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        String content = "AI智能剪辑完成，已保存至相册";
        // The product link is copied, and mentioned in the message, only when the OptionBean
        // carries a non-empty link.
        if (optionBean != null && !BBCUtil.isEmpty(optionBean.getVideoLinkUrl())) {
            BBCUtil.copy(optionBean.getVideoLinkUrl(), this);//复制链接
            content = "AI智能剪辑完成，已保存至相册" + "\n商品链接已复制至剪切板";
        }

        new VideoSuccessDialog(this, content, new ConfirmNoOKI() {
            /**
             * 确定分享视频
             */
            @Override
            public void executeOk() {
                // When direct sharing is not supported, the saved file path is handed to
                // AutopublishVideoActivity through the video_path extra instead.
                if (DouyinUtil.ifAppSupportShare(VideoSourceMaterialActivity.this)) {
                    DouyinUtil.shareVideoToDy(VideoSourceMaterialActivity.this, getmStrSaveMp4FileName());
                } else {
                    //不能直接分享时，发布到平台
                    startActivity(new Intent(VideoSourceMaterialActivity.this, AutopublishVideoActivity.class).putExtra("video_path", getmStrSaveMp4FileName()));
                }
            }

            /**
             * 取消按钮
             */
            @Override
            public void executeCancel() {
                // Cancelling reports RESULT_OK to the caller and then closes this screen through
                // ActivityUtil.
                setResult(RESULT_OK);
                ActivityUtil.getInstance().exit(VideoSourceMaterialActivity.this);
            }

            @Override
            public void executeNo() {
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // The presenter passes the name of the request that finished; each branch reads that
        // request's result from presenter.model.
        if ("reqVideoTopTip".equals(arg)) {
            String content = presenter.model.getTopTipStr();
            if (!BBCUtil.isEmpty(content)) {
                tv_top_tip.setVisibility(View.VISIBLE);
                tv_top_tip.setText(content);
            } else {
                tv_top_tip.setVisibility(View.GONE);
            }
        } else if ("reqVerifyVideo".equals(arg)) {
            //确认
            onRightButtonClick();
        } else if ("reqVideoOption".equals(arg)) {
            createYjcp(presenter.model.getVideoAudioBean());
        } else if ("reqAudioOption".equals(arg)) {//加载音效和背景音乐
            // The reply to reqAudioMustOption; it starts the download-then-generate chain in
            // loadAudio.
            loadAudio(presenter.model.getVideoAudioBean());
        } else if ("reqSaveVideoClip".equals(arg)) {
            presenter.reqVideoTopTip();
        } else if ("reqGoodVideoAndAudio".equals(arg)) {
            createNewVideo(presenter.model.getVideoAudioBean());
        } else if ("Error".equals(arg)) {
            tv_yjcp_btn.setEnabled(true);
            tv_yjcp_btn.setText(getResources().getString(R.string.btn_yjcp_value));
            tv_export_btn.setVisibility(View.GONE);
        } else if ("reqMineInfo".equals(arg)) {
            userInfoBean = presenter.model.getUserInfoBean();
        } else if ("reqVideoDetails".equals(arg)) {
            // The list is rebuilt with every flag cleared, then only choosePosition is reselected
            // if it still fits. For example, position 5 with only 3 returned items leaves nothing
            // selected.
            canvasBeans.clear();
            canvasBeans.addAll(presenter.model.getList());
            for (int i = 0; i < canvasBeans.size(); i++) {
                canvasBeans.get(i).setSelect(false);
            }
            if (choosePosition != -1 && choosePosition < canvasBeans.size()) {
                canvasBeans.get(choosePosition).setSelect(true);
            }
            if (personaliteyDialog != null) {
                // The dialog gets the list together with the presenter's page index; if no dialog
                // has been created, the data is only kept here.
                personaliteyDialog.setCanvasData(canvasBeans, presenter.pageIndex);
            }
        } else if ("reqWriting".equals(arg)) {
            // Removing the key listener keeps the field read-only after the fetched copy is shown.
            et_write.setKeyListener(null);
            et_write.setFocusable(true);
            // The fetched copy replaces any remembered effect name, so switching tabs later shows
            // the right text.
            textWenAn = presenter.model.getContent();
            textYinXiao = "";
            et_write.setText(presenter.model.getContent());
            et_write.setFocusable(false);
            //生成音频
            presenter.reqAudioMustOption(et_write.getText().toString(), 1);
        }
    }

    /**
     * 点击生成视频
     */
    @OnClick({R.id.tv_yjcp_btn})
    public void clickYjcpBtn() {
        // Rapid repeat taps are rejected with a toast before any state changes.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_yjcp_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznfxz_value));
        // Disabling marks the screen busy until a finish, fail or Error branch enables the button
        // again.
        tv_yjcp_btn.setEnabled(false);
        tv_export_btn.setVisibility(View.GONE);
        if (optionBean == null) {
            optionBean = new OptionBean();
        } else {
            // An existing bean keeps its other settings, but its audio list is cleared so the new
            // run builds it from scratch.
            optionBean.setAudioFile(null);
        }
        if (isTextVioce) {//true是文字
            // Empty copy first fetches text with reqWriting, whose reply then requests audio.
            // Non-empty copy requests audio directly.
            if (BBCUtil.isEmpty(et_write.getText().toString())) {
                presenter.reqWriting();
            } else {
                presenter.reqAudioMustOption(et_write.getText().toString(), 1);
            }
        } else {
            //音效
            presenter.reqAudioMustOption("", 2);
        }
    }

    /**
     * 智能或者随机执行剪辑
     */
    public void createYjcp(GoodsVideoAudioBean videoAudioBean) {
        // Builds the effect list, then applies it. In random mode, server-supplied entries from
        // videoManiList win; otherwise getAutoOptionList picks from the catalogue using
        // optionBean. After that, the chosen background overwrites every type-12 entry, not just
        // the first.
        optionBeanList.clear();
        String videoName = et_video_name.getText().toString();
        if (videoOptionType == 0) {
            //随机
            if (videoAudioBean != null && videoAudioBean.getVideoManiList() != null && videoAudioBean.getVideoManiList().size() > 0) {
                //拆分商品数据
                for (GoodsVideoAudioBean.VideoOption videoOption : videoAudioBean.getVideoManiList()) {
                    optionBeanList.add(new VideoOptionBean(videoOption.getType(), videoOption.getSubType(),
                            videoOption.getOptionTitle(), videoOption.getFitlerStrong(),
                            videoOption.getVoiceSpeed(), videoOption.getWordTitle(), videoOption.getSubStr(), videoOption.getVolumn()));
                }
            } else {
                //智能获取
                optionBeanList.addAll(VideoActionUtil.getAutoOptionList(videoOptionBeanList, optionBean));
            }
            // A null canvasOptionBean leaves the type-12 entries as the server or auto list
            // produced them.
            if (canvasOptionBean != null) {
                for (int i = 0; i < optionBeanList.size(); i++) {
                    if (optionBeanList.get(i).getOptionType() == 12) {
                        optionBeanList.get(i).setSubStr(canvasOptionBean.getSubStr());
                        optionBeanList.get(i).setSubType(canvasOptionBean.getSubType());
                    }
                }

            }
        } else if (videoOptionType == 1) {
            //手动选择
            for (VideoOptionBean videoOptionBean : videoOptionBeanList) {
                if (videoOptionBean.isIfSelect()) {
                    optionBeanList.add(videoOptionBean);
                }
            }
            // Manual mode with nothing selected shows a toast and stops before autoVideo is
            // called.
            if (optionBeanList.size() == 0) {
                ToastUtil.show(this, "请选择效果");
                return;
            }
            // Manual runs pass an empty video name to autoVideo.
            videoName = "";
        }
        optionNum = 0;
        // The bean is dereferenced here, so reaching this line needs a non-null videoAudioBean.
        textStyleBeans = videoAudioBean.getEndingCopywriting();//标题
        VideoActionUtil.autoVideo(this, optionBeanList, videoName, textStyleBeans, this, this, this, new AutoVideoI() {
            @Override
            public void success(String success) {
                LogUtil.e("0.0", "添加成功：" + success);
                optionNum++;
                // The finishing work runs only when the count matches the list size. With three
                // options, the third success callback triggers it.
                if (optionBeanList.size() == optionNum) {
                    //添加完毕播放
                    LogUtil.e("0.0", "合成效果成功");
                    if (optionBean != null) {
                        List<AudioClipBean> audioClipBeans = optionBean.getAudioFile();
                        // Clips collected in optionBean are added to the timeline only after every
                        // effect has been applied.
                        if (audioClipBeans != null && audioClipBeans.size() > 0) {
                            //生成音效添加音乐
                            MusicUtil.addAudioFile(VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, audioClipBeans);
                        }
                    }
                    //保存对象
                    saveAudioObjects();
                    // The retry path reloads the resource info, replays from the start, re-enables
                    // the button with the rerun label and shows export.
                    if (ifCanRetry) {
                        VideoActionUtil.loadResInfo(VideoSourceMaterialActivity.this);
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

    @Override
    public void autoVideoView() {
        // The editor chrome is hidden and the progress dialog turned off only when no job is
        // running.
        if (!tv_yjcp_btn.isEnabled()) {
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
     * 下载音频
     */
    public void loadAudio(GoodsVideoAudioBean videoAudioBean) {
        // Gathers the server clips plus the speech clip from getAudioObject. The speech clip is
        // flagged ifWordAudio so later steps can find it as the subtitle source.
        List<GoodsVideoAudioBean.AudioClipBean> audioClipBeans = new ArrayList<>();
        if (videoAudioBean != null) {
            if (videoAudioBean.getAudioUrlList() != null) {
                audioClipBeans.addAll(videoAudioBean.getAudioUrlList());
            }
            if (videoAudioBean.getAudioObject() != null) {
                GoodsVideoAudioBean.AudioClipBean audioClipBean = videoAudioBean.getAudioObject();
                audioClipBean.setIfWordAudio(true);
                audioClipBeans.add(audioClipBean);
            }
        }
        // Only when something needs downloading does the download run; the audio list is then
        // built from the local files in the callback.
        if (audioClipBeans.size() > 0) {
            new DownUtil().downVideoAudio(VideoSourceMaterialActivity.this, null, audioClipBeans, new DownVideoAudioI() {
                @Override
                public void downResult(List<File> bitmaps, List<AudioClipBean> audioClipBeans) {
                    LogUtil.d("0.0", "回调downResult成功");
                    if (optionBean == null) {
                        optionBean = new OptionBean();
                    }
                    List<AudioClipBean> audioClipBeans1 = new ArrayList<>();
                    // With background music chosen, the list becomes the first word-audio clip
                    // followed by the music. For example, downloads [bgm, speech] plus chosen
                    // music give [speech, music]. Without chosen music, every downloaded clip is
                    // kept.
                    if (musicOptionBean != null) {
                        for (int i = 0; i < audioClipBeans.size(); i++) {
                            if (audioClipBeans.get(i).isIfWordAudio()) {
                                //只要文字转语音获取音效
                                audioClipBeans1.add(audioClipBeans.get(i));
                                break;
                            }
                        }
                        //添加背景音乐
                        audioClipBeans1.add(musicOptionBean);
                        optionBean.setAudioFile(audioClipBeans1);
                    } else {
                        optionBean.setAudioFile(audioClipBeans);
                    }
                    // The chosen sound effect is appended to whichever list was just set.
                    if (textMusicOptionBean != null) {
                        //将选择的音效添加音效集合内
                        optionBean.getAudioFile().add(textMusicOptionBean);
                    }
                    LogUtil.d("0.0", "回调downResult成功1111");
                    LogUtil.d("0.0", "回调downResult成功2222");
                    createYjcpAudio(videoAudioBean);//音频生成合并视频
                    LogUtil.d("0.0", "回调downResult成功3333");
                }
            });
        } else {
            // With nothing to download, optionBean is non-null here because clickYjcpBtn creates
            // it before any audio request. If neither music nor an effect is chosen, the list
            // stays null.
            List<AudioClipBean> path = new ArrayList<>();
            if (musicOptionBean != null) {
                path.add(musicOptionBean);
                optionBean.setAudioFile(path);
            }
            //将选择的音效添加音效集合内
            if (textMusicOptionBean != null) {
                path.add(textMusicOptionBean);
                optionBean.setAudioFile(path);
            }
            // Both paths end in createYjcpAudio, which is where subtitle handling happens.
            createYjcpAudio(videoAudioBean);//音频生成合并视频
        }
    }


    /**
     * 智能或者随机执行剪辑
     */
    public void createYjcpAudio(GoodsVideoAudioBean videoAudioBean) {
        // Builds the list the same way as createYjcp, but the background overrides only the first
        // type-12 entry. On finish it also runs subtitle recognition when a word-audio clip
        // exists.
        optionBeanList.clear();
        String videoName = et_video_name.getText().toString();
        if (videoOptionType == 0) {
            //随机
            if (videoAudioBean != null && videoAudioBean.getVideoManiList() != null && videoAudioBean.getVideoManiList().size() > 0) {
                //拆分商品数据
                for (GoodsVideoAudioBean.VideoOption videoOption : videoAudioBean.getVideoManiList()) {
                    optionBeanList.add(new VideoOptionBean(videoOption.getType(), videoOption.getSubType(),
                            videoOption.getOptionTitle(), videoOption.getFitlerStrong(),
                            videoOption.getVoiceSpeed(), videoOption.getWordTitle(), videoOption.getSubStr(), videoOption.getVolumn()));
                }
            } else {
                //智能获取
                optionBeanList.addAll(VideoActionUtil.getAutoOptionList(videoOptionBeanList, optionBean));
            }
            if (canvasOptionBean != null) {
                for (int i = 0; i < optionBeanList.size(); i++) {
                    if (optionBeanList.get(i).getOptionType() == 12) {
                        optionBeanList.get(i).setSubStr(canvasOptionBean.getSubStr());
                        optionBeanList.get(i).setSubType(canvasOptionBean.getSubType());
                        break;
                    }
                }

            }
        } else if (videoOptionType == 1) {
            //手动选择
            for (VideoOptionBean videoOptionBean : videoOptionBeanList) {
                if (videoOptionBean.isIfSelect()) {
                    optionBeanList.add(videoOptionBean);
                }
            }
            if (optionBeanList.size() == 0) {
                ToastUtil.show(this, "请选择效果");
                return;
            }
            videoName = "";
        }
        optionNum = 0;
        // The bean is dereferenced here, so it must be non-null by this point.
        textStyleBeans = videoAudioBean.getEndingCopywriting();
        VideoActionUtil.autoVideo(this, optionBeanList, videoName, textStyleBeans, this, this, this, new AutoVideoI() {
            @Override
            public void success(String success) {
                LogUtil.e("0.0", "添加成功：" + success);
                optionNum++;
                // Completion runs once the success count equals the number of options.
                if (optionBeanList.size() == optionNum) {
                    //添加完毕播放
                    LogUtil.e("0.0", "合成效果成功");
                    AudioClipBean textAudioObject = null;
                    if (optionBean != null) {
                        List<AudioClipBean> audioClipBeans = optionBean.getAudioFile();
                        if (audioClipBeans != null && audioClipBeans.size() > 0) {
                            //生成音效添加音乐
                            MusicUtil.addAudioFile(VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, audioClipBeans);
                            // The first clip flagged ifWordAudio becomes the source for subtitle
                            // recognition.
                            for (AudioClipBean audioClipBean : optionBean.getAudioFile()) {
                                //添加文字自动识别字幕
                                if (audioClipBean.isIfWordAudio()) {
                                    textAudioObject = audioClipBean;
                                    break;
                                }
                            }
                            // While subtitles are being built the button stays busy; only
                            // downWorldSuccess re-enables it and shows export.
                            if (textAudioObject != null) {
                                tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznfxz_value));
                                tv_yjcp_btn.setEnabled(false);
                                tv_export_btn.setVisibility(View.GONE);
                                WorldUtil.addAiWorld(VideoSourceMaterialActivity.this, textAudioObject.getAudioFile().getAbsolutePath(), VideoSourceMaterialActivity.this, new WorldloadI() {
                                    @Override
                                    public void downWorldSuccess() {
                                        tv_yjcp_btn.setEnabled(true);
                                        tv_yjcp_btn.setText("重新成片");
                                        tv_export_btn.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    }
                    //保存对象
                    saveAudioObjects();
                    if (ifCanRetry) {
                        VideoActionUtil.loadResInfo(VideoSourceMaterialActivity.this);
                        // Immediate playback and the button reset happen only when no subtitle job
                        // was started; otherwise the WorldloadI callback finishes the reset.
                        if (textAudioObject == null) {
                            seekTo(0);
                            start();
                            tv_yjcp_btn.setEnabled(true);
                            tv_yjcp_btn.setText("重新成片");
                            tv_export_btn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        clickExportBtn();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                // A failure resets the button so generation can be retried.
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
     * 点击导出视频
     */
    @OnClick({R.id.tv_export_btn})
    public void clickExportBtn() {
        // Export is refused while a job runs, and also on a fast repeat tap.
        if (!tv_yjcp_btn.isEnabled()) {
            ToastUtil.show(this, "AI处理中，请稍后...");
            return;
        }
        if (ButtonUtil.isFastDoubleClick(R.id.tv_export_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }
        // The button stays disabled until the verification reply or an Error reply arrives through
        // update.
        tv_yjcp_btn.setEnabled(false);
        showWaitDialog();
        presenter.reqVerifyVideo("");
    }


    @OnClick(R.id.tv_videotitle_btn)
    public void clickAddVideoTitle() {
        // Adding a title is refused while a job runs. The false argument lets an empty title
        // through without the prompt.
        if (!tv_yjcp_btn.isEnabled()) {
            ToastUtil.show(this, "AI处理中，请稍后...");
            return;
        }
        addVideoTitle(false);
    }


    /**
     * 点击文案或者音效
     */
    @OnClick({R.id.et_write})
    public void clickWrite() {
        // Copy mode opens the copy editor with the current text under request 11. Effect mode
        // opens the effect picker under MUSIC_VOICE_TYPE. Both results come back through
        // onActivityResult.
        if (isTextVioce) {
            Intent intent = new Intent(this, CopyWritingActivity.class);
            intent.putExtra("write", et_write.getText().toString());
            startActivityForResult(intent, 11);
        } else {
            Intent intent = new Intent(this, MusicVoiceActivity.class);
            ActivityUtil.getInstance().startResult(this, intent, MusicVoiceActivity.MUSIC_VOICE_TYPE);
        }
    }

    @OnClick(2131298936)
    public void clickPersonality() {
        // Any earlier dialog is closed first, so only the newest dialog's listener changes the
        // shared fields.
        if (personaliteyDialog != null) {
            personaliteyDialog.dismiss();
            personaliteyDialog.cancel();
        }
        personaliteyDialog = new PersonaliteyDialog(this, R.style.dialog_lhp, new PersonaliteyDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, int index, boolean isTheme) {
                // Index 1 calls the inherited setMusic, index 2 requests the style list, index 0
                // reapplies the background, and index 3 reruns generation when no job is running.
                if (index == 1) {
                    setMusic(VideoSourceMaterialActivity.this, ApiUtil.HOST, false);
                } else if (index == 2) {
                    //切换风格
                    presenter.reqVideoDetails(isTheme);
                } else if (index == 0) {
                    //智能换背景
                    BackgroundUtil.clearAutoBackground(VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this);
                    VideoActionUtil.autoVideoCanvas(VideoSourceMaterialActivity.this, canvasOptionBean, et_video_name.getText().toString(), VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, new AutoVideoI() {
                        @Override
                        public void success(String success) {

                        }

                        @Override
                        public void fail(String msg) {

                        }

                        @Override
                        public void downFile(int progress) {

                        }
                    });
                } else if (index == 3) {
                    if (tv_yjcp_btn.isEnabled()) {
                        clickYjcpBtn();
                    }
                }
            }

            @Override
            public void onChoose(int position) {
                // -2 clears the choice, and other negative positions are ignored. Type 1 uses the
                // item's URL with subtype 3, and type 4 uses its content with subtype 2. Any other
                // type updates the chosen position but keeps the previous canvasOptionBean.
                if (position < 0) {
                    if (position == -2) {
                        choosePosition = -1;
                        chooseCanvas = null;
                        canvasOptionBean = null;
                    }
                } else {
                    choosePosition = position;
                    chooseCanvas = canvasBeans.get(position);
                    if (chooseCanvas.getType() == 1) {
                        canvasOptionBean = new VideoOptionBean();
                        canvasOptionBean.setOptionType(12);
                        //背景路径
                        canvasOptionBean.setSubStr(chooseCanvas.getUrl());
                        canvasOptionBean.setSubType(3);
                    } else if (chooseCanvas.getType() == 4) {
                        canvasOptionBean = new VideoOptionBean();
                        canvasOptionBean.setOptionType(12);
                        //背景内容
                        canvasOptionBean.setSubStr(chooseCanvas.getContent());
                        canvasOptionBean.setSubType(2);
                    }
                }
            }
        });
        personaliteyDialog.show();
    }

    /**
     * 点击音效或者文案
     */
    @OnClick({R.id.tv_text, R.id.tv_voice})
    public void onClickVoiceOrText(View view) {
        // Each tab restores the text remembered for its mode. Because each setter clears the other
        // field, only the latest copy or effect choice reappears.
        switch (view.getId()) {
            //点击文案选择内容
            case R.id.tv_text:
                tv_text.setBackgroundResource(R.drawable.pink_stroke5_back);
                tv_text.setTextColor(getResources().getColor(R.color.pink));
                tv_voice.setBackground(null);
                tv_voice.setTextColor(getResources().getColor(R.color.white));
                isTextVioce = true;
                // Focus is toggled around setText, and the field ends non-focusable so taps still
                // go to clickWrite.
                et_write.setFocusable(true);
                if (!BBCUtil.isEmpty(textWenAn)) {
                    et_write.setText(textWenAn);
                } else {
                    et_write.setText("");
                    et_write.setHint("点击写入文案");
                }
                et_write.setFocusable(false);
                break;
            //点击音效
            case R.id.tv_voice:
                tv_voice.setBackgroundResource(R.drawable.pink_stroke5_back);
                tv_voice.setTextColor(getResources().getColor(R.color.pink));
                tv_text.setBackground(null);
                tv_text.setTextColor(getResources().getColor(R.color.white));
                isTextVioce = false;
                et_write.setFocusable(true);
                if (!BBCUtil.isEmpty(textYinXiao)) {
                    et_write.setText(textYinXiao);
                } else {
                    et_write.setText("");
                    et_write.setHint("点击选择音效（非必须）");
                }
                et_write.setFocusable(false);
                break;
        }
    }

    /**
     * 下载素材并重组视频
     */
    public void createNewVideo(GoodsVideoAudioBean videoAudioBean) {
        // Collects the audio clips and the non-empty video URLs from the goods clip list. It
        // downloads them, builds a new scene from the files, and then runs createYjcp.
        List<GoodsVideoAudioBean.AudioClipBean> audioClipBeans = new ArrayList<>();
        List<String> videoUrls = new ArrayList<>();
        if (videoAudioBean != null) {
            if (videoAudioBean.getAudioUrlList() != null) {
                audioClipBeans.addAll(videoAudioBean.getAudioUrlList());
            }
            //拆分视频文件地址
            List<GoodsVideoAudioBean.VideoClipBean> videoClipBeans = videoAudioBean.getGoodsImgClipList();
            if (videoClipBeans != null) {
                for (GoodsVideoAudioBean.VideoClipBean videoClipBean : videoClipBeans) {
                    if (!BBCUtil.isEmpty(videoClipBean.getVideoUrl())) {
                        videoUrls.add(videoClipBean.getVideoUrl());
                    }
                }
            }
        }
        // With nothing to download, generation runs directly on the existing scene.
        if (videoUrls.size() > 0 || audioClipBeans.size() > 0) {
            new DownUtil().downVideoAudio(VideoSourceMaterialActivity.this, videoUrls, audioClipBeans, new DownVideoAudioI() {
                @Override
                public void downResult(List<File> paths, List<AudioClipBean> audioFiles) {
                    LogUtil.d("0.0", "回调downResult成功");
                    if (optionBean == null) {
                        optionBean = new OptionBean();
                    }
                    // The downloaded audio replaces the whole list; chosen music and effects are
                    // not merged here.
                    optionBean.setAudioFile(audioFiles);
                    LogUtil.d("0.0", "回调downResult成功1111");
                    // The new scene must be built from the downloaded files before createYjcp
                    // applies effects to it.
                    VideoActionUtil.createNewVideoScene(VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, paths);
                    LogUtil.d("0.0", "回调downResult成功2222");
                    createYjcp(videoAudioBean);
                    LogUtil.d("0.0", "回调downResult成功3333");
                }
            });
        } else {
            createYjcp(videoAudioBean);
        }
    }

    /**
     * Every place that sets one of these two fields clears the other, so at most one is non-empty
     * at a time.
     */
    private String textYinXiao;//音效名称
    private String textWenAn;//文案

    /**
     * 接收事件关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(EventBusBean eventBusBean) {
        // Only events of type 5 carrying data 0 close the screen. The data must be an Integer, or
        // the cast throws.
        if (eventBusBean.getType() == 5) {
            int index = (int) eventBusBean.getData();
            if (index == 0) {
                ActivityUtil.getInstance().exit(this);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The shared static description is reset so a later screen does not reuse this one's
        // value.
        DouyinUtil.goodDetailDesc = "";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 1002 and 878 are handled only here and are not passed to the inherited handler;
        // every other code is passed on first.
        if (requestCode != 1002 && requestCode != 878) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 11) {
            //文案
            if (resultCode == RESULT_OK) {
                //展示文案内容
                et_write.setKeyListener(null);
                et_write.setFocusable(true);
                // The copy replaces any remembered effect name, then generation reruns if no job
                // is active.
                textWenAn = data.getStringExtra("write");
                textYinXiao = "";
                et_write.setText(data.getStringExtra("write"));
                et_write.setFocusable(false);
                if (tv_yjcp_btn.isEnabled()) {
                    clickYjcpBtn();
                }
            }
        }

        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The previous automatic music is cleared before the picked track is added.
                    MusicUtil.clearAutoMusic(this, this);
                    AudioMusicInfo musicInfo = data.getParcelableExtra("musicinfo.....");
                    if (musicOptionBean == null) {
                        musicOptionBean = new AudioClipBean();
                    }
                    String musicPath;
                    // A path that is not an existing file is treated as a content Uri and resolved
                    // to a file path.
                    if (new File(musicInfo.getPath()).exists()) {
                        musicPath = musicInfo.getPath();
                    } else {
                        musicPath = SelfWebViewActivity.getImageAbsolutePath(this, Uri.parse(musicInfo.getPath()));
                    }

                    musicOptionBean.setAudioFilePath(musicPath);
                    musicOptionBean.setAudioFile(new File(musicPath));
                    musicOptionBean.setVolumn(50);

                    List<AudioClipBean> audioClipBeans = new ArrayList<>();
                    List<AudioClipBean> audioClipBeans1 = new ArrayList<>();
                    // The new list holds the first word-audio clip from the current list followed
                    // by the picked music; all other clips are dropped.
                    if (optionBean != null) {
                        audioClipBeans1 = optionBean.getAudioFile();
                        if (audioClipBeans1 != null) {
                            for (int i = 0; i < audioClipBeans1.size(); i++) {
                                //添加音频集合对象内
                                if (audioClipBeans1.get(i).isIfWordAudio()) {
                                    audioClipBeans.add(audioClipBeans1.get(i));
                                    break;
                                }
                            }
                        }
                    } else {
                        optionBean = new OptionBean();
                    }
                    if (musicOptionBean != null) {
                        audioClipBeans.add(musicOptionBean);
                        optionBean.setAudioFile(audioClipBeans);
                        MusicUtil.addAudioFile(VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, audioClipBeans);
                        VideoActionUtil.loadResInfo(VideoSourceMaterialActivity.this);
                        AudioClipBean textAudioObject = null;
                        if (optionBean != null) {
                            List<AudioClipBean> audioClipBeans2 = optionBean.getAudioFile();
                            if (audioClipBeans2 != null && audioClipBeans2.size() > 0) {
                                //生成音效添加音乐
                                MusicUtil.addAudioFile(VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, audioClipBeans);
                                for (AudioClipBean audioClipBean : optionBean.getAudioFile()) {
                                    //添加文字自动识别字幕
                                    if (audioClipBean.isIfWordAudio()) {
                                        textAudioObject = audioClipBean;
                                        break;
                                    }
                                }
                                // With a word-audio clip present, the button stays busy until
                                // subtitles finish; otherwise playback restarts at once.
                                if (textAudioObject != null) {
                                    tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznfxz_value));
                                    tv_yjcp_btn.setEnabled(false);
                                    tv_export_btn.setVisibility(View.GONE);
                                    WorldUtil.addAiWorld(this, textAudioObject.getAudioFile().getAbsolutePath(), VideoSourceMaterialActivity.this, new WorldloadI() {
                                        @Override
                                        public void downWorldSuccess() {
                                            tv_yjcp_btn.setEnabled(true);
                                            tv_yjcp_btn.setText("重新成片");
                                            tv_export_btn.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }
                        }
                        //保存对象
                        saveAudioObjects();
                        if (textAudioObject == null) {
                            seekTo(0);
                            start();
                        }
                    }
                } else {
                    // A result without data removes the music, leaving only the first word-audio
                    // clip from the current list.
                    MusicUtil.clearAutoMusic(this, this);
                    List<AudioClipBean> audioClipBeans = new ArrayList<>();
                    List<AudioClipBean> audioClipBeans1 = new ArrayList<>();
                    if (optionBean != null) {
                        audioClipBeans1 = optionBean.getAudioFile();
                        if (audioClipBeans1 != null) {
                            for (int i = 0; i < audioClipBeans1.size(); i++) {
                                //添加音频集合对象内
                                if (audioClipBeans1.get(i).isIfWordAudio()) {
                                    audioClipBeans.add(audioClipBeans1.get(i));
                                    break;
                                }
                            }
                        }
                    } else {
                        optionBean = new OptionBean();
                    }
                    optionBean.setAudioFile(audioClipBeans);
                    MusicUtil.addAudioFile(VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, audioClipBeans);
                    VideoActionUtil.loadResInfo(VideoSourceMaterialActivity.this);
                    //判断生成文字自动识别字幕是否生成完毕
                    AudioClipBean textAudioObject = null;
                    if (optionBean != null) {
                        List<AudioClipBean> audioClipBeans2 = optionBean.getAudioFile();
                        if (audioClipBeans2 != null && audioClipBeans2.size() > 0) {
                            //生成音效添加音乐
                            MusicUtil.addAudioFile(VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, VideoSourceMaterialActivity.this, audioClipBeans);
                            for (AudioClipBean audioClipBean : optionBean.getAudioFile()) {
                                //添加文字自动识别字幕
                                if (audioClipBean.isIfWordAudio()) {
                                    textAudioObject = audioClipBean;
                                    break;
                                }
                            }
                            if (textAudioObject != null) {
                                tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznfxz_value));
                                tv_yjcp_btn.setEnabled(false);
                                tv_export_btn.setVisibility(View.GONE);
                                WorldUtil.addAiWorld(this, textAudioObject.getAudioFile().getAbsolutePath(), VideoSourceMaterialActivity.this, new WorldloadI() {
                                    @Override
                                    public void downWorldSuccess() {
                                        tv_yjcp_btn.setEnabled(true);
                                        tv_yjcp_btn.setText("重新成片");
                                        tv_export_btn.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    }
                    //保存对象
                    saveAudioObjects();
                    // Playback restarts right away only when no subtitle job was started.
                    if (textAudioObject == null) {
                        seekTo(0);
                        start();
                    }
                }
            }
        }


        if (requestCode == 878) {
            //选择背景
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //获取选择图片集合
                    ArrayList<String> pictures = data.getStringArrayListExtra("album_result");
                    // Only the first picked image is used, as subtype 1; the picker must return at
                    // least one path.
                    canvasOptionBean = new VideoOptionBean();
                    //配置类型
                    canvasOptionBean.setOptionType(12);
                    //配置子类型
                    canvasOptionBean.setSubType(1);
                    //配置路径
                    canvasOptionBean.setSubStr(pictures.get(0));
                    // The automatic background is cleared first, then the picked image is applied
                    // with an empty name. Its callbacks are ignored.
                    BackgroundUtil.clearAutoBackground(this, this, this);
                    VideoActionUtil.autoVideoCanvas(this, canvasOptionBean, "", this, this, this, new AutoVideoI() {
                        @Override
                        public void success(String success) {

                        }

                        @Override
                        public void fail(String msg) {

                        }

                        @Override
                        public void downFile(int progress) {

                        }
                    });
                }
            }
        }

        if (requestCode == MusicVoiceActivity.MUSIC_VOICE_TYPE) {
            //音效处理
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    WebMusicInfo webMusicInfo = (WebMusicInfo) data.getSerializableExtra("voice");
                    // A null voice means the effect was removed: the effect clip and both
                    // remembered labels are cleared. Either way generation is rerun through
                    // clickYjcpBtn when no job is running.
                    if (webMusicInfo != null) {
                        if (textMusicOptionBean == null) {
                            textMusicOptionBean = new AudioClipBean();
                        }
                        textMusicOptionBean = new AudioClipBean();
                        //配置音效路径
                        textMusicOptionBean.setAudioFilePath(webMusicInfo.getLocalPath());
                        textMusicOptionBean.setAudioFile(new File(webMusicInfo.getLocalPath()));
                        //配置音量
                        textMusicOptionBean.setVolumn(data.getIntExtra("volumn", 0));
                        //配置标识
                        textMusicOptionBean.setIfWordAudio(true);

                        //展示音效名称
                        et_write.setFocusable(true);
                        // The effect name replaces any remembered copy, so the copy tab will show
                        // the hint instead.
                        textYinXiao = webMusicInfo.getMusicName();
                        textWenAn = "";
                        et_write.setText(webMusicInfo.getMusicName());
                        et_write.setFocusable(false);
                    } else {
                        textMusicOptionBean = null;
                        et_write.setFocusable(true);
                        et_write.setText("");
                        et_write.setHint("点击选择音效（非必须）");
                        et_write.setFocusable(false);
                        textYinXiao = "";
                        textWenAn = "";
                    }
                    // Generation reruns only when the button shows no job is active.
                    if (tv_yjcp_btn.isEnabled()) {
                        clickYjcpBtn();
                    }
                }
            }
        }
    }

    public void addVideoTitle(boolean atomRun) {
        //隐藏键盘软件
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed before the title is read.
        inputMethodManager.hideSoftInputFromWindow(et_video_name.getWindowToken(), 0);

        String result = et_video_name.getText().toString();
        if (!BBCUtil.isEmpty(result)) {
            result = result.trim();
        }
        // Only calls with atomRun set reject an empty title; clickAddVideoTitle passes false, so
        // an empty title goes through.
        if (atomRun && BBCUtil.isEmpty(result)) {
            ToastUtil.show(this, "请输入标题");
            return;
        }
        //判断是否添加效果
        if (optionBeanList.size() == 0) {
            //调用执行一键成片
            if (tv_yjcp_btn.isEnabled()) {
                clickYjcpBtn();
            }
            return;
        }
        optionAddTitleNum = 0;
        VideoActionUtil.addVideoTitle(VideoSourceMaterialActivity.this, result, textStyleBeans, optionBeanList, VideoSourceMaterialActivity.this, new AutoVideoI() {
            @Override
            public void success(String success) {
                optionAddTitleNum++;
                // Completion runs only on the second success callback; any other count does
                // nothing.
                if (optionAddTitleNum == 2) {
                    //生成完毕，重置视频合成
                    AudioClipBean textAudioObject = null;
                    if (optionBean != null) {
                        List<AudioClipBean> audioClipBeans = optionBean.getAudioFile();
                        if (audioClipBeans != null && audioClipBeans.size() > 0) {
                            for (AudioClipBean audioClipBean : audioClipBeans) {
                                //添加文字自动识别字幕
                                if (audioClipBean.isIfWordAudio()) {
                                    textAudioObject = audioClipBean;
                                    break;
                                }
                            }
                            if (textAudioObject != null) {
                                tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznfxz_value));
                                tv_yjcp_btn.setEnabled(false);
                                tv_export_btn.setVisibility(View.GONE);
                                WorldUtil.addAiWorld(VideoSourceMaterialActivity.this, textAudioObject.getAudioFile().getAbsolutePath(), VideoSourceMaterialActivity.this, new WorldloadI() {
                                    @Override
                                    public void downWorldSuccess() {
                                        tv_yjcp_btn.setEnabled(true);
                                        tv_yjcp_btn.setText("重新成片");
                                        tv_export_btn.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    }
                    // The inherited reload runs whether or not a subtitle job was started.
                    reload(false);
                    if (textAudioObject == null) {
                        seekTo(0);
                        // The start is posted 100 ms after the seek through the button's handler,
                        // and only when no subtitle job is running.
                        tv_yjcp_btn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                start();
                            }
                        }, 100);
                    }

                }
            }

            @Override
            public void fail(String msg) {
                // A failure only shows a toast; the button state is left as it was.
                ToastUtil.show(VideoSourceMaterialActivity.this, "合成失败");
            }

            @Override
            public void downFile(int progress) {

            }
        });
    }

}
