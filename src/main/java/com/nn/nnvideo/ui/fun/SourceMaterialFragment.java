/*
 * One tab page of the material screen: a vertical list of sub-categories next to a search box,
 * driving a child TabSourceMaterialFragment found in the layout at tab_frame. initView reads the
 * arguments set by the activity, sets up the list and passes the flags to the child. initData asks
 * the presenter for the sub-categories of parentId, and update selects the first one and has the
 * child load it. Clicking a row or searching re-queries the child with the search text, cateId and
 * parentId. The activity's setTotal calls reqTab to show a count on a row.
 */
package com.nn.nnvideo.ui.fun;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.MaterialTabAdapter;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class SourceMaterialFragment extends BaseLangFragment<SourceMaterialPresenter> {
    @BindView(R.id.recy_tab)
    RecyclerView recy_tab;
    @BindView(R.id.et_search)
    EditText et_search;
    private MaterialTabAdapter adapter;
    private List<LiveTabSourceMaterialBean> liveTabBeans;//tab目录
    private String cateId = "";
    private String parentId;
    private TabSourceMaterialFragment fragment;
    private boolean ifChange;
    /**
     * This page's index in the activity's pager; it is passed to the child with a row index
     * through setPosition.
     */
    private int position = 0;
    private boolean isControl;
    private boolean isAddSource;//是否是添加封面
    private List<String> imageUrlList = new ArrayList<>();//加封面的列表
    private String cateType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_source_material;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            parentId = bundle.getString("parentId");
            ifChange = bundle.getBoolean("ifChange");
            position = bundle.getInt("position");
            isControl = bundle.getBoolean("isControl", false);
            // Falls back to the field's current value when the key is absent.
            isAddSource = bundle.getBoolean("isAddSource", isAddSource);
            cateType = bundle.getString("cateType", cateType);
            if (isAddSource)
                imageUrlList = bundle.getStringArrayList("imageUrlList");
        }
        // Starts empty so the adapter can be built before data arrives; update later replaces the
        // list.
        liveTabBeans = new ArrayList<>();
        adapter = new MaterialTabAdapter(getActivity(), liveTabBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_tab.setLayoutManager(linearLayoutManager);
        recy_tab.setAdapter(adapter);
        adapter.setOnItemClickListener(new MaterialTabAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, int lastPosition) {
                cateId = liveTabBeans.get(position).getId();
                // Tells the child which page and row the results belong to before it loads them.
                fragment.setPosition(SourceMaterialFragment.this.position, position);
                fragment.reqData(et_search.getText().toString(), cateId, parentId, false);
                // The previous row is unchecked, its count is reset to 0 and it is redrawn; the
                // clicked row is then marked checked.
                liveTabBeans.get(lastPosition).setCheck(false);
                liveTabBeans.get(lastPosition).setTotal(0);
                adapter.notifyItemChanged(lastPosition);
                liveTabBeans.get(position).setCheck(true);
            }
        });
        FragmentManager fragmentManager = getChildFragmentManager();
        // The child fragment comes from the layout, so it is found by id rather than created here
        // and must exist before the setters below.
        fragment = (TabSourceMaterialFragment) fragmentManager.findFragmentById(R.id.tab_frame);
        fragment.setIfChange(ifChange);
        fragment.setControl(isControl);
        fragment.setIsSource(isAddSource, cateType, imageUrlList);
    }

    @Override
    public void initPresenter() {
        presenter = new SourceMaterialPresenter(this, (BaseLangActivity) activity, SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        presenter.reqTwoTabSourceMaterial("2", parentId, "2");
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqTwoTabSourceMaterial".equals(arg)) {
            // The adapter gets the new list through setData because the model returns a different
            // list object from the one the adapter was built with.
            liveTabBeans = presenter.model.getResult();
            adapter.setData(liveTabBeans);
            adapter.notifyDataSetChanged();
            // An empty result loads nothing and leaves cateId unchanged.
            if (liveTabBeans.size() > 0) {
                cateId = liveTabBeans.get(0).getId();
                fragment.setPosition(position, 0);
                fragment.reqData(et_search.getText().toString(), cateId, parentId, false);
            }
        }
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        // Search does nothing until sub-categories have loaded; it reuses the cateId of the
        // selected row.
        if (liveTabBeans.size() > 0) {
            fragment.reqData(et_search.getText().toString(), cateId, parentId, false);
        }
    }

    /**
     * position is a row index in this page's list; that row is marked checked with its count, and
     * only that row is redrawn.
     */
    public void reqTab(int position, int total) {
        liveTabBeans.get(position).setTotal(total);
        liveTabBeans.get(position).setCheck(true);
        adapter.notifyItemChanged(position);
    }
}
