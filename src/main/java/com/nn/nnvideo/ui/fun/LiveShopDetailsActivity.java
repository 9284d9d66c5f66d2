/*
 * Lists the goods of one live room in a vertical list, paging more in at the bottom and reloading
 * on swipe or resume through ControlPresenter, whose replies all arrive in update keyed by a
 * request name. The header's right button switches the adapter between type 1 and a type-2
 * selection mode. Rows ticked in that mode are collected as position strings in deletePositions
 * and sent as one comma-joined delete request. Tapping a row's explain control records the row in
 * pos and requests the opposite live status, which update then applies so that at most one row is
 * left at status 2.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.live.LiveShopDetailsAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.LiveGoodsBean;
import com.nn.nnvideo.model.ControlModel;
import com.nn.nnvideo.presenter.ControlPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class LiveShopDetailsActivity extends BaseActivity<ControlPresenter> {

    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.recy_live_shop)
    RecyclerView recy_live_shop;
    private LiveShopDetailsAdapter adapter;
    private List<LiveGoodsBean> datas;
    /**
     * True while the selection mode is on; onClickEdit reads it to decide whether the button
     * enters the mode or submits the deletion.
     */
    private boolean isDetele = false;
    /**
     * Selected row indexes are held as strings, so deletePositions.remove("" + position) uses
     * remove(Object) and drops the matching entry instead of treating the number as an index.
     */
    private List<String> deletePositions;
    private String roomId;
    /**
     * pos is the row of the pending explain request.
     */
    private int pos = -1;
    /**
     * Records which status the pending explain request asked for: true when status 1 was
     * requested, false for 2. update applies it to row pos.
     */
    private boolean isExplain = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_shop_details;
    }

    @Override
    public void initView() {
        setStatusBar(1, R.color.white);
        initSwipeRefresh();
        deletePositions = new ArrayList<>();
        datas = new ArrayList<>();
        adapter = new LiveShopDetailsAdapter(this, datas);
        adapter.setType(1);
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
                // Runs on every scroll callback while the list is at its end, each time showing
                // the wait dialog and asking for the next page with loadMore true. When haveMore
                // is already false the dialog is closed at once, but the request is still issued.
                if (isSlideToBottom(recy_live_shop)) {
                    showWaitDialog();
                    if (!presenter.haveMore)
                        dismissWaitDialog();
                    presenter.reqLiveShopList(roomId, true);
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The room id is assigned here on every resume, before the first-page request, so the
        // swipe refresh and the paging listener both reuse this value.
        roomId="124212";
        showWaitDialog();
        presenter.reqLiveShopList(roomId,false);
    }



    @Override
    public void update(Observable o, Object arg) {
        dismissWaitDialog();
        srl_home.setRefreshing(false);
        // Every presenter reply first closes the wait dialog and the refresh spinner, then
        // branches on the request name passed as arg.
        if ("reqLiveShopList".equals(arg)) {
            // The list is replaced only when presenter.pageIndex is 2 after the reply; any other
            // value appends the model's list, so paged loads extend the rows.
            if (presenter.pageIndex - 1 == 1)
                datas.clear();
            datas.addAll(presenter.model.getList());
            adapter.notifyDataSetChanged();
        } else if ("reqAddExplainGoods".equals(arg)) {
            if (isExplain) {
                datas.get(pos).setLiveStatus(1);
            } else {
                datas.get(pos).setLiveStatus(2);
            }

            // Demotes every other row at status 2 to 1. Example: statuses [1,2,1] and a tap on row
            // 0 requests 2; on reply row 0 becomes 2 and row 1 drops to 1, giving [2,1,1].
            for (int i = 0; i < datas.size(); i++) {
                if (i != pos && datas.get(i).getLiveStatus() == 2)
                    datas.get(i).setLiveStatus(1);
            }

            adapter.notifyDataSetChanged();

        } else if ("reqAddDeteleGoods".equals(arg)) {
            // Beans are gathered by position before anything is removed, because removing by index
            // one at a time would shift the later positions; removeAll then drops them by
            // equality.
            List<LiveGoodsBean> list = new ArrayList<>();
            for (int i = 0; i < deletePositions.size(); i++) {
                LiveGoodsBean videosBean = new LiveGoodsBean();
                videosBean = datas.get(Integer.parseInt(deletePositions.get(i)));
                list.add(videosBean);

            }
            datas.removeAll(list);
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
            deletePositions.clear();
            // Leaves selection mode once the delete succeeds: restores the edit label, clears the
            // flag and switches the adapter back to type 1.
            lang_tv_right.setText("编辑");
            isDetele = false;
            adapter.setType(1);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.lang_ll_back})
    public void onClickBack() {
        finish();
    }

    private void initSwipeRefresh() {
        //控制下拉进度条的颜色
        srl_home.setColorSchemeResources(R.color.colorMainPink);
        srl_home.setOnRefreshListener(() -> {
            presenter.reqLiveShopList(roomId,false);
        });
    }

    @OnClick({R.id.lang_tv_right})
    public void onClickEdit() {
        if (isDetele) {
            // Pressing the button with nothing selected just leaves selection mode without sending
            // a request.
            if (deletePositions.size() == 0) {
                lang_tv_right.setText("编辑");
                isDetele = false;
                adapter.setType(1);
                adapter.notifyDataSetChanged();
                return;
            }
            String ids = "";
            // Joins the goodsLiveId of each selected row with commas and no trailing comma:
            // selections "0" and "2" over rows with ids a, b, c give "a,c".
            for (int i = 0; i < deletePositions.size(); i++) {
                if (i == deletePositions.size() - 1)
                    ids = ids + datas.get(Integer.parseInt(deletePositions.get(i))).getGoodsLiveId();
                else
                    ids = ids + datas.get(Integer.parseInt(deletePositions.get(i))).getGoodsLiveId() + ",";
            }
            // Rows are removed locally only when the reqAddDeteleGoods reply reaches update, which
            // reads the same deletePositions.
            presenter.reqAddDeteleGoods(ids, 10);
        } else {
            lang_tv_right.setText("删除");
            adapter.setType(2);
            adapter.notifyDataSetChanged();
            isDetele = true;
        }
    }


    @OnClick({R.id.rl_add_live_shop})
    public void onClickAddLiveShopDetails() {
        Intent intent = new Intent(LiveShopDetailsActivity.this, AddLiveShopDetailsActivity.class);
        // Passes the current room id so the adding screen works on the same room.
        intent.putExtra("roomId", roomId);
        ActivityUtil.getInstance().start(LiveShopDetailsActivity.this, intent);
    }


    private LiveShopDetailsAdapter.onItemClickListener onItemClickListener = new LiveShopDetailsAdapter.onItemClickListener() {
        @Override
        public void onItemClick(int position, boolean ifChange) {
            // ifChange true means the row was ticked and false unticked; unticking a position that
            // was never added leaves the list unchanged.
            if (ifChange)
                deletePositions.add("" + position);
            else
                deletePositions.remove("" + position);
        }

        @Override
        public void onItemAdd(int position) {

        }

        @Override
        public void onItemExplain(int position) {
            // pos is set before the status check, so a row whose status is neither 1 nor 2 updates
            // pos without sending a request.
            pos = position;
            // Requests the opposite status: a row at 1 asks for 2 and a row at 2 asks for 1, with
            // isExplain telling update which one to apply.
            if (datas.get(position).getLiveStatus() == 1) {
                isExplain = false;
                presenter.reqAddExplainGoods(datas.get(position).getGoodsLiveId(), 2);
            } else if (datas.get(position).getLiveStatus() == 2) {
                isExplain = true;
                presenter.reqAddExplainGoods(datas.get(position).getGoodsLiveId(), 1);
            }
        }
    };


    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The list counts as at its end when the visible extent plus the scrolled offset reaches
        // the total range, e.g. extent 800 + offset 1200 >= range 2000.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

}
