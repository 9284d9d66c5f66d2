/*
 * One tab of material categories, shown in a two-column grid that loads pages through
 * presenter.reqSourceMaterialDetails. A pull-to-refresh reloads from the start, and reaching the
 * bottom of the grid fetches more. The host SourceMaterialActivity sets the tab up with
 * setPosition, setIfChange, setControl and setIsSource and starts queries with reqData. Responses
 * come back to update, keyed by request name. In add-source mode a tapped item opens
 * SystemMaterialDetailsActivity for picking with request code 186. Otherwise the fragment first
 * requests the item's location, then opens MaterialDetailsActivity with request code 80 and posts
 * EventBusBean(10).
 */
package com.nn.nnvideo.ui.fun;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.SourceMaterialAdapter;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

public class TabSourceMaterialFragment extends BaseLangFragment<SourceMaterialPresenter> {

    @BindView(R.id.recy_material)
    RecyclerView recy_material;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;

    private SourceMaterialActivity sourceMaterialActivity;
    private SourceMaterialAdapter adapter;
    /**
     * Rows collected across pages; cleared when the first page's response arrives.
     */
    private List<LiveTabSourceMaterialBean> datas;
    /**
     * keyWord, cateId and parentId hold the last query so refresh and paging repeat it.
     */
    private String keyWord;
    private String cateId;
    private String parentId;
    /**
     * pos and position are only handed back to the host together with the total count.
     */
    private int pos = 0;
    private int position = 0;
    /**
     * Filled only by setControl; stays empty if that setter is never called.
     */
    private String userId = "";

    /**
     * Index of the item whose location request is pending; update reads it to find the title.
     */
    private int detailsPosition = -1;
    private boolean ifChange;
    private boolean isControl;
    private boolean isAddSource;
    private String cateType;
    private List<String> imageUrlList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_source_material;
    }

    @Override
    public void initView() {
        initSwipeRefresh();
        datas = new ArrayList<>();
        adapter = new SourceMaterialAdapter(getActivity(), datas);
        // Flags set before the view exists are applied here; after that the setters push them to
        // the adapter directly.
        adapter.setIfChange(ifChange);
        adapter.setControl(isControl);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recy_material.setLayoutManager(layoutManager);

        recy_material.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //设置条目间距
                outRect.left = (int) getResources().getDimension(R.dimen.design_3dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_3dp);
                outRect.top = (int) getResources().getDimension(R.dimen.design_15dp);
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_15dp);

            }
        });

        recy_material.setAdapter(adapter);

        recy_material.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checked on every scroll event; once the bottom is reached, the next page is
                // requested with the saved query.
                if (isSlideToBottom(recy_material)) {
                    reqData(keyWord, cateId, parentId, true);
                }
            }
        });

        adapter.setOnItemClickListener(new SourceMaterialAdapter.onItemClickListener() {
            @Override
            public void onItemJumpClick(int pos, int type, boolean ifChange) {
                // The type 1 and type 2 branches act the same in this fragment.
                if (type == 1) {
                    if (isAddSource) {
                        Intent intent = new Intent(getActivity(), SystemMaterialDetailsActivity.class);
                        intent.putExtra("id", datas.get(pos).getId());
                        intent.putExtra("title", datas.get(pos).getCategoryName());
                        intent.putExtra("isAddSource", isAddSource);
                        intent.putExtra("isControl", isControl);
                        intent.putExtra("cateType", datas.get(pos).getCateType());
                        intent.putStringArrayListExtra("imageUrlList", (ArrayList<String>) imageUrlList);
                        // Started through the host activity with request code 186, passing the
                        // tab's image URL list on to the picker.
                        ActivityUtil.getInstance().startResult(getActivity(), intent, 186);
                    } else {
                        //请求地址
                        detailsPosition = pos;
                        // The qualified name is needed because the parameter ifChange shadows the
                        // field.
                        TabSourceMaterialFragment.this.ifChange = ifChange;
                        presenter.reqSourceLocation(datas.get(pos).getId(), userId);
                    }
                } else if (type == 2) {
                    if (isAddSource) {
                        Intent intent = new Intent(getActivity(), SystemMaterialDetailsActivity.class);
                        intent.putExtra("id", datas.get(pos).getId());
                        intent.putExtra("title", datas.get(pos).getCategoryName());
                        intent.putExtra("isAddSource", isAddSource);
                        intent.putExtra("isControl", isControl);
                        intent.putExtra("cateType", datas.get(pos).getCateType());
                        intent.putStringArrayListExtra("imageUrlList", (ArrayList<String>) imageUrlList);
                        ActivityUtil.getInstance().startResult(getActivity(), intent, 186);
                    } else {
                        //请求地址
                        detailsPosition = pos;
                        TabSourceMaterialFragment.this.ifChange = ifChange;
                        presenter.reqSourceLocation(datas.get(pos).getId(), userId);
                    }

                }
            }

            @Override
            public void onItemAddClick() {

            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter is tied to both the fragment and its host activity.
        presenter = new SourceMaterialPresenter(this, (BaseLangActivity) activity, SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        // The host must be a SourceMaterialActivity, or this cast throws.
        sourceMaterialActivity = (SourceMaterialActivity) getActivity();
    }

    @Override
    public void update(Observable o, Object arg) {
        // The refresh spinner stops on any response, including the location response.
        srl_home.setRefreshing(false);
        if ("reqSourceMaterialDetails".equals(arg)) {
            // The list is cleared only when presenter.pageIndex equals 2, which this code treats
            // as page one having just loaded; other pages are appended.
            if (presenter.pageIndex - 1 == 1) {
                datas.clear();
            }
            int total = presenter.model.getTotal();
            // The host gets the total together with this tab's pos and position.
            sourceMaterialActivity.setTotal(pos, position, total);
            datas.addAll(presenter.model.getList());
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
        } else if ("reqSourceLocation".equals(arg)) {
            //页面跳转
            Intent intent = new Intent(getActivity(), MaterialDetailsActivity.class);
            intent.putExtra("id", presenter.model.getId());
            // The title comes from the stored detailsPosition, not from the location response.
            intent.putExtra("title", datas.get(detailsPosition).getCategoryName());
            intent.putExtra("ifChange", ifChange);
            intent.putExtra("isControl", isControl);
            // Passes the tab-wide cateType from setIsSource, not the tapped item's own value.
            intent.putExtra("cateType", cateType);
            ActivityUtil.getInstance().startResult(getActivity(), intent, 80);
            EventBus.getDefault().post(new EventBusBean(10));
        }
    }

    private void initSwipeRefresh() {
        srl_home.setColorSchemeResources(R.color.colorMainPink);
        // A pull refresh repeats the saved query with ifMore false.
        srl_home.setOnRefreshListener(() -> reqData(keyWord, cateId, parentId, false));
    }

    public void reqData(String keyWord, String cateId, String parentId, boolean ifMore) {
        this.keyWord = keyWord;
        this.cateId = cateId;
        this.parentId = parentId;
        // Before the presenter exists the query is still saved, so a later refresh or scroll uses
        // it.
        if (presenter != null) {
            presenter.reqSourceMaterialDetails(keyWord, cateId, "2", parentId, ifMore);
        }

    }

    /**
     * 判断是否滑动到底部
     *
     * @param recyclerView RecyclerView
     * @return true：滑动到底部  false：没有滑动到底部
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // Bottom means the visible extent plus the scroll offset reaches the range: with range
        // 2000, extent 800 and offset 1200, 2000 >= 2000 gives true. Content shorter than the view
        // also counts, since offset 0 plus extent equals range.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    /**
     * Only stores the values; they are reported back to the host in update.
     */
    public void setPosition(int pos, int position) {
        this.pos = pos;
        this.position = position;
    }

    public void setIfChange(boolean ifChange) {
        this.ifChange = ifChange;
        if (adapter != null) {
            adapter.setIfChange(ifChange);
        }
    }

    /**
     * Also redraws the grid and picks the user id from the control or the normal MMKV key.
     */
    public void setControl(boolean control) {
        isControl = control;
        if (adapter != null) {
            adapter.setControl(control);
            adapter.notifyDataSetChanged();
        }
        if (isControl) {
            userId = MMKVUtil.getString("CONTORL_USER_ID");
        } else {
            userId = MMKVUtil.getString("USER_ID");
        }
    }

    public void setIsSource(boolean isAddSource, String cateType, List<String> imageUrlList) {
        this.isAddSource = isAddSource;
        this.cateType = cateType;
        // The URL list is replaced only in add-source mode; otherwise the previous list stays,
        // empty at start.
        if (isAddSource) {
            this.imageUrlList = imageUrlList;
        }
    }
}
