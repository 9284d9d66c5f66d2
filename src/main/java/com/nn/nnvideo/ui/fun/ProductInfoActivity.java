/*
 * Product detail screen for the item id passed as "itemid". Each `onResume` requests the details
 * again, and `update` dispatches on the request name. "reqProductDetails" either shows a sold-out
 * message or fills the shop, price, commission and image views and rebuilds the banner.
 * "reqPossWord" caches the share password and deeplink, then finishes whichever copy, open or
 * share action `flag` records as pending. The three action buttons use the cached values when they
 * exist and otherwise fetch them first.
 */
package com.nn.nnvideo.ui.fun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.ImgsBean;
import com.nn.nnvideo.bean.ProductBean;
import com.nn.nnvideo.bean.ShareBean;
import com.nn.nnvideo.model.ProductModel;
import com.nn.nnvideo.presenter.ProductPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.DouyinUtil;
import com.nn.nnvideo.widget.banner.ProductSimpleImageBanner;
import com.nn.nnvideo.widget.dialog.CommonShareDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 商品详情
 */
public class ProductInfoActivity extends BaseActivity<ProductPresenter> {


    /**
     * Bound views from `activity_product_info`. Several are reused between the sold-out state and
     * the normal state.
     */
    @BindView(R.id.tv_price)
     TextView tv_price;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.ll_twxq_images)
    LinearLayout ll_twxq_images;
    @BindView(R.id.tv_ty)
    TextView tv_ty;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.tv_kb)
    TextView tv_kb;
    @BindView(R.id.rl_fg)
    RelativeLayout rl_fg;
    @BindView(R.id.tv_yj)
    TextView tv_yj;

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    @BindView(R.id.sib)
    ProductSimpleImageBanner sibSimpleUsage;
    @BindView(R.id.tv_banner_index)
    TextView tvIndex;
    @BindView(R.id.tv_banner_length)
    TextView tvLength;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.ll_banner_switch)
    LinearLayout ll_banner_switch;

    @BindView(R.id.tv_product_name)
    android.widget.TextView tv_product_name;
    @BindView(R.id.rl_details)
    android.widget.RelativeLayout rl_details;
    @BindView(R.id.tv_sell_count)
    TextView tv_sell_count;

    @BindView(R.id.tv_git_price)
    TextView tv_git_price;
    @BindView(R.id.tv_share_price)
    TextView tv_share_price;

    /**
     * Kept as an Activity reference for the toast, clipboard and start-activity calls.
     */
    private Activity activity;
    private String itemid = "";
    private ProductBean productBean;

    //轮播图
    private int currentP;
    private boolean canJump;
    private boolean canLeft;
    private boolean hasVideo;
    private boolean clickVideo;
    /**
     * Stops `initBanner`, which runs on every details reply, from adding a second page listener.
     */
    private boolean pageListenerAdded;

    /**
     * The banner source. It holds up to five images followed by one empty ImgsBean, so
     * `list.size() - 2` is the index of the last real image.
     */
    private List<ImgsBean> list = new ArrayList<>();

    /**
     * Cached values from "reqPossWord". They stay empty until the first reply and are never reset
     * to empty afterwards.
     */
    private String dy_deeplink = "";
    private String dy_password = "";

    private int flag = 1;//1复制  2去抖音  3立即分享

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_info;
    }

    @Override
    public void initView() {
        setStatusBar(1,R.color.white);
        // Starts with a full cover, `rl_fg`, over the content. `update` hides it on the first
        // reply of any kind.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("商品已下架");
        iv_no_data.setImageResource(R.mipmap.no_order);
        rl_fg.setVisibility(View.VISIBLE);
        activity = this;
        itemid = getIntent().getStringExtra("itemid");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        presenter = new ProductPresenter(this, ProductModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is repeated on every resume, so returning to the screen refreshes the data.
        showWaitDialog();
        presenter.reqProductDetails(itemid);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The wait dialog and cover are removed before the branch check, for every reply.
        dismissWaitDialog();
        rl_fg.setVisibility(View.GONE);
        //商品详情
        if ("reqProductDetails".equals(arg)) {
            productBean = presenter.model.getProductBean();
            // A value of 1 means no product to show: the server's message is displayed instead of
            // the details.
            if(productBean.getIsHaveValue() == 1){
                rl_nodata.setVisibility(View.VISIBLE);
                tv_no_data.setText(productBean.getShowMsg());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_no_data.getLayoutParams();
                // The message is as wide as the screen minus 15dp on each side. For example, a
                // 1080 px display with the dimension resolving to 45 px gives 990 px.
                params.width = BaseLangUtil.getDisplayWidth(this) - (int) activity.getResources().getDimension(R.dimen.design_15dp)*2;
                tv_no_data.setLayoutParams(params);
            }else {
                rl_nodata.setVisibility(View.GONE);
                tv_shop_name.setText(productBean.getShop_name());
                // The score line is built only when the total score object exists. Its product,
                // logistics, service and shop parts are then read without null checks.
                if(productBean.getShop_total_score() != null) {
                    tv_ty.setText(productBean.getShop_total_score().getProduct_score().getText() + productBean.getShop_total_score().getProduct_score().getScore() + "  " + productBean.getShop_total_score().getLogistics_score().getText() + productBean.getShop_total_score().getLogistics_score().getScore() + "  " + productBean.getShop_total_score().getService_score().getText() + productBean.getShop_total_score().getService_score().getScore() + "  ");
                    shop_name.setText(productBean.getShop_total_score().getShop_score().getText());
                    tv_kb.setText("" + productBean.getShop_total_score().getShop_score().getScore());
                }
                tv_price.setText("" + productBean.getEnd_price());
                // With a commission value, the commission label shows and both action buttons
                // include the amount. Without one, the label hides and the buttons show plain
                // text.
                if(!BBCUtil.isEmpty(productBean.getDymoney())) {
                    tv_yj.setVisibility(View.VISIBLE);
                    tv_yj.setText("预估佣金 ¥"+productBean.getDymoney());
                    tv_share_price.setText("分享赚￥"+productBean.getDymoney());
                    tv_git_price.setText("下单返￥"+productBean.getDymoney());
                }else  {
                    tv_yj.setVisibility(View.GONE);
                    tv_share_price.setText("分享");
                    tv_git_price.setText("下单");
                }
                tv_product_name.setText(productBean.getProduct_title());
                tv_sell_count.setText(BBCUtil.getNumWanStr(productBean.getSales())+"已购买");

                // The detail images use a local list, separate from the banner field `list`, and
                // are added to `ll_twxq_images` by BBCUtil.
                if ((productBean.getDouyin_images()!=null)&&(productBean.getDouyin_images().size()>0)){
                    ll_twxq_images.setVisibility(View.VISIBLE);
                    rl_details.setVisibility(View.VISIBLE);
                    List<ImgsBean> list = new ArrayList<>();
                    for (int i = 0; i < productBean.getDouyin_images().size(); i++) {
                        ImgsBean imgsBean = new ImgsBean();
                        imgsBean.setImgUrl(productBean.getDouyin_images().get(i));
                        list.add(imgsBean);
                    }
                    List<ImageView> imageViews = BBCUtil.addImages(this, list, ll_twxq_images);
                    if (imageViews.size()>0){
                        for (ImageView imageView : imageViews) {
                            // Returning false leaves the long press unconsumed.
                            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    return false;
                                }
                            });
                        }
                    }
                }else {
                    ll_twxq_images.setVisibility(View.GONE);
                    rl_details.setVisibility(View.GONE);
                }

                initBanner();
            }
        }else if ("reqPossWord".equals(arg)){
            // Empty values in the reply do not overwrite values already cached.
            if(!BBCUtil.isEmpty(presenter.model.getDy_password())) {
                dy_password = presenter.model.getDy_password();
            }
            if(!BBCUtil.isEmpty(presenter.model.getDy_deeplink())) {
                dy_deeplink = presenter.model.getDy_deeplink();
            }
            // Each pending action runs only if the value it needs arrived. `flag` keeps whatever
            // the last button set.
            if(flag==1&&!BBCUtil.isEmpty(dy_password)){
                BBCUtil.copy(dy_password,activity);
                ToastUtil.show(activity,"已复制至剪切板");
            }
            if(flag == 2&&!BBCUtil.isEmpty(dy_deeplink)){
                openDouyin();
            }
            if(!BBCUtil.isEmpty(dy_password)&&flag == 3){
                shareKL();
            }
        }
    }
    @OnClick({R.id.iv_back})
    public void onClickBack() {
       setResult(Activity.RESULT_OK);
       finish();
    }


    /**轮播图*/
    private void initBanner() {
        //动态设置宽高
        int width = BBCUtil.getDisplayWidth(activity);
        // Height equals width, so the banner is square, for example 1080 by 1080 px.
        int height = (width * 375) / 375;
        List<String> images = presenter.model.getProductBean().getDouyin_images();
        // A null image list is replaced with an empty one so later reads of the product's images
        // do not meet null.
        if (images == null || presenter.model.getProductBean().getDouyin_images().size() == 0) {
            ll_indicator.setVisibility(View.GONE);
            ll_banner_switch.setVisibility(View.GONE);
            hasVideo = false;
            if (presenter.model.getProductBean().getDouyin_images() == null){
                presenter.model.getProductBean().setDouyin_images(new ArrayList<String>());
            }
        } else {
                ll_indicator.setVisibility(View.VISIBLE);
                // Both branches leave `hasVideo` false, so the listener below takes its
                // picture-only path.
                hasVideo = false;
                ll_banner_switch.setVisibility(View.GONE);
        }
        if ((productBean.getDouyin_images()!=null)&&(productBean.getDouyin_images().size()>0)) {
            sibSimpleUsage.setIndicatorShow(false);
            sibSimpleUsage.setIndicatorSelectColor(activity.getResources().getColor(R.color.colorRedMain));
            sibSimpleUsage.setIndicatorUnselectColor(activity.getResources().getColor(R.color.colorBlackText2));
            sibSimpleUsage.setAutoScrollEnable(false);
            if (!pageListenerAdded) {
            pageListenerAdded = true;
            sibSimpleUsage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    clickVideo = false;
                    // On the last real image, an offset past 0.25 sets `canJump` and `canLeft`
                    // becomes false. Anywhere else, `canLeft` is true.
                    if ((i == list.size() - 2)) {
                        if (v > 0.25) {
                            canJump = true;
                        } else if (v <= 0.35 && v > 0) {
                            canJump = false;
                        }
                        canLeft = false;
                    } else {
                        canLeft = true;
                    }
                }

                @Override
                public void onPageSelected(int i) {
                    currentP = i;
                    if (i != 0) {
                        // Leaving the first page pauses the banner.
                        sibSimpleUsage.pause();
                    }
                    if (hasVideo) {
                        ll_banner_switch.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            ll_indicator.setVisibility(View.GONE);
                            checkVideo();
                        } else {
                            ll_indicator.setVisibility(View.VISIBLE);
                            tvIndex.setText(String.valueOf(i));
                            checkPicture();
                        }
                    } else {
                        ll_banner_switch.setVisibility(View.GONE);
                        // Page `i` is shown as `i + 1`, so the first page reads 1.
                        tvIndex.setText(String.valueOf(i + 1));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // When a swipe from the last real image settles, the pager is posted back to
                    // that image so the empty trailing page never stays on screen.
                    if (currentP == list.size() - 2 && !canLeft) {
                        if (state == ViewPager.SCROLL_STATE_SETTLING) {
                            if (!clickVideo) {
                                // Posting the reset lets the pager finish its current callback
                                // before the page changes back. `clickVideo` is only true when
                                // `checkVideo` ran, and any scroll clears it.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        sibSimpleUsage.getViewPager().setCurrentItem(list.size() - 2);
                                    }
                                });
                            }
                            canJump = false;
                        }
                    }
                }
            });
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            sibSimpleUsage.setLayoutParams(params);
            if ((productBean.getDouyin_images()!=null)&&(productBean.getDouyin_images().size()>0)) {
                // The list is cleared first because this method runs again on every details reply.
                list.clear();
                int count = 5;
                // The condition groups as `(hasVideo && size > 6) || size > 5`. With `hasVideo`
                // false it reduces to `size > 5`, which takes the first five images. For example,
                // eight images give five entries plus the empty one, and the length label reads 5.
                if (hasVideo && productBean.getDouyin_images().size() > 6 || productBean.getDouyin_images().size() > 5) {
                    tvLength.setText("5");
                    if (hasVideo) {
                        count = 6;
                    }
                    for (int i = 0; i < count; i++) {
                        ImgsBean imgsBean = new ImgsBean();
                        imgsBean.setImgUrl(productBean.getDouyin_images().get(i));
                        list.add(imgsBean);
                    }
                    ImgsBean imgsBean = new ImgsBean();
                    list.add(imgsBean);
                    sibSimpleUsage.setSource(list).startScroll();
                } else {
                    if (hasVideo) {
                        // With fewer than six images, all are used. For example, three images give
                        // a list of four and a length label of 3.
                        tvLength.setText(String.valueOf(presenter.model.getProductBean().getDouyin_images().size() - 1));
                    } else {
                        tvLength.setText(String.valueOf(presenter.model.getProductBean().getDouyin_images().size()));
                    }
                    for (int i = 0; i < productBean.getDouyin_images().size(); i++) {
                        ImgsBean imgsBean = new ImgsBean();
                        imgsBean.setImgUrl(productBean.getDouyin_images().get(i));
                        list.add(imgsBean);
                    }
                    ImgsBean imgsBean = new ImgsBean();
                    list.add(imgsBean);
                    sibSimpleUsage.setSource(list).startScroll();
                }
            }
        }
    }

    private void checkVideo() {
        // Marks that the video tab was chosen, so the settle handler skips its jump back. It also
        // styles the video tab as selected and the picture tab as unselected.
        clickVideo = true;
        tvVideo.setTextColor(getResources().getColor(R.color.white));
        tvPicture.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvVideo.setBackgroundResource(R.drawable.bg_rect_red_11dp);
        tvPicture.setBackgroundResource(R.drawable.bg_rect_white_red_stroke_11dp);
    }

    private void checkPicture() {
        tvPicture.setTextColor(getResources().getColor(R.color.white));
        tvVideo.setTextColor(getResources().getColor(R.color.colorBlackText));
        tvPicture.setBackgroundResource(R.drawable.bg_rect_red_11dp);
        tvVideo.setBackgroundResource(R.drawable.bg_rect_white_red_stroke_11dp);
    }

    @OnClick({R.id.tv_copy})
    public void onClickCopy(){
        // `flag` is set even when the cached password is used, so a later reply knows a copy is
        // the pending action.
        flag = 1;
        if (!BBCUtil.isEmpty(dy_password)) {
            BBCUtil.copy(dy_password,activity);
            ToastUtil.show(activity,"已复制至剪切板");
        }else {
            showWaitDialog();
            presenter.reqPossWord(itemid);
        }
    }

    @OnClick({R.id.rl_open_dy})
    public void onClickOpenDy(){
        // With a cached deeplink, the app opens at once and `flag` keeps its old value. Otherwise
        // the action is marked pending and the deeplink is fetched.
        if (!BBCUtil.isEmpty(dy_deeplink)) {
            openDouyin();
        }else {
            flag = 2;
            showWaitDialog();
            presenter.reqPossWord(itemid);
        }
    }
    private void openDouyin(){
        // Opens the deeplink only when the package is installed, in a new task. Otherwise it shows
        // a not-installed toast.
        if (DouyinUtil.checkAppInstalled(activity, "com.ss.android.ugc.aweme")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(dy_deeplink));
            activity.startActivity(intent);
        } else {
            ToastUtil.show(activity, "未安装抖音");
        }
    }

    @OnClick({R.id.tv_share})
    public void onClickShare(){
        // With no cached password, the share runs from `update` once the "reqPossWord" reply
        // brings one.
        flag = 3;
        if (!BBCUtil.isEmpty(dy_password)) {
            shareKL();
        }else {
            presenter.reqPossWord(itemid);
        }
    }
    private void shareKL(){
        ShareBean shareBean = new ShareBean();
        // The password is sent as the title of the share dialog.
        shareBean.setTitle(dy_password);
        new CommonShareDialog(this, shareBean , false,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the share SDK can finish flows started from the
        // share dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
