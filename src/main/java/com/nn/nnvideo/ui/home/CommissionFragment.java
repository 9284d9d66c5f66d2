/*
 * Shows a vertical category list and swaps the page for the chosen category into the mContainer
 * view. initData asks the presenter for the category list. When update gets "findBrandTypeList",
 * it puts a recommended entry first, builds one ClassFragment per entry and shows the first one.
 * The adapter gets the handler, whose what-0 messages carry a position in arg1 and replace the
 * shown page. Child pages call goNext and goPrevious to move the adapter's selection one step.
 * fManager must be set in initFragmentTitle before update or the handler runs.
 */
package com.nn.nnvideo.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ahtrun.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.good.BrandClassAdapter;
import com.nn.nnvideo.base.BaseFragment;
import com.nn.nnvideo.bean.good.BrandBean;
import com.nn.nnvideo.model.GoodModel;
import com.nn.nnvideo.myinterface.ClassNextI;
import com.nn.nnvideo.presenter.GoodPresenter;
import com.nn.nnvideo.ui.search.SearchActivity;

import java.util.List;
import java.util.Observable;

public class CommissionFragment extends BaseFragment<GoodPresenter> implements ClassNextI {

    @BindView(R.id.rv_brand_class)
    RecyclerView rv_brand_class;

    private BrandClassAdapter brandClassAdapter;
    /**
     * One page per entry of the adapter's list, at the same index; null until the first non-empty
     * category list arrives.
     */
    private ClassFragment[] fragments;
    private FragmentManager fManager;
    /**
     * Index of the page now in mContainer; goNext and goPrevious step from it.
     */
    private int currIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commission;
    }

    @Override
    public void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_brand_class.setLayoutManager(llm);
    }

    @Override
    public void initFragmentTitle() {
        initTitleBar(false, "智选");
        // The child manager keeps the category pages inside this fragment's own container.
        fManager = getChildFragmentManager();
    }

    @Override
    public void initPresenter() {
        presenter = new GoodPresenter(this, (BaseLangActivity) activity, GoodModel.class);
    }

    @Override
    public void initData() {
        //请求商品分类列表
        ((BaseLangActivity) activity).showWaitDialog();
        presenter.findBrandTypeList();
    }

    //搜索
    @OnClick(R.id.ll_search_layout)
    public void clickSearch() {
        Intent i = new Intent(activity, SearchActivity.class);
        ActivityUtil.getInstance().start(activity, i);
    }

    // 切换到消息中指定位置的分类页面
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int position = msg.arg1;
                // msg.arg1 must be a valid index into fragments. commitAllowingStateLoss lets the
                // swap go through even after state has been saved.
                fManager.beginTransaction().replace(R.id.mContainer, fragments[position])
                        .commitAllowingStateLoss();
                // Recorded only after the replace, so goNext and goPrevious count from the page
                // really shown.
                currIndex = position;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void update(Observable o, Object arg) {
        if ("findBrandTypeList".equals(arg)) {
            //品牌分类
            List<BrandBean> list = presenter.model.getBrandTypeList();
            // A null or empty result keeps the current adapter and pages unchanged.
            if (list != null && list.size() > 0) {
                if (fragments != null && fragments.length > 0) {
                    // Runs only on a reload, when pages from an earlier list already exist in
                    // fManager.
                    CustomeTablayout.refreshFragment(fManager);
                }
                //添加"为你推荐"到第一位
                BrandBean bean = new BrandBean();
                bean.setId("0");
                bean.setCategoryName("为您推荐");
                // Inserted at index 0, so server entry n now sits at n+1 in the list, the adapter
                // and fragments.
                list.add(0, bean);

                brandClassAdapter = new BrandClassAdapter(activity, list, handler);
                rv_brand_class.setAdapter(brandClassAdapter);

                fragments = new ClassFragment[list.size()];
                for (int i = 0; i < fragments.length; i++) {
                    fragments[i] = new ClassFragment();
                    fragments[i].setClassNextI(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("classifyId", list.get(i).getId());
                    bundle.putString("bannerImgUrl", list.get(i).getBannerImgUrl());
                    bundle.putString("classifyName", list.get(i).getCategoryName());
                    // Tells each page where it sits: first 0, middle 1, last -1. With two server
                    // entries (three in all), the pages get 0, 1, -1. The list has at least two
                    // entries here, so the first and last never coincide.
                    if (i == fragments.length - 1) {
                        bundle.putInt("index", -1);
                    } else if (i > 0) {
                        bundle.putInt("index", 1);
                    } else {
                        bundle.putInt("index", 0);
                    }
                    fragments[i].setArguments(bundle);
                }
                // Starts on the prepended recommended page and resets currIndex to match it.
                if (list != null && list.size() > 0) {
                    fManager.beginTransaction().replace(R.id.mContainer, fragments[0])
                            .commitAllowingStateLoss();
                    currIndex = 0;
                }

            }
        }
    }

    @Override
    public void goNext() {
        // Stops at the last page. The move goes through the adapter's selection rather than
        // replacing the page here.
        if (currIndex + 1 < fragments.length) {
            brandClassAdapter.setSelectPosion(currIndex + 1);
        }
    }

    @Override
    public void goPrevious() {
        // Stops at the first page, index 0.
        if (currIndex - 1 >= 0) {
            brandClassAdapter.setSelectPosion(currIndex - 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
