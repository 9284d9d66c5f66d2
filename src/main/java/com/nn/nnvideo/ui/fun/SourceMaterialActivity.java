/*
 * Shows source-material categories as tabs over a pager that cannot be swiped, with one fragment
 * behind each tab. initView reads the launch extras: start tab, control flag, add-cover flag and
 * category type. initData reads ifChange and asks the presenter for the top-level tabs. When the
 * presenter notifies update, the returned list is stored and initTabFragment filters it, builds
 * one fragment per remaining entry, and wires up the indicator, the pager and the edit button. The
 * field position tracks the selected tab and is shared by the page listener and the edit dialog
 * callbacks, which cast the current fragment to LiveSourceFragment only when its tab type is "5".
 */
package com.nn.nnvideo.ui.fun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.adapter.FragmentAdapter;

import com.example.test.andlang.util.ActivityUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.ScaleTransitionPagerTitleViewNew;
import com.nn.nnvideo.widget.dialog.EditProductDialog;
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

public class SourceMaterialActivity extends BaseActivity<SourceMaterialPresenter> {
    @BindView(R.id.tab_material)
    MagicIndicator tab_material;
    @BindView(R.id.n_view_pager)
    NoScrollViewPager n_view_pager;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    private FragmentAdapter fragmentAdapter;
    private String[] tabMenus;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Passed unchanged into every tab fragment's arguments.
     */
    private boolean ifChange;
    private boolean isControl;
    /**
     * -1 means no start tab was requested; otherwise it is the index selected once the pager is
     * built, and it is updated on each page change.
     */
    private int position = -1;
    private EditProductDialog editProductDialog;
    private boolean isFirst = true;
    private List<LiveTabSourceMaterialBean> liveTabBeans;//动态list
    private String cateId;//动态目录id
    private boolean isAddSource;//是否是添加封面
    private String cateType = "";//目录内层

    @Override
    public int getLayoutId() {
        return R.layout.activity_source_material;
    }

    @Override
    public void initView() {
        setStatusBar(1, R.color.white);
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", -1);
            isControl = getIntent().getBooleanExtra("isControl", false);
            isAddSource = getIntent().getBooleanExtra("isAddSource", false);
            // Category type is read only when adding a cover, because initTabFragment uses it only
            // then to pick a single tab.
            if (isAddSource)
                cateType = getIntent().getStringExtra("cateType");
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SourceMaterialPresenter(this, SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            ifChange = intent.getBooleanExtra("ifChange", false);
        }
        // The response arrives later through update, tagged "reqTabSourceMaterial"; the three
        // string arguments are passed through as they are.
        presenter.reqTabSourceMaterial("1", "0", "2");
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only this tag triggers the tab build; other notifications from the presenter are
        // ignored.
        if ("reqTabSourceMaterial".equals(arg)) {
            liveTabBeans = presenter.model.getLiveTabBeans();
            initTabFragment();
        }
    }

    @OnClick(R.id.lang_ll_back)
    public void onClickBack() {
        finish();
    }
    @OnClick(R.id.tv_edit)
    public void onClickEdit(){
        // Any earlier dialog is closed before a new one is built, so at most one is showing.
        if (editProductDialog!=null){
            editProductDialog.dismiss();
            editProductDialog.cancel();
        }
        editProductDialog=new EditProductDialog(this, "选择以下选项管理产品组", "添加产品组",
                "编辑产品组",1, R.style.dialog_lhp, new EditProductDialog.OnTextListener() {
            @Override
            public void onClickText(int type,String text) {
                // Both callbacks act only for type 1 and only when the current tab has type "5",
                // forwarding the text or the type to that tab's LiveSourceFragment.
                if (type==1){
                    if (liveTabBeans.get(position).getType().equals("5")){
                        ((LiveSourceFragment)fragments.get(position)).reqChildData(text);

                    }
                }
            }
            @Override
            public void onClickEdit(int type) {
                if (type==1){
                    if (liveTabBeans.get(position).getType().equals("5")){
                        ((LiveSourceFragment) fragments.get(position)).EditChildJump(type);

                    }
                }
            }
        });
        editProductDialog.show();
    }

    private void initTabFragment() {
        // Narrows the list to the first entry whose cateType matches the launch extra; if none
        // matches, the full list is kept. Example: cateType "2" with entries of cateType "1", "2",
        // "2" leaves only the second entry.
        if (isAddSource) {
            //如果是添加封面只展示相应的tab
            LiveTabSourceMaterialBean liveTabBean = null;
            for (int i = 0; i < liveTabBeans.size(); i++) {
                if (cateType.equals(liveTabBeans.get(i).getCateType())) {
                    liveTabBean = liveTabBeans.get(i);
                    break;
                }
            }
            if (liveTabBean != null) {
                liveTabBeans.clear();
                liveTabBeans.add(liveTabBean);
            }
        }
        // Once pages exist they are not rebuilt, so a later response replaces liveTabBeans in
        // update but adds no second set of fragments.
        if (fragments != null && fragments.size() > 0) {
            return;
        }
        // Tabs that match no page type are dropped so that tab and page indices stay equal.
        for (int i = liveTabBeans.size() - 1; i >= 0; i--) {
            LiveTabSourceMaterialBean bean = liveTabBeans.get(i);
            // An entry is kept if its cateType is "1" or "2" or its type is "5". Example:
            // cateTypes "1", "3", "2" with no type "5" become "1", "2".
            if (!"1".equals(bean.getCateType()) && !"2".equals(bean.getCateType()) && !"5".equals(bean.getType())) {
                liveTabBeans.remove(i);
            }
        }
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        tabMenus = new String[liveTabBeans.size()];
        for (int i = 0; i < liveTabBeans.size(); i++) {
            // The cateType check comes first, so an entry with cateType "1" or "2" gets a
            // SourceMaterialFragment even when its type is "5".
            if (liveTabBeans.get(i).getCateType().equals("1") || liveTabBeans.get(i).getCateType().equals("2")) {
                SourceMaterialFragment sourceMaterialFragment = new SourceMaterialFragment();
                Bundle bundle = new Bundle();
                bundle.putString("parentId", liveTabBeans.get(i).getId());
                bundle.putBoolean("ifChange", ifChange);
                // The tab index travels with the fragment; setTotal later uses the same index to
                // reach it in fragments.
                bundle.putInt("position", i);
                bundle.putBoolean("isControl", isControl);
                bundle.putBoolean("isAddSource", isAddSource);
                bundle.putString("cateType", liveTabBeans.get(i).getCateType());
                if (isAddSource) {
                    // The cover image URLs from the launch intent are forwarded only to add-cover
                    // pages.
                    List<String> imageUrlList = getIntent().getStringArrayListExtra("imageUrlList");
                    bundle.putStringArrayList("imageUrlList", (ArrayList<String>) imageUrlList);
                }
                sourceMaterialFragment.setArguments(bundle);
                fragments.add(sourceMaterialFragment);
                // Title index matches fragment index because every entry left after filtering
                // produces exactly one fragment.
                tabMenus[i] = liveTabBeans.get(i).getCategoryName();
            } else if (liveTabBeans.get(i).getType().equals("5")) {
                LiveSourceFragment liveSourceFragment = new LiveSourceFragment();
                Bundle bundle = new Bundle();
                bundle.putString("parentId", liveTabBeans.get(i).getId());
                bundle.putBoolean("ifChange", ifChange);
                bundle.putInt("position", i);
                bundle.putString("type", liveTabBeans.get(i).getType());
                bundle.putBoolean("isControl", isControl);
                liveSourceFragment.setArguments(bundle);
                fragments.add(liveSourceFragment);
                tabMenus[i] = liveTabBeans.get(i).getCategoryName();
            }
        }
        fragmentAdapter = new FragmentAdapter(fragmentManager, fragments);
        n_view_pager.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their natural width and can scroll instead of being
        // squeezed to fill the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabMenus.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleViewNew simplePagerTitleView = new ScaleTransitionPagerTitleViewNew(context);
                simplePagerTitleView.setText(tabMenus[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#8A8A8A"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1a1a1a"));
                simplePagerTitleView.setTextSize(18f);
                simplePagerTitleView.setMinScale(1.0f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title is how pages change, since swiping is turned off below.
                        n_view_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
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
            public void onPageSelected(int position) {
                // Stores the selection so the edit dialog acts on the visible tab.
                SourceMaterialActivity.this.position = position;
                // The edit button shows only on type "5" tabs, which also get setAdapterRef each
                // time they are selected.
                if (liveTabBeans.get(SourceMaterialActivity.this.position).getType().equals("5")){
                    tv_edit.setVisibility(View.VISIBLE);
                    ((LiveSourceFragment) fragments.get(SourceMaterialActivity.this.position)).setAdapterRef();
                }else {
                    tv_edit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tab_material.setNavigator(commonNavigator);
        // Keeps every page's fragment attached rather than only the neighbours, so the casts on
        // fragments.get(index) reach live fragments.
        n_view_pager.setOffscreenPageLimit(fragments.size());
        n_view_pager.setNoScroll(true);
        // Links indicator and pager so that scrolling and selection move the indicator.
        ViewPagerHelper.bind(tab_material, n_view_pager);
        // Jumps to the requested start tab; with -1 the pager stays on the first page.
        if (this.position != -1) {
            n_view_pager.setCurrentItem(this.position);
        }
    }

    /**
     * 设置data
     *
     * @param position
     */
    public void setTotal(int position, int childPosition, int total) {
        ((SourceMaterialFragment) fragments.get(position)).reqTab(childPosition, total);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result is handled. Request codes 80 and 186 both pass the returned data
        // to ActivityUtil.exitResult with RESULT_OK, and other codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 80) {
                //回到首页
                ActivityUtil.getInstance().exitResult(SourceMaterialActivity.this, data, RESULT_OK);
            }
            if (requestCode == 186) {
                ActivityUtil.getInstance().exitResult(SourceMaterialActivity.this, data, RESULT_OK);
            }
        }
    }

    /**
     * Lets a child page report its selected category id to the activity.
     */
    public void setCateId(String cateId) {
        this.cateId = cateId;
    }
}
