/*
 * Shows a two-tab pager for the live-broadcast controller: the first page is a
 * LiveBroadcastServiceFragment and the second a ClientControlFragment. initView sets the title bar
 * and status bar and calls initTabFragment, which makes the fragments, the pager adapter and a
 * MagicIndicator navigator whose titles and underline follow the pager. The screen opens on the
 * second tab. Activity results are passed on to the controller fragment through onScanResult, and
 * the presenter's update does nothing.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.finalteam.toolsfinal.adapter.FragmentAdapter;

import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.ScaleTransitionPagerTitleViewNew;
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

public class LiveBroadcastControllerActivity extends BaseActivity<SourceMaterialPresenter> {

    @BindView(R.id.n_view_pager)
    NoScrollViewPager n_view_pager;
    @BindView(R.id.tab_control)
    MagicIndicator tab_control;
    /**
     * Tab titles; their count sets the number of pages and title views, and their order matches
     * the fragments.
     */
    private String[] tabMenus = {"直播端", "控制器"};

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private FragmentAdapter fragmentAdapter;

    /**
     * Kept in a field so onActivityResult can reach this page; the first page is not kept.
     */
    private ClientControlFragment clientControlFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_live_broadcast_controller;
    }

    @Override
    public void initView() {
        initTitleBar(true, "直播控制器");
        setStatusBar(1, R.color.white);
        initTabFragment();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
        presenter = new SourceMaterialPresenter(this, SourceMaterialModel.class);
    }

    @Override
    public void update(Observable arg0, Object arg1) {

    }

    //初始化tab
    private void initTabFragment() {
        // Returns early once the fragments exist, so repeated calls don't make new pages or
        // navigators.
        if (fragments != null && fragments.size() > 0) {
            return;
        }
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        // Page index 0 gets the broadcast service fragment and index 1 the controller fragment;
        // more titles would get no page.
        for (int i = 0; i < tabMenus.length; i++) {
            if (i == 0) {
                LiveBroadcastServiceFragment liveStandFragment1 = new LiveBroadcastServiceFragment();
                fragments.add(liveStandFragment1);
            } else if (i == 1) {
                clientControlFragment = new ClientControlFragment();
                fragments.add(clientControlFragment);
            }
        }
        fragmentAdapter = new FragmentAdapter(fragmentManager, fragments);
        n_view_pager.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the titles keep their own widths instead of sharing the bar
        // equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabMenus.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // White normal text and pink selected text; min scale 1.0 keeps the selected and
                // unselected titles the same size.
                ScaleTransitionPagerTitleViewNew pagerTitleView = new ScaleTransitionPagerTitleViewNew(context);
                pagerTitleView.setText(tabMenus[index]);
                pagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                pagerTitleView.setSelectedColor(Color.parseColor("#F27990"));
                pagerTitleView.setTextSize(16);
                pagerTitleView.setMinScale(1.0f);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page, and ViewPagerHelper moves
                        // the indicator with it.
                        n_view_pager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY makes the underline the fixed width set here instead of the title's
                // width.
                linePagerIndicator.setLineWidth(BBCUtil.dipToPixel(R.dimen.design_10dp));//导航线的宽度
                linePagerIndicator.setLineHeight(BBCUtil.dipToPixel(R.dimen.design_3dp));//高度
                linePagerIndicator.setRoundRadius(BBCUtil.dipToPixel(R.dimen.design_3dp));//圆角半径
                linePagerIndicator.setColors(Color.parseColor("#F27990"));

                return linePagerIndicator;
            }
        });

        // A listener with empty callbacks; page changes have no effect here.
        n_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tab_control.setNavigator(commonNavigator);
        // The limit equals the page count, so both fragments stay alive when the user switches
        // tabs.
        n_view_pager.setOffscreenPageLimit(fragments.size());
        // Passing false allows swiping between the pages.
        n_view_pager.setNoScroll(false);
        ViewPagerHelper.bind(tab_control, n_view_pager);
        // Page 1 is the controller tab, so the screen opens there.
        n_view_pager.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come to this activity, so they are passed on to the controller fragment when it
        // exists.
        if (clientControlFragment != null) {
            // Forwarded through onScanResult so the fragment receives results delivered to
            // this activity.
            clientControlFragment.onScanResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
