/*
 * Shows a two-column grid of goods for the category in the "category_id" argument, loaded in
 * pages. loadData sends a request keyed by min_id. update appends the results and stores the
 * min_id the response carries. Scrolling to the bottom asks for the next page. isLoadingMore
 * blocks a repeat request while one is pending. needLoad remembers a load asked for before the
 * presenter existed, and initData replays it. An EventBus event of type 6 reloads from the first
 * page.
 */
package com.nn.nnvideo.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.home.CommodityAdapter;
import com.nn.nnvideo.bean.CommodityDetailsBean;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.GoosdObjBean;
import com.nn.nnvideo.model.MainModel;
import com.nn.nnvideo.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityFragment extends BaseLangFragment<MainPresenter> {

    @BindView(R.id.recy_commodity)
    RecyclerView recy_commodity;
    @BindView(R.id.iv_back_to_top)
    ImageView iv_back_to_top;

    private CommodityAdapter adapter;

    private List<GoosdObjBean> data;

    /**
     * Page cursor sent with each request; 1 means the first page.
     */
    private int min_id = 1;
    private String cate_id;

    private int themeType = 1;
    private boolean needLoad;//页面还没建好时要求的加载，建好后补上
    /**
     * Set when a request is sent and cleared in update, so scroll callbacks don't send the same
     * request twice.
     */
    private boolean isLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void initData() {
        // Replays a load asked for before the presenter existed, always as a fresh first-page
        // load.
        if (needLoad) loadData(false);
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        Bundle b = getArguments();
        if (b != null) {
            cate_id = b.getString("category_id");
        }
        data = new ArrayList<>();

        GridLayoutManager glm = new GridLayoutManager(getActivity(), 2);
        glm.setOrientation(GridLayoutManager.VERTICAL);
        recy_commodity.setLayoutManager(glm);

        recy_commodity.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets 5dp on each side and 10dp above and below, so neighbours end up
                // 10dp apart across and 20dp apart down.
                outRect.left = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.top = (int) getResources().getDimension(R.dimen.design_10dp);
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_10dp);
            }
        });
        adapter = new CommodityAdapter(getActivity(), data, 2);
        adapter.setData(data);
        adapter.setThemeType(themeType);
        recy_commodity.setAdapter(adapter);

        // Hidden until update delivers the first results.
        recy_commodity.setVisibility(View.GONE);

        recy_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times per gesture. The flag lets only the first call at
                // the bottom send a request.
                if (!isLoadingMore && isSlideToBottom(recy_commodity)) {
                    loadData(true);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, (BaseLangActivity) activity, MainModel.class);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Cleared for any update, not only the goods result, so a different notification also lets
        // scrolling load again.
        isLoadingMore = false;
        if ("reqCommodityDetails".equals(arg)) {
            recy_commodity.setVisibility(View.VISIBLE);
            CommodityDetailsBean commodityDetailsBean = presenter.model.getCommodityDetailsBean();
            // Whatever cursor the response carries is what the next loadData(true) sends.
            min_id = commodityDetailsBean.getMin_id();
            // A returned min_id of 2 is treated as a first-page result: the list is cleared, then
            // refilled. A later response carrying 3 is appended instead.
            if (min_id - 1 == 1) {
                data.clear();
            }
            data.addAll(commodityDetailsBean.getGoodsObjResults());
            adapter.notifyDataSetChanged();
        }
    }

    public void loadData(boolean needLoadMoreFlag) {
        // A refresh restarts the cursor, so the next response replaces the list.
        if (!needLoadMoreFlag) {
            min_id = 1;
        }
        if (presenter != null) {
            // Hides the grid during a first-page load so stale items aren't shown until update
            // makes it visible again.
            if (min_id == 1) {
                recy_commodity.setVisibility(View.GONE);
            }
            isLoadingMore = true;
            presenter.reqCommodityDetails(cate_id, min_id, "", -1);
        } else {
            // The presenter isn't built yet, so the load waits for initData.
            needLoad = true;
        }
    }

    public void notifyData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // True when the visible extent plus the scroll offset reaches the content length. For
        // example, extent 800 and offset 1200 against a range of 2000 gives true. A list shorter
        // than the screen also gives true, so any scroll callback then loads more.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @OnClick(R.id.iv_back_to_top)
    public void onClickTop() {
        // Scrolls only when the grid has items.
        if (data.size() > 0) {
            recy_commodity.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(EventBusBean eventBusBean) {
        // Only type 6 causes a fresh reload; other event types are ignored here.
        if (eventBusBean.getType() == 6) {
            loadData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
