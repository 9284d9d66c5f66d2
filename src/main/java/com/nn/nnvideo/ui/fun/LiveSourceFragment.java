/*
 * Builds the second-level category tabs of a live-material screen, one LiveSourceDetailsFragment
 * page per category. initView reads the arguments and initData asks the presenter for the
 * categories of parentId. The answer arrives in update, which builds the pages, the MagicIndicator
 * title strip and its bindings to the NoScrollViewPager. The selected page index lives in the
 * field position and is also pushed to the host SourceMaterialActivity as the current category id.
 * reqChildData, EditChildJump and setAdapterRef reach the child pages through that index or the
 * fragments list, so they only work once the tabs exist.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.finalteam.toolsfinal.adapter.FragmentAdapter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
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

//素材直播 嵌套地址和直播fragment
public class LiveSourceFragment extends BaseLangFragment<SourceMaterialPresenter> {
    @BindView(R.id.tab_material)
    MagicIndicator tab_material;
    @BindView(R.id.n_view_pager)
    NoScrollViewPager n_view_pager;

    /**
     * Category names in the same order as liveTabBeans and fragments, so index i means the same
     * category in the title strip, the pager and the bean list.
     */
    private String[] tabMenus;
    /**
     * Index of the page on screen. It is first read from the arguments, reset to 0 when the tabs
     * are built, and then kept by onPageSelected.
     */
    private int position = 0;
    private int pos=0;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    private List<LiveTabSourceMaterialBean> liveTabBeans;
    private String parentId;
    private boolean ifChange;
    private boolean isControl;
    private String type;

    @Override
    public void initView() {
        // Without arguments, parentId and type stay null and are sent that way in the category
        // request.
        Bundle bundle = getArguments();
        if(bundle != null){
            parentId = bundle.getString("parentId");
            ifChange = bundle.getBoolean("ifChange");
            position = bundle.getInt("position");
            type = bundle.getString("type");
            isControl = bundle.getBoolean("isControl", false);
        }
    }

    @Override
    public void initPresenter() {
        // The cast means this fragment must be hosted by a BaseLangActivity.
        presenter = new SourceMaterialPresenter(this, (BaseLangActivity) activity,
                SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        // Runs after initView, so parentId and type from the arguments go into the request; the
        // result comes back through update.
        presenter.reqTwoTabSourceMaterial("2", parentId, type);
    }

    @Override
    public void update(Observable observable, Object o) {
        //二级地址标签
        if ("reqTwoTabSourceMaterial".equals(o)){
            // Only the category response is handled here; other notifications leave the tabs
            // untouched.
            liveTabBeans = presenter.model.getResult();
            //初始化二级Tab列表
            initTabFragment();
        }
    }

    /**
     * 设置二级Tab列表
     */
    private void initTabFragment() {
        // No categories means no tabs are built and the pager stays empty.
        if (liveTabBeans == null){ return; }
        if (liveTabBeans.size() == 0){ return; }
        // Once pages exist, later category responses are ignored, so the tabs are built at most
        // once per fragment instance.
        if (fragments != null && fragments.size() >0){ return; }
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        fragmentManager = getChildFragmentManager();
        fragments = new ArrayList<>();
        tabMenus = new String[liveTabBeans.size()];
        for (int i = 0; i < liveTabBeans.size(); i++) {
            // Each page gets its own category id and type, plus the parent's parentId, ifChange
            // and isControl flags.
            LiveSourceDetailsFragment fragment = new LiveSourceDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("cateId",liveTabBeans.get(i).getId());
            bundle.putBoolean("ifChange",ifChange);
            bundle.putString("parentId",parentId);
            bundle.putBoolean("isControl",isControl);
            bundle.putString("cateType",liveTabBeans.get(i).getCateType());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            tabMenus[i] = liveTabBeans.get(i).getCategoryName();
        }

        fragmentAdapter = new FragmentAdapter(fragmentManager, fragments);
        n_view_pager.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Equals tabMenus.length and fragments.size(), so title indexes always match pager
                // pages.
                return liveTabBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleViewNew titleView = new ScaleTransitionPagerTitleViewNew(context);
                titleView.setText(tabMenus[index]);
                titleView.setNormalColor(Color.parseColor("#1a1a1a"));
                titleView.setSelectedColor(Color.parseColor("#F27990"));
                titleView.setTextSize(16);
                titleView.setMinScale(1f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the same index.
                        n_view_pager.setCurrentItem(index);
                    }
                });
                return titleView;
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
        n_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int childPosition) {

                // Keeps the field and the host activity's current category in step with the page
                // shown. The cast requires the host to be a SourceMaterialActivity.
                position = childPosition;
                ((SourceMaterialActivity)getActivity()).setCateId(liveTabBeans.get(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tab_material.setNavigator(commonNavigator);
        // The limit equals the page count, so every page is kept alive. For example, with 4
        // categories the limit is 4.
        n_view_pager.setOffscreenPageLimit(fragments.size());
        n_view_pager.setNoScroll(true);
        // Lets the indicator follow the pager's scroll and selection.
        ViewPagerHelper.bind(tab_material, n_view_pager);
        //第一个get cateID
        n_view_pager.setCurrentItem(0);
        ((SourceMaterialActivity)getActivity()).setCateId(liveTabBeans.get(0).getId());
        // The first category id is given to the activity directly instead of waiting for
        // onPageSelected, and position is forced to 0 to match, whatever the arguments held.
        position = 0;

    }
    /**
     * Sends a refresh request to the page on screen, together with that page's category id;
     * fragments and liveTabBeans must already be filled.
     */
    public void reqChildData(String needType) {
        //将刷新的需求传到当前子页面
        ((LiveSourceDetailsFragment)fragments.get(position)).reqGroup(needType,liveTabBeans.get(position).getId());
    }

    public void EditChildJump(int position) {
        Intent mIntent = new Intent(getActivity(), EditLiveSourceActivity.class);
        // The category id comes from the page on screen, taken from the field this.position.
        mIntent.putExtra("cateId",liveTabBeans.get(this.position).getId());
        mIntent.putExtra("isControl",isControl);
        ActivityUtil.getInstance().start(getActivity(),mIntent);
    }

    /**
     * Passes setAdapterRef to every page, including those not on screen.
     */
    public void setAdapterRef() {
        for (int i =0 ; i<fragments.size(); i++){
            ((LiveSourceDetailsFragment)fragments.get(i)).setAdapterRef();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_source;
    }
}
