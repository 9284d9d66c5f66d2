/*
 * Shows one category of source material as a three-column grid, loading pages through
 * SourceMaterialPresenter and rebuilding the list in update whenever a reqLiveSourceDetails reply
 * arrives. The category and mode flags come from the fragment arguments, and initData picks the
 * user id key by isControl before the first request. Creating a product group takes three steps.
 * The adapter's add item opens an InputDialog2, and the entered name goes to reqLiveCreatGroup.
 * That reply sets isCreat and reloads the first page, after which update opens
 * MaterialDetailsActivity for the new group. An EventBus event of type 10 also reloads the first
 * page.
 */
package com.nn.nnvideo.ui.fun;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.nn.nnvideo.widget.dialog.InputDialog2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSourceDetailsFragment extends BaseLangFragment<SourceMaterialPresenter> {

    @BindView(R.id.srl_home)
    SwipeRefreshLayout srl_home;
    @BindView(R.id.recy_material)
    RecyclerView recy_material;
    private SourceMaterialAdapter adapter;
    private List<LiveTabSourceMaterialBean> datas;
    private String parentId;
    /**
     * Edit flag from the arguments; it is handed to the adapter and forwarded to
     * MaterialDetailsActivity.
     */
    private boolean ifChange;
    private String cateId;
    private boolean isControl;
    private String cateType;
    private String userId = "";
    private InputDialog2 inputDialog2;
    /**
     * Name typed into the create dialog, kept until the group reply so it can become the title of
     * the new group's screen.
     */
    private String creatGroupName = "";
    /**
     * True when the latest scroll moved down (dy > 0); the idle check needs it so that reaching
     * the end by scrolling up does not load another page.
     */
    private boolean isScoll = false;
    /**
     * Set when a group has just been created; while it is true, each reqLiveSourceDetails reply
     * also opens the new group's details. reqData and the type-10 event clear it.
     */
    private boolean isCreat = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_source_details;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView so each view lifetime holds one
        // EventBus registration; registering the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
        initSwipeRefresh();

        if (null != getArguments()) {
            parentId = getArguments().getString("parentId");
            ifChange = getArguments().getBoolean("ifChange");
            cateId = getArguments().getString("cateId");
            isControl = getArguments().getBoolean("isControl", false);
            // With no cateType argument the current field is kept as the default, which is null
            // the first time.
            cateType = getArguments().getString("cateType", cateType);
        }
        datas = new ArrayList<>();
        adapter = new SourceMaterialAdapter(getActivity(), datas);
        adapter.setIfChange(ifChange);
        adapter.setControl(isControl);
        adapter.setmHeaderCount(1);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_material.setLayoutManager(mLayoutManager);
        recy_material.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each cell gets 3dp on both sides and 15dp above and below, so neighbouring cells
                // sit 6dp apart horizontally and 30dp vertically.
                outRect.left = (int) getResources().getDimension(R.dimen.design_3dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_3dp);
                outRect.top = (int) getResources().getDimension(R.dimen.design_15dp);
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_15dp);
            }
        });
        recy_material.setAdapter(adapter);
        adapter.setOnItemClickListener(new SourceMaterialAdapter.onItemClickListener() {
            @Override
            public void onItemAddClick() {
                //弹出dialog 让用户输入产品组名称
                if (inputDialog2 != null) {
                    // A dialog left over from an earlier tap is closed before a new one replaces
                    // the reference.
                    inputDialog2.dismiss();
                    inputDialog2.cancel();
                }
                inputDialog2 = new InputDialog2(getActivity(), "创建产品组", "输入产品组名称", R.style.dialog_lhp, new InputDialog2.OnTextListener() {
                    @Override
                    public void onClickText(String type) {
                        // The entered text becomes the new group's name and is sent with this
                        // fragment's cateId.
                        reqGroup(type, cateId);
                    }
                });
                inputDialog2.show();
            }

            @Override
            public void onItemJumpClick(int position, int type, boolean ifChange) {
                // Types 3 and 4 both open MaterialDetailsActivity for result with request code 80,
                // and other types do nothing. The ifChange sent is the listener's argument, which
                // shadows the field.
                switch (type) {
                    case 3:
                        Intent intent3 = new Intent(getActivity(), MaterialDetailsActivity.class);
                        intent3.putExtra("id", datas.get(position).getId());
                        intent3.putExtra("title", datas.get(position).getCategoryName());
                        intent3.putExtra("ifChange", ifChange);
                        intent3.putExtra("isControl", isControl);
                        intent3.putExtra("cateType", datas.get(position).getCateType());
                        ActivityUtil.getInstance().startResult(getActivity(), intent3, 80);
                        break;
                    case 4:
                        Intent intent = new Intent(getActivity(), MaterialDetailsActivity.class);
                        intent.putExtra("id", datas.get(position).getId());
                        intent.putExtra("title", datas.get(position).getCategoryName());
                        intent.putExtra("ifChange", ifChange);
                        intent.putExtra("isControl", isControl);
                        intent.putExtra("cateType", datas.get(position).getCateType());
                        ActivityUtil.getInstance().startResult(getActivity(), intent, 80);
                        break;
                    default:
                        break;
                }
            }
        });
        recy_material.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast to LinearLayoutManager works because GridLayoutManager extends it.
                // Paging starts once scrolling stops with the last item fully visible after a
                // downward scroll; with 10 items, the last visible index must be 9.
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findLastCompletelyVisibleItemPosition();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    if (lastVisibleItem == (totalItemCount - 1) && isScoll) {
                        //加载更多功能的代码
                        reqData(cateId, userId, true);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isScoll = true;
                } else {
                    isScoll = false;
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        // The host activity is cast to BaseLangActivity, so this fragment must be placed in one.
        presenter = new SourceMaterialPresenter(this, (BaseLangActivity) activity, SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        // Control mode reads the user id from a separate stored key; the chosen id is reused by
        // every later request from this fragment.
        if (isControl) {
            userId = MMKVUtil.getString("CONTORL_USER_ID");
        } else {
            userId = MMKVUtil.getString("USER_ID");
        }


        reqData(cateId, userId, false);
    }

    @Override
    public void update(Observable o, Object arg) {
        srl_home.setRefreshing(false);
        if ("reqLiveSourceDetails".equals(arg)) {
            recy_material.setEnabled(true);
            // A pageIndex of 2 after the reply means the first page arrived, so the list is
            // replaced; other values append.
            if (presenter.pageIndex - 1 == 1)
                datas.clear();
            datas.addAll(presenter.model.getList());
            adapter.setData(datas);
            adapter.notifyDataSetChanged();
            // Reached after the reload that follows a group creation; the id comes from the model
            // this reply filled and the title from creatGroupName.
            if (isCreat) {
                Intent intent3 = new Intent(getActivity(), MaterialDetailsActivity.class);
                intent3.putExtra("id", presenter.model.getId());
                intent3.putExtra("title", creatGroupName);
                intent3.putExtra("ifChange", ifChange);
                intent3.putExtra("isControl", isControl);
                intent3.putExtra("cateType", cateType);
                ActivityUtil.getInstance().startResult(getActivity(), intent3, 80);
            }

        } else if ("reqLiveCreatGroup".equals(arg)) {
            // Calls the presenter directly rather than reqData, because reqData would clear the
            // flag just set.
            isCreat = true;
            presenter.reqLiveSourceDetails(cateId, userId, false);
        }
    }


    private void initSwipeRefresh() {
        //控制下拉进度条的颜色
        srl_home.setColorSchemeResources(R.color.colorMainPink);
        srl_home.setOnRefreshListener(() -> {
            reqData(cateId, userId, false);

        });
    }

    public void reqData(String cateId, String userId, boolean loadMore) {
        // Stores the category so later refreshes and paging reuse it; when there is no presenter
        // yet, the call only records the id.
        this.cateId = cateId;
        if (presenter != null) {
            isCreat = false;
            presenter.reqLiveSourceDetails(cateId, userId, loadMore);
        }
    }

    public void reqGroup(String creatGroupName, String cateId) {
        this.creatGroupName = creatGroupName;
        // Sends the userId loaded in initData, which stays an empty string until initData runs.
        presenter.reqLiveCreatGroup(creatGroupName, cateId, userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(EventBusBean bean) {
        // Only type 10 events reload, and the reload clears isCreat first so it does not open a
        // group screen.
        if (bean.getType() == 10) {
            isCreat = false;
            presenter.reqLiveSourceDetails(cateId, userId, false);
        }
    }

    /**
     * Redraws the current items without requesting new data.
     */
    public void setAdapterRef() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
