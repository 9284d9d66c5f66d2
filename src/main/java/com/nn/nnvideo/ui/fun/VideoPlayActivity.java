/*
 * Plays one video URL in a looping GSYVideoPlayer and, when a goods ID is passed in, shows a
 * product header filled from a presenter request. initData reads the intent extras, sets up and
 * starts the player, then calls presenter.reqGoodDetail. The presenter later calls update with the
 * tag "reqGoodDetail", which takes the bean from presenter.model and fills the header.
 * clickCopyLink reads that cached goodBean, so copying does nothing until the reply arrives. The
 * lifecycle overrides pause, resume, replay and release the player using the base class flags
 * isPlay and isPause, and onDestroy cancels the rotation animation that initView starts.
 */
package com.nn.nnvideo.ui.fun;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseVideoActivity;
import com.nn.nnvideo.bean.good.GoodBean;
import com.nn.nnvideo.model.VideoModel;
import com.nn.nnvideo.myinterface.DownloadI;
import com.nn.nnvideo.presenter.VideoPresenter;
import com.nn.nnvideo.ui.good.GoodDetailActivity;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.RoundedImageView;
import com.nn.nnvideo.widget.SampleCoerVideo;
import com.nn.rdtdvideo.RdtdVideoUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Observable;

@Deprecated
public class VideoPlayActivity extends BaseVideoActivity<VideoPresenter, SampleCoerVideo> {

    @BindView(R.id.video_player)
    SampleCoerVideo video_player;

    @BindView(R.id.ll_right_btn)
    LinearLayout ll_right_btn;

    @BindView(R.id.iv_ckjc_circle)
    ImageView iv_ckjc_circle;

    /**
     * Endless rotation of iv_ckjc_circle, kept in a field only so onDestroy can cancel it; with a
     * repeat count of -1 it never ends by itself.
     */
    private ObjectAnimator ckjcRotationAnim;

    //商品信息展示头
    @BindView(R.id.rl_good_layout)
    RelativeLayout rl_good_layout;
    @BindView(R.id.iv_good_img)
    RoundedImageView iv_good_img;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;

    private String videoUrl;//视频地址
    private String goodsId;//商品ID
    private boolean ifHiddenOption;//是否隐藏右上角按钮
    /**
     * Product data from the latest "reqGoodDetail" reply. It stays null until that reply arrives,
     * or when the reply has no bean, and clickCopyLink returns early in that case.
     */
    private GoodBean goodBean;

    @Override
    public int getLayoutId() {

        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, getResources().getString(R.string.app_name));

        //开始视频控制按键旋转动画
        startObjectrotationAnim();
    }

    @Override
    public void initPresenter() {

        presenter = new VideoPresenter(this, VideoModel.class);
    }

    @Override
    public void initData() {

        // The extras are read before the player is set up because getGSYVideoOptionBuilder passes
        // videoUrl to setUrl. "goodsId" starts the product request and is passed on to
        // GoodDetailActivity. "ifHiddenOption" defaults to false, so the right-hand buttons show
        // unless the caller asks to hide them.
        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra("videoUrl");
            goodsId = intent.getStringExtra("goodsId");
            ifHiddenOption = intent.getBooleanExtra("ifHiddenOption", false);
        }

        LogUtil.d("0.0", "加载视频地址：" + videoUrl);

        initVideoBuilderMode();
        //循环播放
        video_player.setLooping(true);

        //启动播放
        playVideo();

        //为true时隐藏右上角按钮
        if (ifHiddenOption) {
            ll_right_btn.setVisibility(View.GONE);
        } else {
            ll_right_btn.setVisibility(View.VISIBLE);
        }

        //默认隐藏
        rl_good_layout.setVisibility(View.GONE);
        //请求接口获取商品信息
        if (!BBCUtil.isEmpty(goodsId)) {
            // The header was hidden just above and only reappears if this request returns a bean
            // with goods detail. With no goods ID the request is never sent and the header stays
            // hidden.
            presenter.reqGoodDetail(goodsId);
        }

    }


    @Override
    public void update(Observable o, Object arg) {
        // Only the "reqGoodDetail" notification is handled and other tags are ignored. The header
        // becomes visible only when both goodBean and its goods detail are non-null.
        if ("reqGoodDetail".equals(arg)) {//获取商品详情
            goodBean = presenter.model.getGoodBean();
            if (goodBean == null) {
                return;
            }
            GoodBean.GoodDetailBean detailBean = goodBean.getGoodsDetail();
            if (detailBean == null) {
                return;
            }
            rl_good_layout.setVisibility(View.VISIBLE);

            //设置商品信息
            List<GoodBean.DetailImgBean> detailImgBeans = goodBean.getDetailImgs();
            // Only the first detail image is loaded as the thumbnail; a null or empty list leaves
            // the image view as it was.
            if (detailImgBeans != null && detailImgBeans.size() > 0) {
                GoodBean.DetailImgBean detailImgBean = detailImgBeans.get(0);
                ImageLoadUtils.doLoadImageUrl(iv_good_img, detailImgBean.getImgUrl());
            }

            tv_good_name.setText(detailBean.getGoodsName());
            // appPrice is parsed to a double, rounded and formatted by BBCUtil, then prefixed with
            // "¥ ".
            tv_good_price.setText("¥ " + BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.valueOf(detailBean.getAppPrice()))));
        }
    }

    /**
     * 点击进入商品详情
     */
    @OnClick({R.id.rl_good_layout, R.id.tv_gooddetail_btn})
    public void clickGoodDetail() {
        //防止过快点击
        if (ButtonUtil.isFastDoubleClick(R.id.tv_gooddetail_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }
        // The throttle check above is keyed by tv_gooddetail_btn even when the header itself was
        // tapped, so both bound views share one throttle. goodsId is passed on as received, which
        // may be null if the extra was absent.
        Intent intent = new Intent(this, GoodDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 复制商品链接
     */
    @OnClick(R.id.tv_copylink_btn)
    public void clickCopyLink() {
        // Copies only once the product reply has arrived with a non-empty video link; each missing
        // piece returns silently, without a toast.
        if (goodBean == null) {
            return;
        }
        GoodBean.GoodDetailBean detailBean = goodBean.getGoodsDetail();
        if (detailBean == null) {
            return;
        }
        if (BBCUtil.isEmpty(detailBean.getVideoLinkUrl())) {
            return;
        }
        BBCUtil.copy(detailBean.getVideoLinkUrl(), this);
        ToastUtil.show(this, "链接已复制至剪切板");
    }

    /**
     * 下载视频后跳转到视频编辑
     */
    @OnClick(R.id.tv_spjj_btn)
    public void clickSpjj() {

        //防止过快点击
        if (ButtonUtil.isFastDoubleClick(R.id.tv_spjj_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        // When not logged in, the login screen opens and this tap is dropped, so the user has to
        // tap again after logging in.
        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(this, NewLoginActivity.class);
            ActivityUtil.getInstance().start(this, intent);
            return;
        }
        // Both download callbacks dismiss the wait dialog. The editor opens only if the file
        // reported by downloadSuccess exists on disk.
        showWaitDialog();
        BBCUtil.downloadFile(this, videoUrl, true, new DownloadI() {
            @Override
            public void downloadSuccess(File videoFile) {
                dismissWaitDialog();
                if (videoFile != null && videoFile.exists()) {
                    RdtdVideoUtil.jumpYjcpVideo(VideoPlayActivity.this, videoFile.getAbsolutePath(), null);
                }
            }

            @Override
            public void downloadFail() {
                dismissWaitDialog();
            }
        });
    }

    /**
     * 跳转去水印
     */
    @OnClick({R.id.tv_qsy_btn})
    public void clickQsy() {
        //防止过快点击
        if (ButtonUtil.isFastDoubleClick(R.id.tv_qsy_btn)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        // Same login gate as clickSpjj; WaterMarkActivity is started with no extras.
        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(this, NewLoginActivity.class);
            ActivityUtil.getInstance().start(this, intent);
            return;
        }

        Intent intent = new Intent(this, WaterMarkActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * Empty body, so this base class hook does nothing on this screen.
     */
    @Override
    public void clickForFullScreen() {

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public SampleCoerVideo getGSYVideoPlayer() {
        return video_player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        //内置封面可参考SampleCoverVideo
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.icon_tip_logo);

        // Caches while playing, uses a blank title, enables touch gestures, turns off auto
        // rotation, landscape lock and the full-screen animation, and uses a seek ratio of 1.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    @Override
    public void onBackPressed() {
        // backToProtVideo runs first. If GSYVideoManager.backFromWindowFull then reports that it
        // handled the press, the activity stays open; otherwise the normal back handling runs.
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The player pauses before super, and isPause is set afterwards; onConfigurationChanged
        // reads isPause so it skips forwarding changes while the screen is paused.
        video_player.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        video_player.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs before onResume, so a screen that was stopped and shown again calls
        // playVideo and then onVideoResume.
        playVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if the base class flag isPlay shows that playback started.
        if (isPlay) {
            video_player.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (ckjcRotationAnim != null) {
            ckjcRotationAnim.cancel();
        }
    }

    /**
     * 视频控制按键旋转动画
     */
    private void startObjectrotationAnim() {
        // Turns from 0 to 360 degrees every 5000 ms at constant speed and restarts from 0 forever,
        // which is 72 degrees per second.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(iv_ckjc_circle, "rotation", 0f, 360f);
        //设置属性动画时长，默认300
        rotationAnim.setDuration(5000);
        //设置插值器，这里设置为LinearInterpolator，因为我们想要动画是匀速的
        rotationAnim.setInterpolator(new LinearInterpolator());
        //设置循环模式，RESTART模式是从头开始，REVERSE是反向执行。
        rotationAnim.setRepeatMode(ObjectAnimator.RESTART);
        //设置动画重复次数。这里-1代表无限
        rotationAnim.setRepeatCount(-1);
        //启动属性动画
        rotationAnim.start();
        ckjcRotationAnim = rotationAnim;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes reach the player only while it is playing and not paused.
        if (isPlay && !isPause) {
            video_player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only on API 26 and only for a translucent or floating window is the orientation request
        // skipped. Other versions and opaque windows go through to super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Reads the window style attributes through the internal styleable array and calls
     * ActivityInfo.isTranslucentOrFloating by reflection. Any failure in that lookup is printed
     * and yields false, so the orientation request then goes through. The TypedArray is recycled
     * in finally whether the call succeeds or not.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        TypedArray ta = null;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        return isTranslucentOrFloating;
    }
}
