/*
 * Builds the home screen: a banner carousel, a grid of tip entries, a list of themed activity
 * items and a tab strip whose pages are CommodityFragment instances, all under a collapsing app
 * bar with pull-to-refresh. reqData asks the presenter for banner, tabs, tips and home data, and
 * update routes each result by its string tag to the matching init method. The fields percentage
 * and pos are shared state: percentage, written by the app-bar offset listener, gates whether the
 * refresh gesture is allowed, and pos is the selected tab that onResume, reqData and the refresh
 * listener act on. initView must run before update, since it creates the tips adapter and the tab
 * list that update relies on.
 */
package com.nn.nnvideo.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.nn.nnvideo.MyApp;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.home.HomeAThemeAdapter;
import com.nn.nnvideo.adapter.home.NewHomeTipsAdapter;
import com.nn.nnvideo.base.BaseFragment;
import com.nn.nnvideo.bean.ActivityBean;
import com.nn.nnvideo.bean.CommodityTabBean;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.TipsDetailsBean;
import com.nn.nnvideo.bean.home.ActivityNewBean;
import com.nn.nnvideo.bean.home.HomeBean;
import com.nn.nnvideo.model.MainModel;
import com.nn.nnvideo.presenter.MainPresenter;
import com.nn.nnvideo.ui.fun.SearchCommodityActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.DouyinUtil;
import com.nn.nnvideo.util.SDJumpUtil;
import com.nn.nnvideo.widget.MyListView;
import com.nn.nnvideo.widget.banner.ShareCardItem;
import com.nn.nnvideo.widget.banner.ShareCardView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends BaseFragment<MainPresenter> {
    @BindView(R.id.home_banner)
    ShareCardView home_banner;
    @BindView(R.id.recy_tips)
    RecyclerView recy_tips;
    @BindView(R.id.appbar_todaysale)
    AppBarLayout appbar_todaysale;
    @BindView(R.id.tab_home)
    MagicIndicator tab_home;
    @BindView(R.id.n_view_pager)
    NoScrollViewPager n_view_pager;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.home_atheme)
    MyListView home_atheme;
    /**
     * Collapse fraction of the app bar, from 0 when fully expanded to 1 when fully collapsed;
     * refresh is only enabled while it is exactly 0.
     */
    private float percentage;
    private NewHomeTipsAdapter tipsAdapter;
    private List<TipsDetailsBean> tipsData;
    /**
     * Tab pages, built once by initTabFragment; null or empty means the tabs are not set up yet,
     * and every access to a page checks this first.
     */
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private FragmentManager fragmentManager;
    private List<CommodityTabBean> commodityTabBeans;
    /**
     * Index of the selected tab page, updated in onPageSelected, so reloads and refresh act on the
     * visible page only.
     */
    private int pos = 0;
    private HomeAThemeAdapter homeAThemeAdapter;

    @Override
    public void initFragmentTitle() {

    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView, so refreshMine only receives events while
        // the view exists.
        EventBus.getDefault().register(this);
        initSwipeRefresh();
        // Banner height keeps a 345:154 aspect over the screen width minus 15dp padding on each
        // side; e.g. width 1080px at density 3 (15dp = 45px) gives (1080 - 90) * 154 / 345 =
        // 441.9, truncated to 441px.
        int bannerHeight = (int) ((BaseLangUtil.getDisplayWidth(activity) - (int) activity.getResources().getDimension(R.dimen.design_15dp) * 2) * 154d / 345);
        LinearLayout.LayoutParams bar_LP = (LinearLayout.LayoutParams) rl_banner.getLayoutParams();
        bar_LP.width = BaseLangUtil.getDisplayWidth(getActivity());
        bar_LP.height = bannerHeight;
        rl_banner.setLayoutParams(bar_LP);
        RelativeLayout.LayoutParams cardlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        home_banner.setLayoutParams(cardlp);


        // verticalOffset runs from 0 (expanded) down to minus the total scroll range, so e.g.
        // offset -300 with range 600 gives percentage 0.5, which disables refresh; only the fully
        // expanded bar re-enables it and clears any spinner.
        appbar_todaysale.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int allRange = appBarLayout.getTotalScrollRange();
                percentage = Math.abs((float) verticalOffset) / (float) allRange;
                if (percentage == 0f) {
                    srl_home.setEnabled(true);
                    srl_home.setRefreshing(false);
                } else {
                    srl_home.setEnabled(false);
                }
                if (getActivity() == null) {
                    return;
                } else if (!isAdded()) {
                }
            }
        });
        // Posted so the drag callback is set after layout; returning true lets the app bar be
        // dragged by touches on the bar itself.
        appbar_todaysale.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar_todaysale.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });

            }
        });
        tipsData = new ArrayList<>();
        tipsAdapter = new NewHomeTipsAdapter(getActivity(), tipsData);
        // Starts at 5 columns; update switches the column count once the real tip count is known.
        recy_tips.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recy_tips.setAdapter(tipsAdapter);


        // Created empty here so refreshMine can call size() before any tab data has arrived.
        commodityTabBeans = new ArrayList<>();

    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, (BaseLangActivity) activity, MainModel.class);
    }

    @Override
    public void initData() {
        reqData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_home;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A one-shot flag: it triggers a full reload and is reset, so the next resume does not
        // reload again.
        if (MyApp.isPaySuccess) {
            reqData();
            MyApp.isPaySuccess = false;
        }
        // Lets the visible tab page refresh its own content every time the fragment returns to the
        // foreground.
        if (fragments != null && fragments.size() > 0) {
            ((CommodityFragment) fragments.get(pos)).notifyData();
        }
    }

    /**
     * Single callback for every presenter result; arg is the request tag, and the refresh spinner
     * is stopped for any tag, including ones not matched below.
     */
    @Override
    public void update(Observable o, Object arg) {
        srl_home.setRefreshing(false);
        if ("reqCommodityTab".equals(arg)) {
            commodityTabBeans = presenter.model.getCommodityTabBeans();
            initTabFragment(commodityTabBeans);
        } else if ("reqNewHomeBanner".equals(arg)) {
            initBanner(presenter.model.getBannerList());
        } else if ("reqTips".equals(arg)) {
            tipsData = presenter.model.getTipsDetailsBeans();

            // Column count by tip count: up to 4 items fit one row of 4; exactly 8 gives two full
            // rows of 4; anything else uses 5, e.g. 10 items become two rows of 5.
            if (tipsData.size() <= 4) {
                recy_tips.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else if (tipsData.size() == 8) {
                recy_tips.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                recy_tips.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            }
            // Only the first tip's styling is used for the whole grid; if both a colour and an
            // image are present, the image is applied last and replaces the colour.
            if (tipsData.size() > 0) {
                if (!BBCUtil.isEmpty(tipsData.get(0).getBgColor())) {
                    recy_tips.setBackgroundColor(Color.parseColor(tipsData.get(0).getBgColor()));
                }
                if (!BBCUtil.isEmpty(tipsData.get(0).getBgImgurl())) {
                    Bitmap bitmap = BBCUtil.stringtoBitmap(tipsData.get(0).getBgImgurl());
                    Drawable bgimg = new BitmapDrawable(bitmap);
                    recy_tips.setBackgroundDrawable(bgimg);
                }
            }
            tipsAdapter.setData(tipsData);
            tipsAdapter.notifyDataSetChanged();
        } else if ("req7qb".equals(arg)) {
            // A null home bean leaves the themed list as it was instead of hiding it.
            HomeBean homeBean = presenter.model.getHomeBean();
            if (homeBean == null) {
                return;
            }
            initTagram(homeBean.getNavigationAfterTmeme());
        } else if ("reqby".equals(arg)) {
            if (DouyinUtil.checkAppInstalled(activity, "com.ss.android.ugc.aweme")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(presenter.model.getDouKlBean().getDeep_link()));
                activity.startActivity(intent);
            } else {
                BBCUtil.copy(presenter.model.getDouKlBean().getShare_command(), activity);
                ToastUtil.show(activity, "复制口令成功,请至抖音App打开");
                ToastUtil.show(activity, "未安装抖音");
            }
        }
    }

    /**
     * Builds the tab pages and the tab strip from the tab list; a null or empty list returns
     * early, and once pages exist later tab responses are ignored, so the first tab set stays for
     * the life of the view.
     */
    private void initTabFragment(List<CommodityTabBean> commodityTabBeans) {
        if (commodityTabBeans == null) {
            return;
        }
        if (commodityTabBeans.size() == 0) {
            return;
        }
        if (fragments != null && fragments.size() > 0) {

        } else {
            fragmentManager = getChildFragmentManager();
            fragments = new ArrayList<>();
            for (int i = 0; i < commodityTabBeans.size(); i++) {
                CommodityTabBean commodityTabBean = commodityTabBeans.get(i);
                // Each page is told its category through the "category_id" argument.
                CommodityFragment mCommodityFragment = new CommodityFragment();
                Bundle bundle = new Bundle();
                bundle.putString("category_id", commodityTabBean.getCategory_id());
                mCommodityFragment.setArguments(bundle);
                fragments.add(mCommodityFragment);
            }
            fragmentAdapter = new FragmentAdapter(fragmentManager, fragments);
            n_view_pager.setAdapter(fragmentAdapter);
            CommonNavigator commonNavigator = new CommonNavigator(activity);
            // Non-adjust mode lets the titles keep their own width and scroll horizontally instead
            // of being stretched to fill the strip.
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return commodityTabBeans.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    commonPagerTitleView.setContentView(R.layout.tab_item);
                    TextView tv_item = (TextView) commonPagerTitleView.findViewById(R.id.tv_item);
                    tv_item.setText(commodityTabBeans.get(index).getName());
                    tv_item.setTextSize(16);
                    // Selected titles switch to white text on the pink background, and deselected
                    // ones to grey text on the grey background; the enter and leave callbacks stay
                    // empty, so there is no animated transition.
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override
                        public void onSelected(int index, int totalCount) {
                            tv_item.setTextColor(activity.getResources().getColor(R.color.white));
                            tv_item.setBackgroundResource(R.drawable.pink_solid15_back);
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {
                            tv_item.setTextColor(activity.getResources().getColor(R.color.grey8a));
                            tv_item.setBackgroundResource(R.drawable.greyef_solid15_back);
                        }

                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                        }
                    });
                    commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a title is the way pages are changed here, since the pager
                            // is put into no-scroll mode below.
                            n_view_pager.setCurrentItem(index);
                        }
                    });
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineWidth(BBCUtil.dipToPixel(R.dimen.design_10dp));
                    indicator.setLineHeight(BBCUtil.dipToPixel(R.dimen.design_0dp));
                    indicator.setRoundRadius(BBCUtil.dipToPixel(R.dimen.design_3dp));
                    indicator.setColors(Color.parseColor("#F27990"));
                    return indicator;
                }
            });
            n_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting a page records it as current and asks it to load.
                    pos = position;
                    ((CommodityFragment) fragments.get(pos)).loadData(false);
                }

                // Stops the outer refresh gesture while the pager is moving; it is re-enabled only
                // once the pager is idle and the app bar is fully expanded.
                @Override
                public void onPageScrollStateChanged(int state) {
                    // state==0的时刻,表示页面已经定下来了
                    srl_home.setEnabled(state == 0 && percentage == 0f);
                }
            });
            n_view_pager.setNoScroll(true);
            tab_home.setNavigator(commonNavigator);
            // The limit equals the page count, so every tab page stays in memory once created.
            n_view_pager.setOffscreenPageLimit(fragments.size());
            // Links the indicator to the pager so title selection follows page changes.
            ViewPagerHelper.bind(tab_home, n_view_pager);
            ((CommodityFragment) fragments.get(0)).loadData(false);
        }
    }


    /**
     * Fires four presenter requests whose results come back through update under matching tags;
     * the current tab page is reloaded directly because the tab response does not rebuild existing
     * pages.
     */
    public void reqData() {
        presenter.reqNewHomeBanner();
        presenter.reqCommodityTab();
        presenter.reqTips();
        presenter.req7qb();
        if (fragments != null && fragments.size() > 0) {
            ((CommodityFragment) fragments.get(pos)).loadData(false);
        }
    }

    private void initSwipeRefresh() {
        srl_home.setColorSchemeResources(R.color.colorMainPink);
        // A pull reloads everything, and the visible tab page also gets onClickTop after reqData
        // has already asked it to load.
        srl_home.setOnRefreshListener(() -> {
            reqData();
            if (fragments != null && fragments.size() > 0) {
                ((CommodityFragment) fragments.get(pos)).onClickTop();
            }
        });

        // Same drag callback as the one posted in initView, here set as soon as the swipe refresh
        // is configured.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar_todaysale.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Shows the themed list only when there are items; the list height is recomputed from its
     * children so it can sit inside the scrolling layout.
     */
    public void initTagram(List<ActivityNewBean> beanList) {
        if (beanList != null && beanList.size() > 0) {
            home_atheme.setVisibility(View.VISIBLE);
            homeAThemeAdapter = new HomeAThemeAdapter(getActivity(), beanList);
            home_atheme.setAdapter(homeAThemeAdapter);
            BBCUtil.setListViewHeightBasedOnChildren(home_atheme);
            homeAThemeAdapter.setOnItemClickTypeListener(new HomeAThemeAdapter.OnItemClickTypeListener() {
                @Override
                public void onItemTypeClick(int position) {
                    presenter.reqby(position);
                }
            });
        } else {
            home_atheme.setVisibility(View.GONE);
        }
    }

    private void initBanner(List<ActivityBean> beans) {
        if (beans != null && beans.size() > 0) {
            // A single banner item has nothing to page through, so its indicator is hidden.
            if (beans.size() == 1) {
                home_banner.hideIndicator();
            }
            rl_banner.setVisibility(View.VISIBLE);
            ShareCardItem shareCardItem = new ShareCardItem();
            shareCardItem.setDataList(beans);
            home_banner.setCardData(shareCardItem);
            home_banner.setOnItemClickL(new ShareCardView.OnItemClickL() {

                @Override
                public void onItemClick(Object data, int position) {
                    ActivityBean record = (ActivityBean) data;
                    // Each click hands the item's adrUrl to the app's jump helper, which decides
                    // the destination.
                    if (record != null) {
                        SDJumpUtil.goWhere(activity, record.getAdrUrl());
                    }
                }
            });
            home_banner.setBannerScrollStateI(new ShareCardView.BannerScrollStateI() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    srl_home.setEnabled(state == 0 && percentage == 0f);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void changeView(int position) {

                }
            });

            home_banner.hiddeProgressBar();
        } else {
            rl_banner.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_search_layout)
    public void onClickSearch() {
        ActivityUtil.getInstance().start(getActivity(), new Intent(getActivity(), SearchCommodityActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(EventBusBean eventBusBean) {
        // Event type 5 reloads the screen and returns to the first tab when tabs exist.
        if (eventBusBean.getType() == 5) {
            reqData();
            if (commodityTabBeans.size() > 0) {
                n_view_pager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 73 with a successful result reloads the data; other results are
        // ignored here.
        if (requestCode == 73 && resultCode == Activity.RESULT_OK) {
            reqData();
        }
    }
}
