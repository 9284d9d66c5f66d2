/*
 * Shows the material pictures of one category in a three-column grid, lets the user tick pictures,
 * and returns the ids of the ticked ones to the caller as an "ids" string-list extra with
 * RESULT_OK. The launching intent supplies the category id, title, control flag, add-source flag
 * and an image URL list. initData picks the user id by the control flag and, in add-source mode,
 * asks the presenter for the category's material. update swaps that list into the adapter. Ticked
 * adapter positions collect in posAll, and onClickAdd maps them back to items of the current list.
 */
package com.nn.nnvideo.ui.fun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.SystemMaterialDetailsAdapter;
import com.nn.nnvideo.bean.MaterialPicBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.rdtdvideo.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class SystemMaterialDetailsActivity extends BaseActivity<SourceMaterialPresenter> {

    @BindView(R.id.recy_source)
    RecyclerView recy_source;
    /**
     * The list the grid shows and the one posAll indexes into; update replaces it with the model's
     * list.
     */
    private List<MaterialPicBean> rearViewPic;
    private List<MaterialPicBean> prospectPic;
    private SystemMaterialDetailsAdapter adapter;
    private String userid = "";
    private String id = "";
    private String title;
    private boolean isControl;
    private String cateType = "";

    private boolean isAddSource;
    private List<String> ids;
    /**
     * Adapter positions of ticked items stored as decimal strings, in tick order; for example,
     * ticking item 4 stores "4".
     */
    private List<String> posAll = new ArrayList<>();
    private List<String> imageUrlList = new ArrayList<>();

    @Override
    public void initView() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            title = getIntent().getStringExtra("title");
            isControl = getIntent().getBooleanExtra("isControl", false);
            // The default is the field's own current value, which is false on first creation.
            isAddSource = getIntent().getBooleanExtra("isAddSource", isAddSource);
            cateType = getIntent().getStringExtra("cateType");
            // getStringArrayListExtra yields null when the extra is absent, and that value goes
            // straight to the adapter.
            imageUrlList = getIntent().getStringArrayListExtra("imageUrlList");
        }
        initTitleBar(true, title);
        rearViewPic = new ArrayList<>();
        prospectPic = new ArrayList<>();
        // The adapter starts on the empty list; update later hands it the loaded list through
        // setData.
        adapter = new SystemMaterialDetailsAdapter(this, rearViewPic, imageUrlList);
        adapter.setOnItemClickListener(new SystemMaterialDetailsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos, boolean isCheck) {
                // Integer.parseInt(pos + "") gives back pos itself, so this marks the item at the
                // clicked position as chosen.
                if (isCheck) {
                    posAll.add(pos + "");
                    rearViewPic.get((Integer.parseInt(pos + ""))).setChoose(true);
                } else {
                    // remove(Object) matches the string by equals, so unticking position 4 drops
                    // the entry "4", not the element at index 4.
                    posAll.remove(pos + "");
                    rearViewPic.get((Integer.parseInt(pos + ""))).setChoose(false);
                }
            }
        });
        recy_source.setLayoutManager(new GridLayoutManager(this, 3));
        recy_source.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets 5dp on both sides, no top gap and 15dp below.
                outRect.left = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.right = (int) getResources().getDimension(R.dimen.design_5dp);
                outRect.top = (int) getResources().getDimension(R.dimen.design_0dp);
                outRect.bottom = (int) getResources().getDimension(R.dimen.design_15dp);
            }
        });
        recy_source.setAdapter(adapter);

    }

    @Override
    public void initPresenter() {
        presenter = new SourceMaterialPresenter(this, SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        // A control session reads its user id from a separate MMKV key.
        if (isControl) {
            userid = MMKVUtil.getString("CONTORL_USER_ID");
        } else {
            userid = MMKVUtil.getString("USER_ID");
        }
        showWaitDialog();
        if (isAddSource) {
            presenter.reqAddMaterialSource(id, userid);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_material_details;
    }

    @Override
    public void update(Observable o, Object arg) {
        // The wait dialog opened in initData is closed on any callback, before the callback name
        // is checked.
        dismissWaitDialog();
        if ("reqAddMaterialSource".equals(arg)) {
            // posAll positions are resolved against this new list; the click listener reads the
            // field at click time, so it sees the replacement.
            rearViewPic = presenter.model.getAddSourceData();
            adapter.setData(rearViewPic);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_add)
    public void onClickAdd() {
        if (isAddSource) {
            if (ids == null) {
                ids = new ArrayList<>();
            }
            // ids is rebuilt on every tap, so repeated taps do not pile up earlier results.
            ids.clear();
            // With nothing ticked or nothing loaded, only a toast asking the user to choose
            // material is shown and the screen stays open.
            if (posAll.size() == 0 || rearViewPic.size() == 0) {
                ToastUtil.show(this, "请添加选中素材");
            } else {
                if (posAll.size() > 0 && rearViewPic.size() > 0) {
                    // ids follows tick order: ticking item 2 and then item 0 gives [id of item 2,
                    // id of item 0].
                    for (int i = 0; i < posAll.size(); i++) {
                        ids.add(rearViewPic.get(Integer.parseInt(posAll.get(i))).getId());
                    }
                }

                Intent intent = new Intent();
                // The cast holds because ids is always created as an ArrayList.
                intent.putStringArrayListExtra("ids", (ArrayList<String>) ids);
                ActivityUtil.getInstance().exitResult(this, intent, Activity.RESULT_OK);
            }
        }
    }
}
