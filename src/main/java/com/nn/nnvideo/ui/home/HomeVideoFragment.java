/*
 * Shows a grid of videos for one filter set, read from the fragment arguments: tag id, search
 * name, top and third-level category, column count and theme type. Loading goes through
 * GoodPresenter: loadData rebuilds the shared params map and queries, and update turns the result
 * into an adapter on the first answer or notifies it on later ones. A full reload comes from
 * initData and from an EventBusBean of type 0. Further pages are requested when the handler given
 * to the adapter receives message 0 while the presenter reports more. The fragment stays
 * subscribed to EventBus from initView until onDestroyView.
 */
package com.nn.nnvideo.ui.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.home.HomeVideoAdapter;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.model.GoodModel;
import com.nn.nnvideo.presenter.GoodPresenter;
import com.nn.nnvideo.util.BBCUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeVideoFragment extends BaseLangFragment<GoodPresenter> {

    @BindView(R.id.rv_home_video)
    RecyclerView rv_home_video;

    /**
     * Defaults apply when there are no arguments or a key is absent; HomeFragment passes only
     * "codeType", so its pages get 3 columns and theme 1.
     */
    private int spanCount = 3;
    private int themeType = 1;
    private String codeType;
    private String searchKey;
    private String topCategory;
    private String threeCategory;
    private HomeVideoAdapter homeVideoAdapter;
    /**
     * Reused for every request: loadData clears and refills it, and its contents are copied when
     * the adapter is first made.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_video;
    }

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroyView, so a recreated view registers again only
        // after the old one has unregistered.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            spanCount = bundle.getInt("spanCount", 3);
            themeType = bundle.getInt("themeType", 1);
            codeType = bundle.getString("codeType");
            searchKey = bundle.getString("searchKey");
            topCategory = bundle.getString("topCategory");
            threeCategory = bundle.getString("threeCategory");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_home_video.setLayoutManager(layoutManager);
        rv_home_video.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each cell gets 5dp left and right and 10dp top and bottom, so neighbouring cells
                // are 10dp apart side by side and 20dp apart vertically.
                outRect.left = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.top = (int) getResources().getDimension(R.dimen.design_10dp);
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_10dp);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new GoodPresenter(this, (BaseLangActivity) activity, GoodModel.class);
    }


    @Override
    public void initData() {
        loadData(false);
    }

    /**
     * 刷新首页数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(EventBusBean event) {
        // Type 0 is what HomeFragment.refreshFragment posts; other types are ignored. It is
        // delivered on the main thread, so it can touch views.
        if (event.getType() == 0) {
            loadData(false);
        }
    }

    private void loadData(boolean isLoadMore) {
        // Guards against a call before the presenter or the view exists, such as an event that
        // arrives early.
        if (presenter == null) {
            return;
        }
        if (rv_home_video == null) {
            return;
        }

        params.clear();

        // Only non-empty filters are sent; home tab pages send tagId alone.
        if (!BBCUtil.isEmpty(codeType)){
            params.put("tagId", codeType);
        }

        if (!BBCUtil.isEmpty(searchKey)){
            params.put("name", searchKey);
        }

        if (!BBCUtil.isEmpty(topCategory)){
            params.put("topCategory", topCategory);
        }

        if (!BBCUtil.isEmpty(threeCategory)){
            params.put("threeCategory", threeCategory);
        }

        presenter.queryGoodVideosByParam(params, isLoadMore);
    }


    @Override
    public void update(Observable o, Object arg) {
            if ("queryGoodVideosByParam".equals(arg)) {
                List<HomeVideoBean> homeVideoBeanList = presenter.model.getHomeVideoBeanList();
                if (homeVideoAdapter == null) {
                    // A copy, so later loadData calls that clear params do not change what the
                    // adapter received. The name is URL-decoded as UTF-8, e.g. "a%20b" becomes "a
                    // b", and a decoding failure keeps the raw value.
                    Map<String, Object> adapterParams = new HashMap<>(params);
                    try {
                        String key = (String) adapterParams.get("name");
                        if (!BBCUtil.isEmpty(key)){
                            adapterParams.put("name", URLDecoder.decode(key, "utf-8"));
                        }
                    } catch (Exception e) {}
                    homeVideoAdapter = new HomeVideoAdapter(activity, homeVideoBeanList, spanCount, handler, 0,adapterParams);
                    homeVideoAdapter.setThemeType(themeType);
                    rv_home_video.setAdapter(homeVideoAdapter);
                } else {
                    // Later answers only notify the adapter; it is not given the newly read list.
                    homeVideoAdapter.notifyDataSetChanged();
                }
            }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Message 0 asks for the next page and is acted on only while presenter.haveMore
                // is true.
                if (presenter.haveMore) {
                    loadData(true);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns ten empty HomeVideoBean objects; nothing here reads from the presenter.
     */
    public List<HomeVideoBean> getHomeVideoList() {
        List<HomeVideoBean> homeVideoBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            HomeVideoBean homeVideoBean = new HomeVideoBean();
            homeVideoBeanList.add(homeVideoBean);
        }
        return homeVideoBeanList;
    }
}
