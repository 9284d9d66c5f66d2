/*
 * Shows one product's detail screen. initView sizes a square banner and sets up a horizontal video
 * list, initData reads the goodsId extra and asks GoodPresenter for the detail, and update() fills
 * the views once it is called with "reqGoodDetail". The fetched GoodBean is kept in goodBean so
 * the copy buttons can read the description and link later, and until it arrives those taps do
 * nothing. Its detail images feed both the banner, as ActivityBean items, and a vertical stack of
 * ImageViews that each open a preview at the tapped index. addImages only fills an empty
 * container, so a repeated update adds no second set of images.
 */
package com.nn.nnvideo.ui.good;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.good.GoodVideoAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.good.GoodBean;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.model.GoodModel;
import com.nn.nnvideo.presenter.GoodPresenter;
import com.nn.nnvideo.ui.web.SelfWebViewActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.ShareUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.widget.banner.ShareCardItem;
import com.nn.nnvideo.widget.banner.ShareCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class GoodDetailActivity extends BaseActivity<GoodPresenter> {

    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_video_tip)
    TextView tv_video_tip;
    @BindView(R.id.tv_video_link)
    TextView tv_video_link;
    @BindView(R.id.tv_zhuan_item)
    TextView tv_zhuan_item;
    @BindView(R.id.ll_twxq_images)
    LinearLayout ll_twxq_images;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.rv_good_video)
    RecyclerView rv_good_video;

    private GoodVideoAdapter goodVideoAdapter;

    /**
     * Read from the launching Intent's "goodsId" extra; stays null when the intent or the extra is
     * missing.
     */
    private String goodsId;
    /**
     * Last detail read in update(); null until the request returns, or when the model yields none,
     * which the click handlers treat as nothing to copy.
     */
    private GoodBean goodBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    public void initView() {
        initTitleBar(true,"商品详情");
        // 给banner设置宽高
        int displayWidth = BaseLangUtil.getDisplayWidth(this);
        // The cast needs rl_banner to sit inside a LinearLayout; width and height both take the
        // screen width, so a 1080 px wide screen gives a 1080 by 1080 banner area.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_banner.getLayoutParams();
        layoutParams.width = BaseLangUtil.getDisplayWidth(this);
        layoutParams.height = displayWidth ;
        rl_banner.setLayoutParams(layoutParams);
        // The banner view gets the same height inside its RelativeLayout so it fills the square
        // container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, displayWidth);
        home_banner.setLayoutParams(params);
        home_banner.setLeftRightMagin(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_good_video.setLayoutManager(linearLayoutManager);

        // Each video item gets design_5dp on both sides, so neighbouring items sit 10dp apart and
        // the first and last are inset 5dp from the list edges.
        rv_good_video.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_5dp);
            }
        });
    }

    @Override
    public void initPresenter() {
        // update() later reads the result through presenter.model, so the presenter has to be
        // built with GoodModel for that call to find the detail.
        this.presenter = new GoodPresenter(this, GoodModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            this.goodsId = intent.getStringExtra("goodsId");
        }
         // Runs even when goodsId stayed null; the request gets whatever the extra held.
         presenter.reqGoodDetail(goodsId);
    }

    @OnClick(R.id.iv_text_btn)
    public void clickCopyText(){
        // Each guard returns silently, so a tap before the detail loads, or with an empty
        // description, copies nothing and shows no toast.
        if(this.goodBean == null) return;
        GoodBean.GoodDetailBean goodDetailBean = goodBean.getGoodsDetail();
        if(goodDetailBean == null) return;
        if(BBCUtil.isEmpty(goodDetailBean.getDescription())) return;
        BBCUtil.copy(goodDetailBean.getDescription(),this);
        ToastUtil.show(this,"视频文案 已复制至剪切板");
    }

    @OnClick(R.id.iv_link_btn)
    public void clickCopyLink(){
        // Same guards as clickCopyText, applied to the video link URL instead of the description.
        if(this.goodBean == null) return;
        GoodBean.GoodDetailBean goodDetailBean = goodBean.getGoodsDetail();
        if(goodDetailBean == null) return;
        if(BBCUtil.isEmpty(goodDetailBean.getVideoLinkUrl())) return;
        BBCUtil.copy(goodDetailBean.getVideoLinkUrl(),this);
        ToastUtil.show(this,"高佣链接 已复制至剪切板");
    }

    @OnClick(R.id.ll_ckjc_layout)
    public void clickCkjc(){
        Intent intent = new Intent(this, SelfWebViewActivity.class);
        // Opens the tutorial page in the in-app web view; the URL is ApiUtil.HOST plus a fixed
        // path, with the page title passed as a query parameter.
        intent.putExtra("url", ApiUtil.HOST +"/doulaishen/doulaishentutorial?title=新手教程");
        ActivityUtil.getInstance().start(this,intent);
    }

    @OnClick(R.id.tv_good_share)
    public void clickShare() {
        // The share map is built from fixed literals and does not depend on goodBean;
        // ShareUtil.commonShare reads the values by these keys.
        Map<String,Object> objectMap = new HashMap<>();
        objectMap.put("sharetype", 1);
        objectMap.put("type", 1);
        objectMap.put("linkUrl", "https://www.baidu.com");
        objectMap.put("title", "标题");
        objectMap.put("des","内容内容内容内容");
        ShareUtil.commonShare(this,objectMap);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the "reqGoodDetail" notification is handled; any other arg leaves the screen
        // unchanged.
        if("reqGoodDetail".equals(arg)){
            // Assigned before the null check, so a null result also clears an earlier detail and
            // the copy buttons then do nothing.
            goodBean = presenter.model.getGoodDetailBean();
            if(goodBean == null) return;
            GoodBean.GoodDetailBean goodDetailBean = goodBean.getGoodsDetail();

            // Double.valueOf parses the price and commission strings before rounding and
            // formatting, so a null or non-numeric value throws before the later fields are set.
            if(goodDetailBean != null){
                // 设置 价格
                tv_good_price.setText(BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.valueOf(goodDetailBean.getAppPrice()))));
                // 设置 赚
                tv_zhuan_item.setText(BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.valueOf(goodDetailBean.getDymoney()))));
                // 设置 商品名
                tv_good_name.setText(goodDetailBean.getGoodsName());
                // 设置 视频描述文案
                tv_video_tip.setText(goodDetailBean.getDescription());
                // 设置 高佣链接 文案
                tv_video_link.setText(goodDetailBean.getVideoLinkUrl());
            }

            // 图文详情 banner图
            List<GoodBean.DetailImgBean> detailImgs = goodBean.getDetailImgs();
            // One image list drives both the banner and the stacked images, and a null or empty
            // list hides each section.
            initBanner(detailImgs);
            // 图文详情 image集合
            initDetailImgs(detailImgs);

            // 视频列表
            goodVideoAdapter = new GoodVideoAdapter(this,goodBean.getVideoImgs());
            // A new adapter is built on every detail notification, replacing any previous one
            // along with its items.
            rv_good_video.setAdapter(goodVideoAdapter);

        }
    }

    // 商品banner图
    private void initBanner(List<GoodBean.DetailImgBean> detailImgBeans) {
        // A null or empty list hides the whole banner container and skips all banner setup.
        if(detailImgBeans == null || detailImgBeans.size() == 0){
            rl_banner.setVisibility(View.GONE);
            return;
        }
        // Only the image URL is copied into each ActivityBean, one entry per detail image in the
        // same order.
        List<ActivityBean> activityBeans = new ArrayList<>();
        for(GoodBean.DetailImgBean detailImgBean : detailImgBeans) {
            ActivityBean activityBean = new ActivityBean();
            activityBean.setImgUrl(detailImgBean.getImgUrl());
            activityBeans.add(activityBean);
        }
        if (activityBeans.size() > 0) {
            rl_banner.setVisibility(View.VISIBLE);
            final ShareCardItem info = new ShareCardItem();
            info.setDataList(activityBeans);
            home_banner.setCardData(info);
            // item的点击事件
            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
                @Override
                public void onItemClick(Object object, int position) {
                    ActivityBean activityBean = (ActivityBean) object;
                }
            });
            // 滚动时的监听
            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void changeView(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // 隐藏进度条
            home_banner.hiddeProgressBar();
        } else {
            rl_banner.setVisibility(View.GONE);
        }
    }

    // 图文详情 图片列表
    private void initDetailImgs(List<GoodBean.DetailImgBean> detailImgBeans){
        if(detailImgBeans == null || detailImgBeans.size() == 0){
            ll_twxq_images.setVisibility(View.GONE);
            return;
        }
        List<String> imgList = new ArrayList<>();
        for(GoodBean.DetailImgBean detailImgBean : detailImgBeans){
            imgList.add(detailImgBean.getImgUrl());
        }
        // addImages returns an empty list when the container already has children, so long-click
        // listeners are attached only on the first fill.
        List<ImageView> imageViews = addImages(this,imgList,ll_twxq_images);
        if(imageViews.size() > 0){
            for(ImageView imageView : imageViews){
                // Returning false leaves each long press unconsumed.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Adds one full-width ImageView per URL to linearLayout and returns them. It does nothing when
     * the layout already has children and hides the layout when the list is null or empty. Each
     * view keeps its URL as its tag and, when tapped, opens the preview over the whole list at its
     * own index.
     */
    public List<ImageView> addImages(final Context context, List<String> imgList,LinearLayout linearLayout) {
        List<ImageView> imageViews = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            // A separate copy shared by every click listener, so each preview is given all images
            // and starts at the tapped position.
            final List<String> totalList = new ArrayList<>();
            linearLayout.setVisibility(View.VISIBLE);
            if (linearLayout.getChildCount() == 0) {
                try {
                    for (String img : imgList) {
                        totalList.add(img);
                    }
                    for (int i = 0; i < imgList.size(); i++) {
                        String url = imgList.get(i);
                        ImageView imageView = new ImageView(linearLayout.getContext());
                        // Adjusting view bounds with a WRAP_CONTENT height lets each image keep
                        // its aspect ratio at full width.
                        imageView.setAdjustViewBounds(true);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ImageLoadUtils.doLoadImageUrl(imageView, url);
                        linearLayout.addView(imageView);
                        // The listener needs a final copy of i; tapping the third of five images
                        // opens the preview at index 2.
                        final int postion = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BBCUtil.openImgPreview(context, postion, totalList, false);
                            }
                        });
                        imageView.setTag(url);
                        imageViews.add(imageView);
                    }
                } catch (Exception e) {
                    // A failure part-way leaves the views added so far in the layout and returns
                    // only those set up before it.
                    e.printStackTrace();
                }
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        return imageViews;
    }

    /**
     * Builds five ActivityBean entries that share one fixed image and link URL.
     */
    public List<ActivityBean> getBannerList(){
        List<ActivityBean> activityBeans = new ArrayList<>();
        for(int i = 0 ; i < 5 ;i++){
            ActivityBean activityBean = new ActivityBean();
            activityBean.setAdrUrl("https://image.sample-shop.example/sd/bannerImg/4562112666847184.jpg");
            activityBean.setImgUrl("https://image.sample-shop.example/sd/bannerImg/4562112666847184.jpg");
            activityBeans.add(activityBean);
        }
        return  activityBeans;
    }

    /**
     * Returns five copies of one fixed image URL.
     */
    public List<String> getImgList(){
        List<String> activityBeans = new ArrayList<>();
        for(int i = 0 ; i < 5 ;i++){
            activityBeans.add("https://image.sample-shop.example/sd/bannerImg/4562112666847184.jpg");
        }
        return  activityBeans;
    }

    /**
     * Returns ten HomeVideoBean objects built with the no-argument constructor.
     */
    public List<HomeVideoBean> getHomeVideoList(){
        List<HomeVideoBean> activityBeans = new ArrayList<>();
        for(int i = 0 ; i < 10 ;i++){
            activityBeans.add(new HomeVideoBean());
        }
        return  activityBeans;
    }
}
