/*
 * Shows a searchable, pull-to-refresh list of goods for the live room whose id arrives in the
 * "roomId" intent extra, and lets each row be added to that room. Requests go through
 * ControlPresenter, and its replies come back through update, keyed by the request name. A list
 * reply appends the fetched page to the list shared with the adapter, and an add reply marks the
 * added row. Search, refresh and the first load pass false to reqAllLiveShopList, while scrolling
 * to the bottom passes true.
 */
package com.nn.nnvideo.ui.fun;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.live.LiveShopDetailsAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.LiveGoodsBean;
import com.nn.nnvideo.model.ControlModel;
import com.nn.nnvideo.presenter.ControlPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class AddLiveShopDetailsActivity extends BaseActivity<ControlPresenter> {
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.recy_live_shop)
    RecyclerView recy_live_shop;
    @BindView(R.id.et_search)
    EditText et_search;
    private LiveShopDetailsAdapter adapter;
    /**
     * Same list instance the adapter renders, so changing it and then notifying the adapter is how
     * the screen changes.
     */
    private List<LiveGoodsBean> datas;
    private String roomId;
    /**
     * Row index of the last add request; update reads it when the reqAddGoods reply arrives, so it
     * must still point at that row then.
     */
    private int pos = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_live_shop_details;
    }

    @Override
    public void initView() {
        initLoading();
        // Without an intent, roomId stays null and is passed as is to every request.
        if (getIntent() != null) {
            roomId = getIntent().getStringExtra("roomId");
        }
        initSwipeRefresh();
        datas = new ArrayList<>();
        // The cast holds because datas was just created as an ArrayList.
        adapter = new LiveShopDetailsAdapter(this, (ArrayList<LiveGoodsBean>) datas);
        adapter.setType(3);
        recy_live_shop.setLayoutManager(new LinearLayoutManager(this));
        recy_live_shop.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);
        recy_live_shop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This runs on every scroll event while the list is at the bottom, each time
                // passing true with the current search text.
                if (isSlideToBottom(recy_live_shop)) {
                    showWaitDialog();
                    // The wait dialog is closed again at once when the presenter reports no
                    // further pages, but the request below is still sent.
                    if (!presenter.haveMore) {
                        dismissWaitDialog();
                    }
                    presenter.reqAllLiveShopList(roomId, et_search.getText().toString(), true);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new ControlPresenter(this, ControlModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqAllLiveShopList(roomId, et_search.getText().toString(), false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Every reply, whatever its kind, closes both the wait dialog and the refresh spinner.
        dismissWaitDialog();
        srl_home.setRefreshing(false);
        if ("reqAllLiveShopList".equals(arg)) {
            // first page was just loaded: drop the old items
            if (presenter.pageIndex - 1 == 1) {
                datas.clear();
            }
            // Any later page is appended after the rows already shown.
            datas.addAll(presenter.model.getList());
            adapter.notifyDataSetChanged();
        } else if ("reqAddGoods".equals(arg)) {
            ToastUtil.show(this, "添加成功");
            // Sets status 1 on the row saved in pos and redraws only that item.
            datas.get(pos).setStatus(1);
            adapter.notifyItemChanged(pos);
        }
    }

    @OnClick(R.id.lang_ll_back)
    public void onClickBack() {
        finish();
    }

    private void initSwipeRefresh() {
        srl_home.setColorSchemeResources(R.color.colorMainPink);
        // Pulling down repeats the request with the current search text and passes false, like
        // search and initData.
        srl_home.setOnRefreshListener(() -> presenter.reqAllLiveShopList(roomId, et_search.getText().toString(), false));
    }

    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The bottom is reached when the visible height plus the scrolled distance covers the
        // whole content height, e.g. extent 800 + offset 1200 >= range 2000. A list shorter than
        // the view, such as 800 + 0 >= 800, also counts as being at the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        showWaitDialog();
        presenter.reqAllLiveShopList(roomId, et_search.getText().toString(), false);
    }

    /**
     * Only the add callback acts; the click and explain callbacks are empty.
     */
    private LiveShopDetailsAdapter.onItemClickListener onItemClickListener = new LiveShopDetailsAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, boolean isSelect) {

        }

        @Override
        public void onItemExplain(int position) {

        }

        @Override
        public void onItemAdd(int position) {
            // Stored before the request so update knows which row to mark.
            pos = position;
            presenter.reqAddGoods(roomId, datas.get(position).getGoodsId());
        }
    };
}
