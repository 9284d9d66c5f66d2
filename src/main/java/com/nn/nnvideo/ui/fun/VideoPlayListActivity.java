/*
 * Shows a vertically paged list of product videos that plays one item at a time, with a bar for
 * the current video's product and actions to copy, edit or download that video. initData sends a
 * query built from the intent extras to VideoPresenter, which reports results back through
 * update(Observable, Object) with a string tag naming the finished request.
 * VideoPagerLayoutManager callbacks play the selected page and refresh the product bar, which
 * fills goodBeanMap on demand and sets selectGoodBean for the click handlers. As a
 * VideoAllCallBack the activity hears the player's events, and lifecycle methods forward to the
 * shared GSYVideoManager.
 */
package com.nn.nnvideo.ui.fun;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.nn.nnvideo.adapter.video.VideoListAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.SerializableMap;
import com.nn.nnvideo.bean.good.GoodBean;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.bean.setting.UserInfoBean;
import com.nn.nnvideo.model.VideoModel;
import com.nn.nnvideo.myinterface.DownloadI;
import com.nn.nnvideo.myinterface.VideoPagerListener;
import com.nn.nnvideo.presenter.VideoPresenter;
import com.nn.nnvideo.ui.good.GoodDetailActivity;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.ui.web.SelfWebViewActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.DouyinUtil;
import com.nn.nnvideo.util.SDJumpUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.widget.MyRecyclerView;
import com.nn.nnvideo.widget.RoundedImageView;
import com.nn.nnvideo.widget.SampleCoerVideo;
import com.nn.nnvideo.widget.VideoPagerLayoutManager;
import com.nn.rdtdvideo.OptionBean;
import com.nn.rdtdvideo.RdtdVideoUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 抖来省-视频播放
 */

public class VideoPlayListActivity extends BaseActivity<VideoPresenter> implements VideoAllCallBack {

    /**
     * Paged one item per screen by the VideoPagerLayoutManager set in initView, so the visible
     * page is the one playing.
     */
    @BindView(R.id.rv_video_data)
    MyRecyclerView rv_video_data;

    /**
     * Loading overlay shown only while the VIP download in update is running; iv_rotate spins
     * inside it.
     */
    @BindView(R.id.li_load)
    LinearLayout li_load;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;

    /**
     * Play indicator: shown when a blank tap pauses playback, hidden on resume and whenever a
     * video is prepared.
     */
    @BindView(R.id.iv_start_video)
    ImageView iv_start_video;

    /**
     * Stays null until the first queryGoodVideosByParam result arrives, so every method that needs
     * the list checks for null and does nothing before then.
     */
    private VideoListAdapter videoListAdapter;

    /**
     * Video passed in by the caller; its goodsId filters every query, and it is inserted at the
     * head of the first result list so it plays first.
     */
    private HomeVideoBean homeVideoBean;
    /**
     * Query parameters from the intent, replaced by an empty map when absent so loadData can
     * always call getParamsMap on it.
     */
    private SerializableMap paramsMap;

    /**
     * Hidden in initData and shown by loadGoodInfo only once details for a video's product are
     * cached.
     */
    @BindView(R.id.rl_good_layout)
    RelativeLayout rl_good_layout;

    //商品图片
    @BindView(R.id.iv_good_img)
    RoundedImageView iv_good_img;

    //商品名称
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;

    //商品价格
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;

    //选中的商品
    private GoodBean selectGoodBean;

    /**
     * Product details keyed by the detail's goodsId; entries are only added, so a product fetched
     * once is reused when its video comes back into view.
     */
    private Map<String, GoodBean> goodBeanMap = new HashMap<>();//商品缓存

    @BindView(R.id.iv_ckjc_circle)
    ImageView iv_ckjc_circle;

    /**
     * Kept so onDestroy can cancel the endlessly repeating rotation.
     */
    private ObjectAnimator ckjcRotationAnim;

    /**
     * Handed to the adapter; a message with what == 0 is the load-more request, and it is acted on
     * only while presenter.haveMore is true.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && presenter.haveMore) {
                loadData(true);
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play_list;
    }

    @Override
    public void initView() {
        initLoading();//加载中
        initTitleBar(true, getResources().getString(R.string.app_name));
        setStatusBar(1, R.color.white);

        iv_start_video.setVisibility(View.GONE);

        // The listener ties paging to playback: the first layout plays index 0, each page change
        // plays the new position, and a page that leaves the screen has its video released.
        final VideoPagerLayoutManager videoPagerLayoutManager = new VideoPagerLayoutManager(this, 1);
        videoPagerLayoutManager.setOnViewPagerListener(new VideoPagerListener() {
            @Override
            public void onInitComplete() {
                LogUtil.e("0.0", "setOnViewPagerListener onInitComplete");
                // loadVideo does nothing while the adapter is null, so this only plays if the list
                // has already been attached.
                loadVideo(0);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                LogUtil.e("0.0", "setOnViewPagerListener onPageSelected:" + position);
                loadVideo(position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                LogUtil.e("0.0", "setOnViewPagerListener onPageRelease:" + position);
                if (videoListAdapter != null) {
                    videoListAdapter.releaseVideo(position);
                }
            }
        });

        rv_video_data.setLayoutManager(videoPagerLayoutManager);

        // Starts the infinite spin of iv_ckjc_circle as soon as the views exist.
        startObjectrotationAnim();
    }

    @Override
    public void initPresenter() {
        // loadData returns early while presenter is null, so no query is sent before this runs.
        presenter = new VideoPresenter(this, VideoModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            paramsMap = (SerializableMap) intent.getSerializableExtra("paramsMap");
            homeVideoBean = (HomeVideoBean) intent.getSerializableExtra("HomeVideoBean");
        }

        if (paramsMap == null) {
            paramsMap = new SerializableMap();
        }

        // Hidden until a product detail for the playing video is available.
        rl_good_layout.setVisibility(View.GONE);
        // Dismissed in onPrepared once the first video is ready to play.
        showWaitDialog();//显示进度条
        loadData(false);
    }

    /**
     * isLoadMore is passed straight to the presenter, which decides whether the query is a fresh
     * list or the next page.
     */
    private void loadData(boolean isLoadMore) {
        if (presenter == null) {
            return;
        }

        Map<String, Object> params = paramsMap.getParamsMap();
        // When getParamsMap returns null, a fresh map is built on each call and is not stored back
        // into paramsMap.
        if (params == null) {
            params = new HashMap<>();
        }

        // Adds the intent video's goodsId to the first query and to each load-more query alike.
        if (homeVideoBean != null) {
            params.put("goodsId", homeVideoBean.getGoodsId());
        }

        presenter.queryGoodVideosByParam(params, isLoadMore);
    }

    /**
     * 播放
     */
    private void loadVideo(int postion) {
        // loadGoodInfo reads the adapter's current item, so it must run after playVideo has moved
        // to the new position.
        if (videoListAdapter != null) {
            videoListAdapter.playVideo(postion);
            loadGoodInfo();//加载商品信息
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Three presenter tags are handled: the video list, a product detail and the user's
        // account info; any other tag is ignored.
        if ("queryGoodVideosByParam".equals(arg)) {
            List<HomeVideoBean> homeVideoBeanList = presenter.model.getHomeVideoBeanList();
            // The first result builds the adapter; for example, an intent video plus 10 fetched
            // items gives 11 items with the intent video at index 0. Later results only notify, so
            // new items show only if the model filled the same list the adapter holds.
            if (videoListAdapter == null) {
                if (homeVideoBean != null) {
                    homeVideoBeanList.add(0, homeVideoBean);
                }

                // The activity is passed in as context and as the player callback, together with
                // the load-more handler.
                videoListAdapter = new VideoListAdapter(VideoPlayListActivity.this, homeVideoBeanList,
                        VideoPlayListActivity.this, handler, 0);
                rv_video_data.setAdapter(videoListAdapter);
            } else {
                videoListAdapter.notifyDataSetChanged();
            }
        } else if ("reqGoodDetail".equals(arg)) {
            // Caches the detail and re-runs loadGoodInfo; if the user has already swiped to
            // another video, that call requests the new video's product instead.
            GoodBean goodBean = presenter.model.getGoodBean();
            if (goodBean == null) {
                return;
            }
            GoodBean.GoodDetailBean goodDetail = goodBean.getGoodsDetail();
            if (goodDetail == null) {
                return;
            }
            goodBeanMap.put(goodDetail.getGoodsId(), goodBean);
            loadGoodInfo();
        } else if ("reqMineInfo".equals(arg)) {
            // Result of onClickUpdata: a positive getIfBillVip allows the download, and anything
            // else leads to the login screen or the VIP page.
            UserInfoBean userInfoBean = presenter.model.getUserInfoBean();
            if (userInfoBean == null) {
                return;
            }

            if (userInfoBean.getIfBillVip() > 0) {
                if (videoListAdapter == null) {
                    return;
                }

                if (selectGoodBean == null) {
                    return;
                }
                if (selectGoodBean.getGoodsDetail() == null) {
                    return;
                }

                // Downloads the video on screen now, not the one passed in the intent.
                HomeVideoBean homeVideoBean = videoListAdapter.getItem();
                final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_back);
                iv_rotate.startAnimation(animation);
                li_load.setVisibility(View.VISIBLE);
                BBCUtil.downloadFile(this, homeVideoBean.getVideoUrl(), true, new DownloadI() {
                    @Override
                    public void downloadSuccess(File file) {
                        li_load.setVisibility(View.GONE);
                        animation.cancel();
                        ToastUtil.show(VideoPlayListActivity.this, "视频下载成功，已保存至相册");
                        // The scan broadcast, with its data replaced by the downloaded file's Uri,
                        // makes the saved video visible to the gallery.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.EMPTY);
                        Uri contentUri = Uri.fromFile(file);
                        scanIntent.setData(contentUri);
                        sendBroadcast(scanIntent);
                    }

                    @Override
                    public void downloadFail() {
                        li_load.setVisibility(View.GONE);
                        animation.cancel();
                        dismissWaitDialog();
                    }
                });
            } else {//开通VIP

                ToastUtil.show(this, "成为抖来省会员即可下载");

                // Signed-out users go to login first; signed-in users are sent to the VIP page.
                if (!BBCUtil.isLogin()) {
                    Intent intent = new Intent(this, NewLoginActivity.class);
                    ActivityUtil.getInstance().start(this, intent);
                    return;
                }
                SDJumpUtil.goWhere(this, ApiUtil.HOST + "/yijianjian/douopenvip?haveClose=1");
            }
        }
    }

    /**
     * 加载商品信息
     */
    public void loadGoodInfo() {
        // Called on every page change and after each detail request, always for the adapter's
        // current item.
        if (videoListAdapter == null) {
            return;
        }
        HomeVideoBean homeVideoBean = videoListAdapter.getItem();
        GoodBean goodBean = goodBeanMap.get(homeVideoBean.getGoodsId());
        // On a cache miss the detail is requested and the method returns; update's reqGoodDetail
        // branch caches it under the same goodsId and calls back here, which then hits the cache.
        if (goodBean == null) {
            presenter.reqGoodDetail(homeVideoBean.getGoodsId());
            return;
        }

        GoodBean.GoodDetailBean goodDetail = goodBean.getGoodsDetail();
        if (goodDetail == null) {
            return;
        }

        // Set only when a detail exists, so until the new product's detail arrives, the bar and
        // the click handlers still refer to the previous product.
        selectGoodBean = goodBean;

        rl_good_layout.setVisibility(View.VISIBLE);//显示商品栏

        List<GoodBean.DetailImgBean> imgBeanList = goodBean.getDetailImgs();
        // Only the first detail image is shown; with no images the previous picture stays in
        // place.
        if (null != imgBeanList && imgBeanList.size() > 0) {
            GoodBean.DetailImgBean goodImgBean = imgBeanList.get(0);
            ImageLoadUtils.doLoadImageUrl(iv_good_img, goodImgBean.getImgUrl());//加载图片
        }

        tv_good_name.setText(goodDetail.getGoodsName());
        // appPrice is parsed as a double, rounded and formatted by BBCUtil, then shown after a "¥
        // " prefix.
        tv_good_price.setText("¥ " + BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.valueOf(goodDetail.getAppPrice()))));
    }

    /**
     * 商品详情
     */
    @OnClick({R.id.ll_good_info, R.id.rl_good_layout})
    public void clickGoodDetail() {
        // Bound to both the info row and the whole bar; it does nothing until loadGoodInfo has
        // selected a product with a detail.
        if (selectGoodBean == null) {
            return;
        }

        GoodBean.GoodDetailBean goodDetail = selectGoodBean.getGoodsDetail();
        if (goodDetail == null) {
            return;
        }

        // Both bound views use the ll_good_info id for the debounce, so taps on either share one
        // throttle.
        if (ButtonUtil.isFastDoubleClick(R.id.ll_good_info)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        Intent intent = new Intent(this, GoodDetailActivity.class);
        intent.putExtra("goodsId", goodDetail.getGoodsId());
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 复制链接
     */
    @OnClick(R.id.ll_copy_link)
    public void clickCopyLink() {
        // Copies the selected product's video link and does nothing when there is no product,
        // detail or link.
        if (selectGoodBean == null) {
            return;
        }

        GoodBean.GoodDetailBean goodDetail = selectGoodBean.getGoodsDetail();
        if (goodDetail == null) {
            return;
        }

        if (BBCUtil.isEmpty(goodDetail.getVideoLinkUrl())) {
            return;
        }

        BBCUtil.copy(goodDetail.getVideoLinkUrl(), this);
        ToastUtil.show(this, "链接已复制至剪切板");
    }

    /**
     * 下载视频后跳转视频编辑
     */
    @OnClick(R.id.ll_spjj)
    public void clickSpjj() {
        // Checks run in order: debounce, login, list present, product selected. Only then is the
        // current video downloaded.
        if (ButtonUtil.isFastDoubleClick(R.id.ll_spjj)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(this, NewLoginActivity.class);
            ActivityUtil.getInstance().start(this, intent);
            return;
        }

        if (videoListAdapter == null) {
            return;
        }

        if (selectGoodBean == null) {
            return;
        }

        final GoodBean.GoodDetailBean goodDetailBean = selectGoodBean.getGoodsDetail();
        if (goodDetailBean == null) {
            return;
        }

        final HomeVideoBean homeVideoBean = videoListAdapter.getItem();

        // The dialog is dismissed in both download callbacks.
        showWaitDialog();//显示进度条
        BBCUtil.downloadFile(this, homeVideoBean.getVideoUrl(), true, new DownloadI() {
            @Override
            public void downloadSuccess(File file) {
                dismissWaitDialog();
                // Only an existing file is handed to the editor; a null or missing file just
                // closes the dialog.
                if (null != file && file.exists()) {
                    // The product description goes into a shared static field before the editor
                    // opens, while the OptionBean fields come from the video item itself.
                    DouyinUtil.goodDetailDesc = goodDetailBean.getDescription();
                    OptionBean optionBean = new OptionBean();
                    optionBean.setIsSpreak(homeVideoBean.getIsSpreak());
                    optionBean.setGoodsId(homeVideoBean.getGoodsId());
                    optionBean.setVideoLinkUrl(homeVideoBean.getVideoLinkUrl());
                    // The editor receives the downloaded file's absolute path together with the
                    // options.
                    RdtdVideoUtil.jumpYjcpVideo(VideoPlayListActivity.this, file.getAbsolutePath(),optionBean);
                }
            }

            @Override
            public void downloadFail() {
                dismissWaitDialog();
            }
        });
    }

    /**
     * 去水印
     */
    @OnClick(R.id.ll_qsy)
    public void clickQsy() {
        // Requires a debounced tap and a signed-in user, then opens WaterMarkActivity with no
        // extras.
        if (ButtonUtil.isFastDoubleClick(R.id.ll_qsy)) {
            ToastUtil.show(this, R.string.btn_tip_fast);
            return;
        }

        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(this, NewLoginActivity.class);
            ActivityUtil.getInstance().start(this, intent);
            return;
        }

        Intent intent = new Intent(this, WaterMarkActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 查看教程
     */
    @OnClick(R.id.tv_ckjc)
    public void clickCkjc() {
        // Needs no login; the web screen gets the host page with its title passed as a query
        // parameter.
        Intent intent = new Intent(this, SelfWebViewActivity.class);
        intent.putExtra("url", ApiUtil.HOST + "/doulaishen/doulaishentutorial?title=新手教程");
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.ll_updata)
    public void onClickUpdata() {
        // Login is checked here; the VIP check happens later in update, once reqMineInfo returns.
        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(VideoPlayListActivity.this, NewLoginActivity.class);
            ActivityUtil.getInstance().start(VideoPlayListActivity.this, intent);
            return;
        }

        presenter.reqMineInfo();
    }

    /**
     * One full turn every 5000 ms, restarting at 0 each cycle, until onDestroy cancels it.
     */
    private void startObjectrotationAnim() {
        //通过ObjectAnimator的ofFloat方法创建属性动画并赋给anim
        ObjectAnimator anim = ObjectAnimator.ofFloat(iv_ckjc_circle, "rotation", 0f, 360f);
        //设置时长
        anim.setDuration(5000);
        //恒速匀速插值器，view的速度是恒定的
        anim.setInterpolator(new LinearInterpolator());
        //设置动画循环模式
        anim.setRepeatMode(ObjectAnimator.RESTART);
        //设置循环次数
        anim.setRepeatCount(ValueAnimator.INFINITE);
        //开始动画
        anim.start();
        ckjcRotationAnim = anim;
    }

    /**
     * Apart from onPrepared and onClickBlank, these player callbacks only log their name under the
     * "0.0" tag, and onComplete does nothing.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {
        LogUtil.e("0.0", "onStartPrepared");
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Closes the wait dialog shown in initData, then clears the paused indicator and the
        // adapter's cover image so the video shows.
        dismissWaitDialog();
        iv_start_video.setVisibility(View.GONE);
        if (null != videoListAdapter) {
            videoListAdapter.hiddenImgCover();
        }
        LogUtil.e("0.0", "onPrepared");
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        LogUtil.e("0.0", "onClickStartIcon");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        LogUtil.e("0.0", "onClickStartError");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        LogUtil.e("0.0", "onClickStop");
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        LogUtil.e("0.0", "onClickStopFullscreen");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        LogUtil.e("0.0", "onClickResume");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        LogUtil.e("0.0", "onClickResumeFullscreen");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        LogUtil.e("0.0", "onClickSeekbar");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        LogUtil.e("0.0", "onClickSeekbarFullscreen");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtil.e("0.0", "onAutoComplete");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        LogUtil.e("0.0", "onEnterFullscreen");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        LogUtil.e("0.0", "onQuitFullscreen");
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        LogUtil.e("0.0", "onQuitSmallWidget");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        LogUtil.e("0.0", "onEnterSmallWidget");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        LogUtil.e("0.0", "onTouchScreenSeekVolume");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogUtil.e("0.0", "onTouchScreenSeekPosition");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        LogUtil.e("0.0", "onTouchScreenSeekLight");
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtil.e("0.0", "onPlayError");
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
        LogUtil.e("0.0", "onClickStartThumb");
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        LogUtil.e("0.0", "onClickBlank");
        // Blank taps toggle pause and play on the shared player, keeping iv_start_video in step.
        if (videoListAdapter == null) {
            return;
        }

        SampleCoerVideo videoView = videoListAdapter.getVideoView();
        if (videoView == null) {
            return;
        }

        // When the video view has set ifMovePostion, this one tap is swallowed and the flag
        // cleared, so the next blank tap toggles again.
        if (videoView.ifMovePostion) {
            videoView.ifMovePostion = false;
            return;
        }

        // Checks the global manager rather than the view, so the toggle follows whichever video is
        // actually playing.
        if (GSYVideoManager.instance().isPlaying()) {
            GSYVideoManager.instance().pause();
            if (iv_start_video != null) {
                iv_start_video.setVisibility(View.VISIBLE);
            }
        } else {
            GSYVideoManager.instance().start();
            if (iv_start_video != null) {
                iv_start_video.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
        LogUtil.e("0.0", "onClickBlankFullscreen");
    }

    @Override
    public void onComplete(String s, Object... objects) {

    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            // The back press is consumed when the player leaves full screen; a second press then
            // closes the activity.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared player pauses and resumes along with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared manager and stops the rotation animator, which
        // would otherwise repeat forever.
        GSYVideoManager.releaseAllVideos();
        if (ckjcRotationAnim != null) {
            ckjcRotationAnim.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After returning from another screen, the adapter restarts its current video.
        if (videoListAdapter != null) {
            videoListAdapter.rePlayVideo();
        }
    }
}
