/*
 * Shows a sortable, paged list of products for the text typed in the search box. Each request goes
 * through presenter.reqCommodityDetails with three values: the paging cursor min_id, the search
 * text and a sort code. The reply arrives in update(), which reads the result from presenter.model
 * and stores the server's next min_id. It then either replaces or appends the adapter's rows.
 * Requests start from onResume, from the three sort tabs, from the search button, and from
 * scrolling to the bottom. The tabs and the search button first reset min_id to 1.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.SearchCommodityAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.CommodityDetailsBean;
import com.nn.nnvideo.bean.GoosdObjBean;
import com.nn.nnvideo.model.MainModel;
import com.nn.nnvideo.presenter.MainPresenter;
import com.nn.nnvideo.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class SearchCommodityActivity extends BaseActivity<MainPresenter> {


    @BindView(R.id.recy_commodity)
    RecyclerView recy_commodity;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_tip1)
    TextView tv_tip1;
    @BindView(R.id.tv_tip2)
    TextView tv_tip2;
    @BindView(R.id.tv_tip3)
    TextView tv_tip3;
    @BindView(R.id.iv_tip2)
    ImageView iv_tip2;
    @BindView(R.id.iv_tip3)
    ImageView iv_tip3;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    private SearchCommodityAdapter adapter;
    /**
     * Shared with the adapter and changed in place before notifyDataSetChanged, so it must not be
     * replaced by a new list.
     */
    private List<GoosdObjBean> data;
    /**
     * Paging cursor sent with every request; it starts at 1, is reset to 1 by the tabs and search,
     * and is overwritten by the server's value in update().
     */
    private int min_id = 1;
    /**
     * Sort code: 0 for the first tab, 1 and 2 for the second tab's down/up states, and 3 and 4 for
     * the third tab's down/up states.
     */
    private int sort = 0;
    /**
     * True while a next-page request from scrolling awaits its reply.
     */
    private boolean isLoadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_commodity;
    }

    @Override
    public void initView() {
        initLoading();
        setStatusBar(1, R.color.white);

        // The empty-state text and image are set once; only rl_nodata's visibility changes later,
        // in update().
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无数据");
        iv_no_data.setImageResource(R.mipmap.no_order);

        data = new ArrayList<>();
        adapter = new SearchCommodityAdapter(this, data);
        recy_commodity.setLayoutManager(new LinearLayoutManager(this));
        recy_commodity.setAdapter(adapter);
        recy_commodity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times while the list stays at the bottom; the flag lets
                // only one page request through until update() clears it.
                if (!isLoadingMore && isSlideToBottom(recy_commodity)) {
                    isLoadingMore = true;
                    // Uses the min_id from the last reply, so this asks for the following page,
                    // without the wait dialog that reqData shows.
                    presenter.reqCommodityDetails("", min_id, et_search.getText().toString(), sort);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, MainModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground requests again with whatever min_id and sort are current
        // at that moment.
        reqData();
    }

    private void reqData() {
        showWaitDialog();
        presenter.reqCommodityDetails("", min_id, et_search.getText().toString(), sort);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Runs for every notification, not only reqCommodityDetails, so the dialog and the
        // load-more flag are released whichever reply arrives.
        dismissWaitDialog();
        isLoadingMore = false;

        if ("reqCommodityDetails".equals(o)) {
            CommodityDetailsBean commodityDetailsBean = presenter.model.getCommodityDetailsBean();
            min_id = commodityDetailsBean.getMin_id();
            // A returned cursor of 2 is taken as the reply to the first page, so old rows are
            // cleared first. For example, a search sent with min_id 1 returns min_id 2 and
            // replaces the list, and a scroll request sent with 2 returns 3 and appends.
            if (min_id - 1 == 1) {
                data.clear();
            }
            data.addAll(commodityDetailsBean.getGoodsObjResults());
            adapter.notifyDataSetChanged();

            // Checked after the merge, so appending an empty page to existing rows keeps the list
            // visible.
            if (data.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.rl_tip1)
    public void onClickTip1() {
        min_id = 1;
        sort = 0;
        tv_tip1.setTextColor(getResources().getColor(R.color.pink));
        tv_tip2.setTextColor(getResources().getColor(R.color.grey8a));
        tv_tip3.setTextColor(getResources().getColor(R.color.grey8a));
        iv_tip2.setImageResource(R.mipmap.icon_grey_down_bg);
        iv_tip3.setImageResource(R.mipmap.icon_grey_down_bg);

        reqData();
    }

    @OnClick(R.id.rl_tip2)
    public void onClickTip2() {
        min_id = 1;
        // The second tab toggles between 1 (down icon) and 2 (up icon). Coming from any other code
        // (0, 3 or 4) it starts at 1 with the down icon.
        if (sort == 1) {
            sort = 2;
            iv_tip2.setImageResource(R.mipmap.icon_pink_up_bg);
        } else if (sort == 2) {
            sort = 1;
            iv_tip2.setImageResource(R.mipmap.icon_pink_down_bg);
        } else {
            sort = 1;
            iv_tip2.setImageResource(R.mipmap.icon_pink_down_bg);
        }

        tv_tip1.setTextColor(getResources().getColor(R.color.grey8a));
        tv_tip2.setTextColor(getResources().getColor(R.color.pink));
        tv_tip3.setTextColor(getResources().getColor(R.color.grey8a));
        iv_tip3.setImageResource(R.mipmap.icon_grey_down_bg);

        reqData();
    }

    @OnClick(R.id.rl_tip3)
    public void onClickTip3() {
        min_id = 1;
        // Same toggle as the second tab: 3 and 4 alternate, and any other code starts at 3 with
        // the down icon.
        if (sort == 3) {
            sort = 4;
            iv_tip3.setImageResource(R.mipmap.icon_pink_up_bg);
        } else if (sort == 4){
            sort = 3;
            iv_tip3.setImageResource(R.mipmap.icon_pink_down_bg);
        } else {
            sort = 3;
            iv_tip3.setImageResource(R.mipmap.icon_pink_down_bg);
        }

        tv_tip1.setTextColor(getResources().getColor(R.color.grey8a));
        tv_tip2.setTextColor(getResources().getColor(R.color.grey8a));
        tv_tip3.setTextColor(getResources().getColor(R.color.pink));
        iv_tip2.setImageResource(R.mipmap.icon_grey_down_bg);

        reqData();
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        // Keeps the current sort, so a new search uses whichever tab and direction are selected.
        min_id = 1;
        reqData();

        BBCUtil.hideKeyboard(this);
    }

    //判断是否滑到底部
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // True when the visible extent plus the scroll offset reaches the total range. This also
        // holds when the content is shorter than the list: with a range of 800, an extent of 1000
        // and an offset of 0, any scroll callback counts as the bottom.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

}
