/*
 * Builds a short video from clip effects chosen by the server, by a local auto list or by the
 * user, previews it, and then exports and shares it. init reads the incoming OptionBean and fires
 * presenter requests. Each reply comes back through update() as a string key. The one-click button
 * either downloads goods clips first (createNewVideo) or goes straight to createYjcp. createYjcp
 * applies effects through VideoActionUtil.autoVideo and counts success callbacks until all are
 * done. Export is checked by reqVerifyVideo and then handed to the base class, whose compose
 * callbacks drive the progress label and the success dialog. Across handlers, whether tv_yjcp_btn
 * is enabled acts as the shared "busy" flag.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.video.VideoOptionAdapter;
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
import com.nn.rdtdvideo.BtnVidoI;
import com.nn.rdtdvideo.OptionBean;
import com.nn.rdtdvideo.VideoActionUtil;
import com.nn.rdtdvideo.VideoOptionBean;
import com.nn.rdtdvideo.VideoQuickBaseActivity;
import com.nn.rdtdvideo.bean.AudioClipBean;
import com.nn.rdtdvideo.option.MusicUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一键成片
 */
public class VideoQuickActivity extends VideoQuickBaseActivity<VideoPresenter> {

    /**
     * Grid of selectable effect options; it is visible only in standard mode (videoOptionType 1),
     * and createYjcp reads the selections from it.
     */
    @BindView(R.id.rv_video_option)
    RecyclerView rv_video_option;
    /**
     * Shown only after a compose pass succeeds while ifCanRetry is true; it is hidden again on
     * errors and when composition starts.
     */
    @BindView(R.id.tv_export_btn)
    TextView tv_export_btn;
    @BindView(R.id.tv_top_tip)
    TextView  tv_top_tip;
    @BindView(R.id.tv_znjj_btn)
    TextView tv_znjj_btn;
    @BindView(R.id.tv_bzdjj_btn)
    TextView tv_bzdjj_btn;
    /**
     * Main one-click button. Its enabled state is the busy flag: the title, export, mode and
     * manual-edit handlers all refuse to act while it is disabled.
     */
    @BindView(R.id.tv_yjcp_btn)
    TextView tv_yjcp_btn;
    @BindView(R.id.tv_videotitle_btn)
    TextView tv_videotitle_btn;
    @BindView(R.id.ll_videotitle)
    LinearLayout ll_videotitle;
    @BindView(R.id.et_video_name)
    EditText et_video_name;

    /**
     * Backed by videoOptionBeanList, so the adapter's selection flags are the ones createYjcp
     * checks in standard mode.
     */
    private VideoOptionAdapter videoOptionAdapter;

    /**
     * Full option catalog loaded once in initView from VideoActionUtil.getVideoOptionList().
     */
    private List<VideoOptionBean> videoOptionBeanList;
    /**
     *视频参数
     */
    private OptionBean optionBean;

    /**
     * Options applied in the current pass; createYjcp clears and refills it, and addVideoTitle
     * treats an empty list as "nothing built yet".
     */
    private List<VideoOptionBean> optionBeanList = new ArrayList<VideoOptionBean>();
    //视频特效
    private int optionNum = 0;
    /**
     * Counts success callbacks from VideoActionUtil.addVideoTitle; the preview restarts only when
     * it reaches exactly 2.
     */
    private int optionAddTitleNum = 0;
    //视频合成类型(0:智能 1:标准)
    private int videoOptionType;
    //是否展示视频标题(1:展示)
    private int ifShowVideoTitle;
    //闪电剪辑
    private static final int REQ_TYPE_SDJJ = 1;
    /**
     * Filled when the presenter reports "reqMineInfo".
     */
    private UserInfoBean userInfoBean;
    /**
     * When true, a finished pass stays on the preview with a "重新成片" label and the export button;
     * when false, the success path calls clickExportBtn instead.
     */
    private boolean ifCanRetry = true;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; refreshHome receives events only while
        // the activity is registered.
        EventBus.getDefault().register(this);
        initLoading();
        initTitleBar(true,  "一键成片");
        setStatusBar(1, R.color.white);

        // Three-column vertical grid for the effect options.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_video_option.setLayoutManager(gridLayoutManager);
        // Gives every option cell the same horizontal and vertical spacing taken from dimension
        // resources.
        rv_video_option.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = (int)getResources().getDimension(R.dimen.view_toview_two);
                outRect.right = (int)getResources().getDimension(R.dimen.view_toview_two);
                outRect.top = (int)getResources().getDimension(R.dimen.group_tab_margin);
                outRect.bottom = (int)getResources().getDimension(R.dimen.group_tab_margin);
            }
        });

        videoOptionBeanList = VideoActionUtil.getVideoOptionList();
        videoOptionAdapter = new VideoOptionAdapter(this, videoOptionBeanList);
        rv_video_option.setAdapter(videoOptionAdapter);
        // The grid and export button stay hidden until standard mode is picked or a pass
        // completes; INVISIBLE keeps the grid's layout space.
        rv_video_option.setVisibility(View.INVISIBLE);
        tv_export_btn.setVisibility(View.GONE);

        ll_videotitle.setVisibility(View.GONE);
        // Reveals the add-title button once the field holds text; nothing here hides it again when
        // the text is cleared.
        et_video_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!BBCUtil.isEmpty(et_video_name.getText().toString())){
                    tv_videotitle_btn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // Presenter results are read back from presenter.model inside update().
        presenter = new VideoPresenter(this, VideoModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_quick;
    }

    @Override
    public void init() {
        // Lets the base class set up first, then resolves the option parameters this screen works
        // on.
        super.init();

        //参数
        Intent intent = getIntent();
        if (intent != null) {
            optionBean = (OptionBean)intent.getSerializableExtra("OptionBean");
        }
        // Falls back to an empty OptionBean, so later getGoodsId/getAudioFile calls always have an
        // object to work on.
        if(optionBean == null){
            optionBean = new OptionBean();
        }

        // Replies to these requests arrive in update() under the keys "reqVideoTopTip" and
        // "reqMineInfo".
        showWaitDialog();
        presenter.reqVideoTopTip();
        presenter.reqMineInfo();
        VideoActionUtil.loadResInfo(this);
    }

    @Override
    public void composeStart(){
        // Export is hidden while composing so it cannot be tapped again mid-run; the label starts
        // at 0%.
        tv_export_btn.setVisibility(View.GONE);
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznhez_value)+"0%");
    }

    @Override
    public void composeIng(int progress){
        // Appends the percentage to the label resource, e.g. progress 45 gives that prefix
        // followed by "45%".
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznhez_value)+progress+"%");
    }

    @Override
    public void composeSuccess() {
        // Records the saved clip with the current mode (0 smart, 1 standard); its
        // "reqSaveVideoClip" reply re-requests the top tip.
        presenter.reqSaveVideoClip(videoOptionType);
        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznhez_value)+"100%");
        tv_yjcp_btn.setEnabled(true);

        // Stops before building the dialog if the activity was destroyed while composing.
        if (isDestroyed())
            return;
        String title = "AI智能剪辑完成，已保存至相册";
        // If a product link exists, it is copied to the clipboard and the success message gains a
        // second line saying so.
        if(optionBean != null && !BBCUtil.isEmpty(optionBean.getVideoLinkUrl())){
            BBCUtil.copy(optionBean.getVideoLinkUrl(), this);
            title = "AI智能剪辑完成，已保存至相册"+"\n商品链接已复制至剪切板";
        }
        new VideoSuccessDialog(VideoQuickActivity.this, title, new ConfirmNoOKI() {
            @Override
            public void executeOk() {
                // Shares the saved MP4 directly when DouyinUtil reports support; otherwise it
                // opens AutopublishVideoActivity with the file path.
                if (DouyinUtil.ifAppSupportShare(VideoQuickActivity.this)) {
                    DouyinUtil.shareVideoToDy(VideoQuickActivity.this, getmStrSaveMp4FileName());
                } else {
                    //不能直接分享时，发布到平台
                    startActivity(new Intent(VideoQuickActivity.this, AutopublishVideoActivity.class).putExtra("video_path", getmStrSaveMp4FileName()));
                }
            }

            @Override
            public void executeCancel() {
                // Cancel reports RESULT_OK to the caller and closes this screen.
                setResult(RESULT_OK);
                ActivityUtil.getInstance().exit(VideoQuickActivity.this);
            }

            @Override
            public void executeNo() {

            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Dispatches on the string key the presenter passes with each notification.
        if ("reqVideoTopTip".equals(arg)) {
            String topTipStr = presenter.model.getTopTipStr();
            if(!BBCUtil.isEmpty(topTipStr)){
                tv_top_tip.setVisibility(View.VISIBLE);
                tv_top_tip.setText(topTipStr);
            }else{
                tv_top_tip.setVisibility(View.GONE);
            }
        } else if ("reqVerifyVideo".equals(arg)) {
            // Verification triggered by clickExportBtn succeeded; the base class's
            // onRightButtonClick continues the export.
            onRightButtonClick();
        } else if ("reqVideoOption".equals(arg)) {
            GoodsVideoAudioBean videoAudioBean = presenter.model.getVideoAudioBean();

            if(videoAudioBean != null) {
                // The title row appears only in smart mode and only when the server marks
                // isDisplay as 1.
                ifShowVideoTitle = videoAudioBean.getIsDisplay();
                if (ifShowVideoTitle == 1 && videoOptionType == 0) {
                    ll_videotitle.setVisibility(View.VISIBLE);
                }
            }

            // Builds directly from the options reply, without downloading goods clips.
            createYjcp(videoAudioBean);
        } else if ("reqSaveVideoClip".equals(arg)) {
            // After the clip record is saved, the top tip is fetched again so the banner reflects
            // it.
            presenter.reqVideoTopTip();
        } else if ("reqGoodVideoAndAudio".equals(arg)) {
            GoodsVideoAudioBean videoAudioBean = presenter.model.getVideoAudioBean();

            if(videoAudioBean != null) {
                ifShowVideoTitle = videoAudioBean.getIsDisplay();
                if (ifShowVideoTitle == 1 && videoOptionType == 0) {
                    ll_videotitle.setVisibility(View.VISIBLE);
                }
            }

            // A goods-based reply may carry clip and audio URLs that must be downloaded before
            // building.
            createNewVideo(videoAudioBean);
        }else if ("Error".equals(arg)){
            // Any presenter error releases the busy flag and restores the one-click label.
            tv_yjcp_btn.setEnabled(true);
            tv_yjcp_btn.setText(getResources().getString(R.string.btn_yjcp_value));
            tv_export_btn.setVisibility(View.GONE);
        } else if ("reqMineInfo".equals(arg)) {
            userInfoBean = presenter.model.getUserInfoBean();
        }
    }

    /**
     * 添加标题
     */
    @OnClick(R.id.tv_videotitle_btn)
    public void clickAddVideoTitle(){
        // Blocks title changes while a pass is running.
        if(!tv_yjcp_btn.isEnabled()){
            ToastUtil.show(this, "AI处理中，请稍后...");
            return;
        }

        addVideoTitle(false);
    }

    public void addVideoTitle(boolean isToastTitle){
        // Hides the keyboard before the title is applied.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_video_name.getWindowToken(),0);

        String videoTitle = et_video_name.getText().toString();
        // Trims only a non-empty title; a blank field passes through unchanged.
        if(!BBCUtil.isEmpty(videoTitle)){
            videoTitle = videoTitle.trim();
        }
        // With isToastTitle true an empty title is rejected with a toast; the click handler passes
        // false, so an empty title is allowed.
        if(isToastTitle){
            if(BBCUtil.isEmpty(videoTitle)){
                ToastUtil.show(VideoQuickActivity.this, "请输入标题");
                return;
            }
        }

        // If no effects have been applied yet, this runs the full one-click flow instead;
        // createYjcp then reads the title from the field itself.
        if(optionBeanList.size() == 0){
            clickYjcpBtn();
            return;
        }

        // Resets the counter before each run so the restart threshold of 2 holds again.
        optionAddTitleNum = 0;
        VideoActionUtil.addVideoTitle(this, videoTitle, null, optionBeanList, this, new AutoVideoI() {
            @Override
            public void success(String outVideoPath) {
                optionAddTitleNum++;
                // Reloads and replays the preview from the start on the second success callback;
                // later callbacks do not match and are ignored.
                if (optionAddTitleNum == 2) {
                    reload(false);
                    seekTo(0);
                    // Playback starts 100 ms after the seek, posted through the button's handler.
                    tv_yjcp_btn.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            start();
                        }
                    }, 100);
                }
            }

            @Override
            public void fail(String exception) {
                ToastUtil.show(VideoQuickActivity.this, "合成失败");
            }

            @Override
            public void downFile(int progress) {
            }
        });
    }

    /**
     * 一键成片
     */
    @OnClick(R.id.tv_yjcp_btn)
    public void clickYjcpBtn() {
        // Rejects rapid repeat taps; ButtonUtil tracks these per view id.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_yjcp_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        tv_yjcp_btn.setText(getResources().getString(R.string.btn_aiznfxz_value));
        // Disabling the button marks the screen busy until success, failure or an error resets it.
        tv_yjcp_btn.setEnabled(false);
        // Drops audio clips from an earlier pass; createNewVideo sets fresh ones if the goods
        // reply includes audio.
        optionBean.setAudioFile(null);
        // A goods id leads to reqGoodVideoAndAudio and then createNewVideo; without one,
        // reqVideoOption leads straight to createYjcp.
        if (optionBean != null && !BBCUtil.isEmpty(optionBean.getGoodsId())) {
            presenter.reqGoodVideoAndAudio(optionBean.getGoodsId());
        } else {
            presenter.reqVideoOption();
        }
    }

    public void createYjcp(GoodsVideoAudioBean videoAudioBean){
        // Starts each pass from an empty list, so repeated runs don't stack effects.
        optionBeanList.clear();
        // The title is kept only in smart mode; standard mode blanks it below.
        String videoTitle = et_video_name.getText().toString();

        //添加特效
        if(videoOptionType == 0){
            if(videoAudioBean != null && videoAudioBean.getVideoManiList() != null && videoAudioBean.getVideoManiList().size() > 0){
                //服务器自动剪辑
                for(GoodsVideoAudioBean.VideoOption videoOption:videoAudioBean.getVideoManiList()){
                    optionBeanList.add(new VideoOptionBean(videoOption.getType(), videoOption.getSubType(), videoOption.getOptionTitle(),
                            videoOption.getFitlerStrong(), videoOption.getVoiceSpeed(),
                            videoOption.getWordTitle(), videoOption.getSubStr(), videoOption.getVolumn(), videoOption.getTranStrong()));
                }
            }else {
                //自动剪辑
                optionBeanList.addAll(VideoActionUtil.getAutoOptionList(videoOptionBeanList, optionBean));
            }
        }else if(videoOptionType == 1){
            // Standard mode uses exactly the catalog entries the user ticked in the grid.
            for(VideoOptionBean optionBean:videoOptionBeanList){
                if(optionBean.isIfSelect()){
                    optionBeanList.add(optionBean);
                }
            }

            // With nothing ticked, it shows a toast, releases the busy flag and stops without
            // calling autoVideo.
            if(optionBeanList.size() == 0){
                ToastUtil.show(this, "请选择效果");
                tv_yjcp_btn.setText(getResources().getString(R.string.btn_yjcp_value));
                tv_yjcp_btn.setEnabled(true);
                return;
            }

            videoTitle = "";
        }

        // One success callback is counted per option; e.g. with 4 options, finishing steps run
        // only on the 4th success.
        optionNum = 0;
        VideoActionUtil.autoVideo(this, optionBeanList, videoTitle, null, this, this, this, new AutoVideoI() {
            @Override
            public void success(String outVideoPath) {
                LogUtil.e("0.0", "剪辑---添加成功："+outVideoPath);
                optionNum++;
                if(optionBeanList.size() == optionNum) {
                    LogUtil.e("0.0", "合成效果成功");

                    // The fallback button listener is removed once every option has succeeded, so
                    // it can't reset the UI afterwards.
                    VideoActionUtil.removeBtnListener();

                    // Audio clips stored by createNewVideo's download callback are applied here,
                    // after the visual effects.
                    if(optionBean != null) {
                        List<AudioClipBean> audioClipList = optionBean.getAudioFile();
                        if (audioClipList != null && audioClipList.size() > 0) {
                            //加载音效参数
                            MusicUtil.addAudioFile(VideoQuickActivity.this, VideoQuickActivity.this, VideoQuickActivity.this, audioClipList);
                        }
                    }

                    //保存音频
                    saveAudioObjects();

                    // Reloads the preview so it reflects the applied effects and audio.
                    reload(false);

                    if(ifCanRetry) {
                        seekTo(0);
                        tv_yjcp_btn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                start();
                            }
                        }, 100);

                        // Refreshes resource info for the next pass before the button is released
                        // as "重新成片".
                        VideoActionUtil.loadResInfo(VideoQuickActivity.this);

                        tv_yjcp_btn.setEnabled(true);
                        tv_yjcp_btn.setText("重新成片");
                        tv_export_btn.setVisibility(View.VISIBLE);
                    }else{
                        clickExportBtn();
                    }
                }
            }

            // A failed option releases the busy flag; optionNum can then no longer reach the list
            // size in this pass.
            @Override
            public void fail(String exception) {
                LogUtil.e("0.0", "添加失败："+exception);
                tv_export_btn.setVisibility(View.GONE);
                tv_yjcp_btn.setText(getResources().getString(R.string.btn_yjcp_value));
                tv_yjcp_btn.setEnabled(true);
            }

            @Override
            public void downFile(int progress) {
            }
        });

        // Fallback from the library that forces the buttons back to idle; it runs on the UI thread
        // because the thread this callback arrives on is not fixed here.
        VideoActionUtil.addBtnListener(new BtnVidoI() {

            @Override
            public void fail(String exception) {
                LogUtil.e("0.0", "剪辑---按钮监听生效强制改变按钮状态："+exception);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_export_btn.setVisibility(View.GONE);
                        tv_yjcp_btn.setText(getResources().getString(R.string.btn_yjcp_value));
                        tv_yjcp_btn.setEnabled(true);
                    }
                });

            }
        });
    }

    /**
     * 导出视频
     */
    @OnClick(R.id.tv_export_btn)
    public void clickExportBtn() {
        // Export is refused while a pass is running.
        if(!tv_yjcp_btn.isEnabled()){
            ToastUtil.show(this, "AI处理中，请稍后...");
            return;
        }

        if (ButtonUtil.isFastDoubleClick(R.id.tv_export_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        // Marks the screen busy; the "reqVerifyVideo" reply in update() continues the export, and
        // "Error" releases it.
        tv_yjcp_btn.setEnabled(false);
        showWaitDialog();
        presenter.reqVerifyVideo(optionBean.getGoodsId());
    }

    /**
     * 智能剪辑
     */
    @OnClick(R.id.tv_znjj_btn)
    public void clickZnjjBtn(){
        if(!tv_yjcp_btn.isEnabled()){
            ToastUtil.show(this, "AI处理中，请稍后...");
            return;
        }

        if (ButtonUtil.isFastDoubleClick(R.id.tv_znjj_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        // Smart mode: this button gets the filled style and its counterpart gets the outlined
        // style.
        videoOptionType = 0;

        tv_znjj_btn.setBackgroundResource(R.drawable.bg_jb_pink_10dp);
        tv_znjj_btn.setTextColor(getResources().getColor(R.color.white));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_znjj_tag);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_znjj_btn.setCompoundDrawables(null, drawable, null, null);

        tv_bzdjj_btn.setBackgroundResource(R.drawable.pink_stroke10_bg);
        tv_bzdjj_btn.setTextColor(getResources().getColor(R.color.pink));
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_pink_bsdjj_tag);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_bzdjj_btn.setCompoundDrawables(null, drawable1, null, null);

        //隐藏章节
        rv_video_option.setVisibility(View.INVISIBLE);
        //主题标题
        if(ifShowVideoTitle == 1) {
            ll_videotitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标准电商剪辑
     */
    @OnClick(R.id.tv_bzdjj_btn)
    public void clickBzdjjBtn(){
        if(!tv_yjcp_btn.isEnabled()){
            ToastUtil.show(this, "AI处理中，请稍后...");
            return;
        }

        if (ButtonUtil.isFastDoubleClick(R.id.tv_bzdjj_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        // Standard mode: the styles mirror clickZnjjBtn, the option grid is shown and the title
        // row is hidden.
        videoOptionType = 1;

        tv_bzdjj_btn.setBackgroundResource(R.drawable.bg_jb_pink_10dp);
        tv_bzdjj_btn.setTextColor(getResources().getColor(R.color.white));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_sdjj_tag);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_bzdjj_btn.setCompoundDrawables(null, drawable, null, null);

        tv_znjj_btn.setBackgroundResource(R.drawable.pink_stroke10_bg);
        tv_znjj_btn.setTextColor(getResources().getColor(R.color.pink));
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_pink_znjj_tag);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv_znjj_btn.setCompoundDrawables(null, drawable1, null, null);

        //展示章节
        rv_video_option.setVisibility(View.VISIBLE);
        //主题标题
        ll_videotitle.setVisibility(View.GONE);
    }

    /**
     * 手动闪电剪辑
     */
    @OnClick(R.id.tv_sdjj_btn)
    public void clickSdjjBtn(){
        // Blocks the manual editor while a pass is running.
        if(!tv_yjcp_btn.isEnabled()){
            ToastUtil.show(this, "AI处理中，请稍后...");
            return;
        }

        if (ButtonUtil.isFastDoubleClick(R.id.tv_sdjj_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        // Opens the manual editor with the current scenes and, when present, the option
        // parameters; the result comes back under REQ_TYPE_SDJJ.
        Intent intent = new Intent(VideoQuickActivity.this, MyVideoEditActivity.class);
        intent.putExtra("param_create_short", true);
        ArrayList baseInfoList = new ArrayList<>();
        baseInfoList.addAll(getSceneList());
        intent.putParcelableArrayListExtra("intent_extra_scene", baseInfoList);
        if(optionBean != null) {
            Bundle bundle = new Bundle();
            List<AudioClipBean> audioClipList = optionBean.getAudioFile();
            if (audioClipList != null) {
                // Each clip's File is replaced by its absolute path before OptionBean is put into
                // the bundle.
                for (AudioClipBean clipBean : audioClipList) {
                    File audioFile = clipBean.getAudioFile();
                    if (audioFile != null) {
                        clipBean.setAudioFilePath(audioFile.getAbsolutePath());
                        clipBean.setAudioFile(null);
                    }
                }
            }
            bundle.putSerializable("OptionBean", optionBean);
            intent.putExtras(bundle);
        }
        ActivityUtil.getInstance().startResult(this, intent, REQ_TYPE_SDJJ);
    }

    @Override
    public void autoVideoView(){
        // Does nothing while busy; otherwise it hides the title bar, player and editor menus and
        // turns off the progress dialog.
        if(!tv_yjcp_btn.isEnabled()){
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
     * Gathers audio URLs and non-empty clip URLs; if both lists are empty it builds straight away,
     * otherwise it downloads them first.
     */
    public void createNewVideo(GoodsVideoAudioBean videoAudioBean){
        List<GoodsVideoAudioBean.AudioClipBean> audioClipBeanList = new ArrayList<>();//音频地址
        List<String> videoOssList = new ArrayList<>();//商品素材地址
        if(videoAudioBean != null){
            if(videoAudioBean.getAudioUrlList() != null) {
                audioClipBeanList.addAll(videoAudioBean.getAudioUrlList());
            }

            List<GoodsVideoAudioBean.VideoClipBean> goodsImgClipBeans = videoAudioBean.getGoodsImgClipList();
            if(goodsImgClipBeans != null){
                for(GoodsVideoAudioBean.VideoClipBean videoClipBean:goodsImgClipBeans){
                    if(!BBCUtil.isEmpty(videoClipBean.getVideoUrl())){
                        videoOssList.add(videoClipBean.getVideoUrl());
                    }
                }
            }
        }

        if(videoOssList.size() <= 0 && audioClipBeanList.size() <= 0){
            createYjcp(videoAudioBean);
        }else {
            DownUtil downUtil = new DownUtil();
            downUtil.downVideoAudio(this, videoOssList, audioClipBeanList, new DownVideoAudioI() {
                @Override
                public void downResult(List<File> fileList, List<AudioClipBean> audioClipBeanList) {
                    LogUtil.d("0.0", "回调downResult成功");
                    // Stores the downloaded audio clips, which createYjcp's success path applies
                    // through MusicUtil.
                    optionBean.setAudioFile(audioClipBeanList);
                    LogUtil.d("0.0", "回调downResult成功1111");
                    // Builds the scene from the downloaded files before effects are applied, so
                    // createYjcp works on the new material.
                    VideoActionUtil.createNewVideoScene(VideoQuickActivity.this, VideoQuickActivity.this, fileList);

                    LogUtil.d("0.0", "回调downResult成功2222");
                    createYjcp(videoAudioBean);
                    LogUtil.d("0.0", "回调downResult成功3333");
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(EventBusBean eventBusBean) {
        // An event of type 5 carrying 0 closes this screen.
        if (eventBusBean.getType() == 5) {
            if((int)eventBusBean.getData() == 0){
                ActivityUtil.getInstance().exit(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, clears the shared product description and removes the button
        // listener so it no longer points at this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DouyinUtil.goodDetailDesc = "";
        VideoActionUtil.removeBtnListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the manual editor is passed on as RESULT_OK, and this screen
        // closes.
        if(resultCode == RESULT_OK){
            if(requestCode == REQ_TYPE_SDJJ){
                //闪电剪辑
                setResult(RESULT_OK);
                ActivityUtil.getInstance().exit(this);
            }
        }
    }
}
