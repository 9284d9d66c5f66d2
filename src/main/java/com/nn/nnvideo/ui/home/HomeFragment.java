/*
 * Drives the home screen: a swipe-to-refresh layout over a collapsing app bar that holds a sized
 * banner, tag tabs backed by a pager of HomeVideoFragment pages, and function buttons shown in one
 * of two layouts. initData calls reqData, which tells already-built tab pages to reload over
 * EventBus and asks MainPresenter for the banner, the tabs and the button style. Each answer comes
 * back through update, keyed by the request name, which stops the refresh spinner and builds the
 * matching part. Tabs and pager are built once, on the first non-empty tab answer. Pull-to-refresh
 * is on only while the app bar is fully expanded and neither the tab pager nor the banner is
 * mid-swipe, judged through the shared percentage field.
 */
package com.nn.nnvideo.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.adapter.FragmentAdapter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseFragment;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.model.MainModel;
import com.nn.nnvideo.presenter.MainPresenter;
import com.nn.nnvideo.ui.fun.VideoChooiceActivity;
import com.nn.nnvideo.ui.fun.WaterMarkActivity;
import com.nn.nnvideo.ui.login.NewLoginActivity;
import com.nn.nnvideo.ui.search.SearchActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.SDJumpUtil;
import com.nn.nnvideo.util.http.ApiUtil;
import com.nn.nnvideo.widget.ScaleTransitionPagerTitleViewNew;
import com.nn.nnvideo.widget.banner.ShareCardItem;
import com.nn.nnvideo.widget.banner.ShareCardView;
import com.nn.rdtdvideo.RdtdVideoUtil;
import com.vesdk.publik.widgets.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 首页
 */
public class HomeFragment extends BaseFragment<MainPresenter> {
    @BindView(R.id.appbar_todaysale)
    AppBarLayout appbar_todaysale;

    //swipeRefresh
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.vp_video_content)
    NoScrollViewPager vp_video_content;
    @BindView(R.id.mi_video_magic)
    MagicIndicator mi_video_magic;
    @BindView(R.id.home_banner)

    ShareCardView home_banner;
    /**
     * Null until the first non-empty tab answer; once filled it both blocks rebuilding the tabs
     * and lets refreshFragment post reload events.
     */
    private ArrayList<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;
    private FragmentManager fragmentManager;

    @BindView(R.id.rl_set)
    RelativeLayout rl_set;
    @BindView(R.id.li_set)
    LinearLayout li_set;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void initFragmentTitle() {
        initTitleBar(false, "剪辑");
    }

    @Override
    public void initView() {
        initSwipeRefresh();
        // Banner width is the display width minus a 15dp margin on each side, scaled to a 345:154
        // ratio, plus one more 15dp; e.g. display 1080px with 15dp = 45px gives (1080 - 90) * 154
        // / 345 = 441 (truncated), then 441 + 45 = 486px.
        int bannerHeight = (int) ((BaseLangUtil.getDisplayWidth(activity) - (int) activity.getResources().getDimension(R.dimen.design_15dp) * 2)
                * 154.0 / 345.0) + (int) activity.getResources().getDimension(R.dimen.design_15dp);

        // The cast requires rl_banner to sit in a LinearLayout; it spans the full display width
        // and takes bannerHeight so the card keeps its ratio.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_banner.getLayoutParams();
        params.width = BaseLangUtil.getDisplayWidth(getActivity());
        params.height = bannerHeight;
        rl_banner.setLayoutParams(params);

        // The banner view fills rl_banner's width and matches its height.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        home_banner.setLayoutParams(params1);
        appbar_todaysale.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // 0 when the bar is fully expanded and 1 when fully collapsed; e.g. offset -150
                // with a range of 300 gives 0.5, which turns refresh off.
                percentage = (float) Math.abs(verticalOffset) / (float) totalScrollRange;


                // Refresh is allowed only at full expansion, so a downward drag while the bar is
                // partly collapsed moves the bar instead of refreshing.
                if (percentage == 0) {
                    srl_home.setEnabled(true);
                } else {
                    srl_home.setEnabled(false);
                }

                if (getActivity() == null) {
                    return;
                }

                if (!isAdded()) {
                    return;
                }
            }
        });
        //允许AppBarLayout拖动
        appbar_todaysale.post(new Runnable() {
            @Override
            public void run() {
                // Queued with post, so it runs after initView returns; it sets the same
                // always-true drag callback as initSwipeRefresh, letting the user drag the app bar
                // itself and not only through the scrolling content.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar_todaysale.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });

    }

    /**
     * Written by the app bar offset listener and read by the tab pager and banner scroll
     * listeners; it starts at 0, so refresh is allowed before any offset event.
     */
    private float percentage;

    @Override
    public void initPresenter() {
        // The host activity is cast to BaseLangActivity, so this fragment must be hosted by one.
        presenter = new MainPresenter(this, (BaseLangActivity) activity, MainModel.class);
    }

    @Override
    public void initData() {
        reqData();
    }

    /**
     * Runs on first load and on every pull-to-refresh; the three requests are independent and each
     * result is handled by its own branch in update.
     */
    public void reqData() {
        refreshFragment();

        presenter.reqHomeBanner();//首页banner
        presenter.reqHomeTab();
        presenter.reqThreeBotton();

    }

    /**
     * Does nothing until the tab pages exist; after that an EventBusBean of type 0 makes each
     * subscribed HomeVideoFragment reload without load-more.
     */
    public void refreshFragment() {
        if (fragmentList == null) {
            return;
        }

        if (fragmentList.size() == 0) {
            return;
        }

        EventBus.getDefault().post(new EventBusBean(0));
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any answer stops the spinner, even one that carries no usable data.
        srl_home.setRefreshing(false);

        if ("reqHomeBanner".equals(arg)) {//首页banner
            List<ActivityBean> bannerList = presenter.model.getBannerList();
            initBanner(bannerList);
        } else if ("reqHomeTab".equals(arg)) {//首页主题标签
            // Only the first element's theme tags become tabs; a null or empty list leaves any
            // existing tabs as they are.
            List<ActivityBean> bannerList = presenter.model.getHomeTagList();
            if (bannerList == null) {
                return;
            }

            if (bannerList.size() == 0) {
                return;
            }
            initTabFragment(bannerList.get(0).getThemeTags());
        } else if ("reqThreeBotton".equals(arg)) {//功能导航按钮展示样式
            String materiClipButton = presenter.model.getMateriClipButton();
            // The value "1" shows the rl_set button layout and hides li_set; any other value shows
            // li_set instead.
            if (materiClipButton.equals("1")) {
                rl_set.setVisibility(View.VISIBLE);
                li_set.setVisibility(View.GONE);
            } else {
                li_set.setVisibility(View.VISIBLE);
                rl_set.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.rl_sc})
    public void clickSc() {
        // Order matters: a logged-out user is sent to login before the storage permission is
        // checked, and the editor opens only when both checks pass.
        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(activity, NewLoginActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
            return;
        }
        if (!BBCUtil.checkStoragePer(getActivity())) {//检测存储权限
            ToastUtil.show(getActivity(), "请开启文件访问权限");
            return;
        }
        RdtdVideoUtil.jumpYjcpVideo(getContext(), 3, ApiUtil.HOST);
    }

    @OnClick({R.id.ll_search_layout})
    public void clickSearchLayout() {
        // Search opens without a login check, unlike the other buttons.
        Intent intent = new Intent(activity, SearchActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }


    @OnClick({R.id.ll_water_cancel, R.id.ll_water_cancel1})
    public void clickCancelWater() {
        // Same login gate as clickSc; this handler serves both ll_water_cancel and
        // ll_water_cancel1.
        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(activity, NewLoginActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
            return;
        }
        Intent intent = new Intent(activity, WaterMarkActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }


    @OnClick({R.id.ll_quick_video, R.id.ll_quick_video1})
    public void clickQuickVideo() {
        // Login gate again; serves both ll_quick_video and ll_quick_video1.
        if (!BBCUtil.isLogin()) {
            Intent intent = new Intent(activity, NewLoginActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
            return;
        }
        Intent intent = new Intent(activity, VideoChooiceActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    /**
     * Builds one HomeVideoFragment per tag and passes the tag id as "codeType", which the page
     * sends as its "tagId" filter. Null or empty input is skipped, and it returns early once tabs
     * exist, so later tab answers with other tags are not applied.
     */
    private void initTabFragment(List<ActivityBean.HomeTabBean> parCodeBeanList1) {
        if (parCodeBeanList1 == null) {
            return;
        }

        if (parCodeBeanList1.size() == 0) {
            return;
        }

        if (fragmentList != null && fragmentList.size() > 0) {
            return;
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        fragmentManager = getChildFragmentManager();
        fragmentList = new ArrayList<>();
        for (int i = 0; i < parCodeBeanList1.size(); i++) {
            ActivityBean.HomeTabBean homeTabBean = parCodeBeanList1.get(i);
            HomeVideoFragment videoFragment = new HomeVideoFragment();
            Bundle args = new Bundle();
            args.putString("codeType", homeTabBean.getId());
            videoFragment.setArguments(args);
            fragmentList.add(videoFragment);
        }

        fragmentAdapter = new FragmentAdapter(fragmentManager, fragmentList);
        vp_video_content.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(false);
        // Titles and pages come from the same list, so title index i always matches pager page i.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return parCodeBeanList1.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleViewNew stpt_view = new ScaleTransitionPagerTitleViewNew(context);
                stpt_view.setText(parCodeBeanList1.get(index).getTagName());
                stpt_view.setNormalColor(Color.parseColor("#1a1a1a"));
                stpt_view.setSelectedColor(Color.parseColor("#F27990"));
                stpt_view.setTextSize(16);
                stpt_view.setMinScale(0.88f);
                stpt_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the page with that index.
                        vp_video_content.setCurrentItem(index);
                    }
                });
                return stpt_view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(BBCUtil.dipToPixel(R.dimen.design_10dp));
                indicator.setLineHeight(BBCUtil.dipToPixel(R.dimen.design_3dp));
                indicator.setRoundRadius(BBCUtil.dipToPixel(R.dimen.design_3dp));
                indicator.setColors(Color.parseColor("#F27990"));
                return indicator;
            }
        });
        vp_video_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state: refresh is allowed only when the pager is
                // still and the app bar is fully expanded, so a sideways swipe between tabs cannot
                // start a refresh.
                srl_home.setEnabled(state == 0 && percentage == 0);
            }
        });
        mi_video_magic.setNavigator(commonNavigator);
        // Keeps every tab page instantiated, so each page's view stays alive and subscribed to the
        // refresh event.
        vp_video_content.setOffscreenPageLimit(fragmentList.size());
        // Lets the user swipe between tab pages, not only tap titles.
        vp_video_content.setNoScroll(false);
        // Makes the indicator follow the pager's scroll and selection.
        ViewPagerHelper.bind(mi_video_magic, vp_video_content);
    }

    private void initBanner(List<ActivityBean> bannerList) {
        // Null or empty hides the whole banner area; otherwise it is shown again, since an earlier
        // refresh may have hidden it.
        if (bannerList == null || bannerList.size() <= 0) {
            rl_banner.setVisibility(View.GONE);
            return;

        } else {
            rl_banner.setVisibility(View.VISIBLE);
        }
        ShareCardItem shareCardItem = new ShareCardItem();
        shareCardItem.setDataList(bannerList);
        home_banner.setCardData(shareCardItem);
        home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {
            @Override
            public void onItemClick(Object object, int position) {
                // Each item is cast to ActivityBean and its adrUrl is handed to
                // SDJumpUtil.goWhere, which picks the destination.
                ActivityBean activityBean = (ActivityBean) object;
                if (activityBean != null) {
                    SDJumpUtil.goWhere(activity, activityBean.getAdrUrl());
                }
            }
        });
        home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Same rule as the tab pager: refresh only while the banner is idle and the app
                // bar is fully expanded.
                srl_home.setEnabled(state == 0 && percentage == 0);
            }

            @Override
            public void changeView(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        home_banner.hiddeProgressBar();

    }


    private void initSwipeRefresh() {
        srl_home.setColorSchemeResources(R.color.colorMainPink);
        // Pulling calls reqData, which re-requests all three home sections and reloads the tab
        // pages.
        srl_home.setOnRefreshListener(() -> reqData());

        // The cast requires appbar_todaysale to be a direct child of a CoordinatorLayout whose
        // behavior is an AppBarLayout.Behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar_todaysale.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Builds five ActivityBean entries that share one fixed image and jump URL; it touches neither
     * the presenter nor any view.
     */
    public List<ActivityBean> getBannerList() {
        List<ActivityBean> bannerList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ActivityBean activityBean = new ActivityBean();
            activityBean.setAdrUrl("https://image.shop.example/sd/bannerImg/4562112666847184.jpg");
            activityBean.setImgUrl("https://image.shop.example/sd/bannerImg/4562112666847184.jpg");
            bannerList.add(activityBean);
        }
        return bannerList;
    }
}
