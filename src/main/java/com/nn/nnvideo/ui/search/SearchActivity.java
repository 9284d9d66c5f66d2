/*
 * Search screen that shows saved search history and server-supplied hot keywords as tappable tags,
 * above a three-column grid of videos. initData draws history from local storage, then asks the
 * GoodPresenter for hot keywords and the first page of videos. Results arrive in update(), keyed
 * by the request name, and are read from the shared GoodModel. A typed keyword or a tapped tag is
 * saved to history, the history tags are redrawn, and AutoChooiceActivity opens with the keyword
 * under "searchKey". The handler is passed to the video adapter so that message 0 can load the
 * next page.
 */
package com.nn.nnvideo.ui.search;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.home.HomeVideoAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.ParCodeBean;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.model.GoodModel;
import com.nn.nnvideo.presenter.GoodPresenter;
import com.nn.nnvideo.ui.good.AutoChooiceActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.PredicateLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

public class SearchActivity extends BaseActivity<GoodPresenter> {

    @BindView(R.id.pl_history_search)
    PredicateLayout pl_history_search;
    @BindView(R.id.pl_hot_search)
    PredicateLayout pl_hot_search;
    @BindView(R.id.rv_video_content)
    RecyclerView rv_video_content;
    @BindView(R.id.ll_history_layout)
    LinearLayout ll_history_layout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_hot_layout)
    LinearLayout ll_hot_layout;
    private HomeVideoAdapter homeVideoAdapter;
    /**
     * Given to HomeVideoAdapter in update(). A message with what 0 calls loadData(true) only while
     * presenter.haveMore is true, so paging stops once the presenter reports no more data. Other
     * codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (presenter.haveMore) {
                        loadData(true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void initView() {

        initTitleBar(true, "搜索");
        setStatusBar(1, R.color.white);

        // Three columns in a vertical grid, matching the column count 3 passed to
        // HomeVideoAdapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_video_content.setLayoutManager(gridLayoutManager);

        // Each cell gets 5dp on the left and right and 10dp on top and bottom, so two neighbouring
        // cells are 10dp apart across and 20dp apart down. getDimension returns pixels, and the
        // int cast drops the fraction.
        rv_video_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.top = (int) getResources().getDimension(R.dimen.design_10dp);
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_10dp);
            }
        });
    }

    @Override
    public void initPresenter() {

        presenter = new GoodPresenter(SearchActivity.this, GoodModel.class);
    }

    @Override
    public void initData() {

        // History is local, so it is drawn before either network request returns.
        initHistory();

        // The hot keyword list comes back later through update() under "reqHotSearch".
        presenter.reqHotSearch(2);

        // false asks for the first page rather than appending a further one.
        loadData(false);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_search;
    }

    /**
     * Called with the name of the request that finished; any name other than the two below is
     * ignored.
     */
    @Override
    public void update(Observable o, Object data) {

        if ("queryGoodVideosByParam".equals(data)) {
            List<HomeVideoBean> homeVideoBeanList = getGoodModel().getHomeVideoBeanList();
            // The adapter is created once, on the first video result, around the model's list.
            // Later results only call notifyDataSetChanged, so new rows show only if they are in
            // the list object the adapter was given.
            if (homeVideoAdapter == null) {

                homeVideoAdapter = new HomeVideoAdapter(this, homeVideoBeanList, 3, handler, 0, null);
                homeVideoAdapter.setThemeType(1);
                rv_video_content.setAdapter(homeVideoAdapter);
            } else {
                homeVideoAdapter.notifyDataSetChanged();
            }
        } else if ("reqHotSearch".equals(data)) {
            initHotKey(getGoodModel().getHotSearchList());
        }
    }


    /**
     * The input is trimmed before the check, so text made only of spaces counts as empty and shows
     * a toast instead of searching.
     */
    @OnClick(R.id.tv_search_btn)
    public void clickSearchBtn() {

        String keyStr = et_search.getText().toString().trim();
        if (BBCUtil.isEmpty(keyStr)) {
            ToastUtil.show(SearchActivity.this, "请输入关键词");
            return;
        }

        keySearch(keyStr);
        // The box is cleared only after a search starts, so rejected input stays in place for
        // editing.
        et_search.setText("");

    }

    /**
     * Shared by the search button and every history and hot tag. It saves the keyword and redraws
     * the history tags before opening the result screen, so the new entry is already shown when
     * the user comes back.
     */
    private void keySearch(String keyStr) {
        BBCUtil.addSearchRecord(SearchActivity.this, keyStr);
        initHistory();

        Intent intent = new Intent();
        intent.putExtra("searchKey", keyStr);
        intent.setClass(SearchActivity.this, AutoChooiceActivity.class);
        ActivityUtil.getInstance().start(SearchActivity.this, intent);
    }

    /**
     * The presenter is built with GoodModel.class in initPresenter, which is what this accessor
     * returns.
     */
    private GoodModel getGoodModel() {

        return presenter.model;
    }

    /**
     * 获取精品视频列表
     */
    private void loadData(boolean loadMore) {

        // No parameters are put in the map, so the keyword typed on this screen is not sent with
        // the video request. loadMore chooses between the first page and the next one.
        HashMap<String, Object> paramsMap = new HashMap<>();
        presenter.queryGoodVideosByParam(paramsMap, loadMore);
    }

    /**
     * Called on start and after every search. It rebuilds the history tags from storage, and hides
     * the whole section when there is no history.
     */
    public void initHistory() {
        List<String> historyList = BBCUtil.getSearchHistory(SearchActivity.this);
        // Reversing the list in place puts the last stored entry first.
        Collections.reverse(historyList);
        if (historyList.size() > 0) {
            ll_history_layout.setVisibility(View.VISIBLE);
        }else {
            ll_history_layout.setVisibility(View.GONE);
        }
        if (historyList != null && historyList.size() > 0) {
            // Old tags are removed before adding, so repeated calls do not stack duplicate tags.
            pl_history_search.removeAllViews();

            // 8dp vertical and 15dp horizontal padding converted to pixels for the screen density;
            // at density 2.0 this gives 16px and 30px.
            int paddingHeight = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 8,
                            getResources().getDisplayMetrics());
            int paddingWidth = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 15,
                            getResources().getDisplayMetrics());
            for (int i = 0; i < historyList.size(); i++) {
                String item = historyList.get(i);
                TextView tv = new TextView(this);
                tv.setBackgroundColor(getResources().getColor(R.color.colorBgColor));
                tv.setText(item);
                tv.setClickable(true);
                // setTextSize is told the unit is pixels, so 12sp is converted with BBCUtil.sp2px
                // first.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BBCUtil.sp2px(this, 12));
                tv.setPadding(paddingWidth, paddingHeight, paddingWidth, paddingHeight);
                tv.setTextColor(getResources().getColor(R.color.black_1a));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(layoutParams);
                // The keyword is stored as the view tag, and the shared click listener reads it
                // back to know which tag was tapped.
                tv.setTag(item);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        keySearch(view.getTag().toString());
                    }
                });
                pl_history_search.addView(tv);
            }
        }
    }

    /**
     * Builds hot keyword tags from each ParCodeBean's value, styled like history tags. A null or
     * empty list hides the hot section. Tapping a hot tag runs keySearch, which also adds it to
     * history.
     */
    public void initHotKey(List<ParCodeBean> parCodeBeanList) {
        List<String> hotList = new ArrayList<>();
        if (parCodeBeanList != null && parCodeBeanList.size() > 0) {
            for (ParCodeBean parCodeBean : parCodeBeanList) {
                hotList.add(parCodeBean.getValue());
            }
        }
        if (hotList.size() > 0) {
            ll_hot_layout.setVisibility(View.VISIBLE);
            // Cleared first so a repeated hot-search result replaces the tags instead of appending
            // to them.
            pl_hot_search.removeAllViews();

            int paddingHeight = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 8,
                            getResources().getDisplayMetrics());
            int paddingWidth = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 15,
                            getResources().getDisplayMetrics());
            for (int i = 0; i < hotList.size(); i++) {
                String item = hotList.get(i);
                TextView tv = new TextView(this);
                tv.setBackgroundColor(getResources().getColor(R.color.colorBgColor));
                tv.setText(item);
                tv.setClickable(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, BBCUtil.sp2px(this, 12));
                tv.setPadding(paddingWidth, paddingHeight, paddingWidth, paddingHeight);
                tv.setTextColor(getResources().getColor(R.color.black_1a));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(layoutParams);
                tv.setTag(item);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        keySearch(view.getTag().toString());
                    }
                });
                pl_hot_search.addView(tv);
            }
        }else {
            ll_hot_layout.setVisibility(View.GONE);
        }
    }

    private List<String> getHistoryList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            if (i % 4 == 0) {
                list.add("搜索搜索搜索");
            } else {

                list.add("搜索搜索");
            }
        }
        return list;
    }

    public List<HomeVideoBean> getHomeVideoList() {
        List<HomeVideoBean> datas = new ArrayList<>();
        HomeVideoBean homeVideoBean;
        for (int i = 0; i < 10; i++) {
            homeVideoBean = new HomeVideoBean();
            datas.add(homeVideoBean);
        }
        return datas;
    }
}
