/*
 * Edits a list of product groups, loaded for cateId and a user id and shown with checkboxes in a
 * RecyclerView; rows can be reordered, renamed, selected and deleted. Each change goes to the
 * presenter, and the result comes back to update as a string tag whose branch edits editDatas and
 * refreshes the adapter. Both the save button and the delete button call reqLiveGroupDelete, and
 * the isCancel flag set just before each call tells update which one the reply belongs to.
 * initView creates editDatas and the adapter, so it must run before any reply reaches update.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.EditLiveSourceAdapter;
import com.nn.nnvideo.base.BaseActivity;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.dialog.InputDialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>说明：编辑素材</p>
 */
public class EditLiveSourceActivity extends BaseActivity<SourceMaterialPresenter> {

    @BindView(R.id.recy_edit_source)
    RecyclerView recy_edit_source;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.cb_all_choose)
    CheckBox cb_all_choose;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;

    /**
     * Rows shown by the adapter; the same instance is handed to EditLiveSourceAdapter, so it is
     * changed in place (clear, addAll, swap, removeAll) rather than replaced.
     */
    private List<LiveTabSourceMaterialBean> editDatas;
    private EditLiveSourceAdapter adapter;
    /**
     * Mirrors cb_all_choose; true only after select-all or after the last unchecked row is
     * checked.
     */
    private boolean isAllCheck = false;
    /**
     * True for a delete started by tv_cancel, false for a save from the title bar; update reads it
     * when the reqLiveGroupDelete reply arrives.
     */
    private boolean isCancel = false;
    private String cateId;
    private InputDialog2 inputDialog2;
    /**
     * Text from the rename dialog, written into the row at pos once reqLiveGroupChangeNme returns.
     */
    private String name;
    /**
     * Row of the last item action; both the rename request and its reply read this index.
     */
    private int pos;
    private boolean isControl;
    private String userId = "";       //用户id
    /**
     * Beans picked for deletion by onClickCancel, removed from editDatas when the delete succeeds
     * and then cleared.
     */
    private List<LiveTabSourceMaterialBean> ids;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_live_source;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            cateId = getIntent().getStringExtra("cateId");
            isControl = getIntent().getBooleanExtra("isControl", false);
        }
        // Save joins the ids of every row in the current, possibly reordered, order with commas
        // and sends them with "1"; for example, rows with ids 7, 3 and 9 give "7,3,9".
        initTitleBar(true, "产品组编辑", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the coming reqLiveGroupDelete reply as a save, so update closes the screen
                // instead of removing rows.
                isCancel = false;
                if (editDatas.size() == 0) {
                    ToastUtil.show(EditLiveSourceActivity.this, "请添加产品组");
                    return;
                }
                String ids = "";
                for (int i = 0; i < editDatas.size(); i++) {
                    if (i == (editDatas.size() - 1)) {
                        ids = ids + editDatas.get(i).getId();
                    } else {
                        ids = ids + editDatas.get(i).getId() + ",";
                    }
                }
                presenter.reqLiveGroupDelete("1", ids, userId);
            }
        });
        lang_tv_right.setTextColor(getResources().getColor(R.color.pink));
        setStatusBar(1, R.color.white);
        // Both lists are created before the adapter, which receives this same editDatas instance.
        ids = new ArrayList<>();
        editDatas = new ArrayList<>();
        adapter = new EditLiveSourceAdapter(this, editDatas);
        recy_edit_source.setLayoutManager(new LinearLayoutManager(this));
        recy_edit_source.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickTypeListener);
        isAllCheck = false;
    }

    @Override
    public void initPresenter() {
        presenter = new SourceMaterialPresenter(this, SourceMaterialModel.class);
    }

    @Override
    public void initData() {
        // isControl selects which stored user id is read: "CONTORL_USER_ID" or "USER_ID".
        if (isControl) {
            userId = MMKVUtil.getString("CONTORL_USER_ID");
        } else {
            userId = MMKVUtil.getString("USER_ID");
        }
        showWaitDialog();
        presenter.reqLiveEditSource(cateId, userId);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Dismissed for every tag, including ones no branch handles.
        dismissWaitDialog();
        if ("reqLiveEditSource".equals(arg)) {
            // Contents are replaced rather than the list, because the adapter holds this instance.
            editDatas.clear();
            editDatas.addAll(presenter.model.getLiveEditBeans());
            adapter.notifyDataSetChanged();
        } else if ("reqLiveGroupChangeNme".equals(arg)) {
            // The new name is applied locally only when BBCUtil.isEmpty reports it non-empty;
            // otherwise no toast and no change.
            if (!BBCUtil.isEmpty(this.name)) {
                ToastUtil.show(this, "修改成功");
                editDatas.get(pos).setCategoryName(this.name);
                adapter.notifyDataSetChanged();
            }
        } else if ("reqLiveGroupDelete".equals(arg)) {
            if (isCancel) {
                // removeAll drops every row equal to a bean collected in ids; tv_cancel is
                // disabled because no checked rows remain.
                editDatas.removeAll(ids);
                adapter.notifyDataSetChanged();
                ids.clear();
                tv_cancel.setEnabled(false);
                ToastUtil.show(this, "删除成功");
            } else {
                ToastUtil.show(this, "保存成功");
                ActivityUtil.getInstance().exit(this);
            }
            // Save and delete both post an EventBusBean with code 10.
            EventBus.getDefault().post(new EventBusBean(10));
        }
    }

    /**
     * 全选
     */
    @OnClick(R.id.rl_all_choose)
    public void onClickAllChoose() {
        // Toggles between all rows checked and none; tv_cancel is enabled only in the all-checked
        // state.
        if (isAllCheck) {
            cb_all_choose.setChecked(false);
            isAllCheck = false;
            for (int i = 0; i < editDatas.size(); i++) {
                editDatas.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            tv_cancel.setEnabled(false);
        } else {
            cb_all_choose.setChecked(true);
            isAllCheck = true;
            for (int i = 0; i < editDatas.size(); i++) {
                editDatas.get(i).setCheck(true);
            }
            adapter.notifyDataSetChanged();
            tv_cancel.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {
        isCancel = true;
        String ids = "";
        // Only checked rows contribute. A comma follows each id unless its row is last in the
        // list, so an unchecked last row leaves a trailing comma: checked 4 and 8 among rows 4, 8,
        // 5 give "4,8,", trimmed below to "4,8".
        for (int i = 0; i < editDatas.size(); i++) {
            if (editDatas.get(i).isCheck()) {
                // The local String ids shadows the field, so this.ids is needed to collect the
                // beans that update will remove.
                this.ids.add(editDatas.get(i));
                if (i == (editDatas.size() - 1)) {
                    ids = ids + editDatas.get(i).getId();
                } else {
                    ids = ids + editDatas.get(i).getId() + ",";
                }
            }
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        showWaitDialog();
        presenter.reqLiveGroupDelete("2", ids, userId);
    }

    /**
     * 条目操作：下移、上移、选中、修改名字
     */
    private EditLiveSourceAdapter.OnItemClickTypeListener onItemClickTypeListener = new EditLiveSourceAdapter.OnItemClickTypeListener() {
        @Override
        public void onItemTypeClick(int position, int type) {
            // Saved so the rename dialog callback and the reqLiveGroupChangeNme reply use this
            // row.
            pos = position;
            switch (type) {
                case 1:  /*下移*/
                    // The guard checks only the list size, not the position, so position + 1 must
                    // be a valid index when this type arrives.
                    if (editDatas.size() >= 2) {
                        Collections.swap(editDatas, position, position + 1);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:  /*上移*/
                    if (editDatas.size() >= 2) {
                        // Same rule here: position - 1 must be at least zero.
                        Collections.swap(editDatas, position, position - 1);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:    /*选中*/
                    // Unchecking leaves at least one row unchecked, so select-all is cleared;
                    // tv_cancel stays enabled while any other row is still checked.
                    if (editDatas.get(position).isCheck()) {
                        editDatas.get(position).setCheck(false);
                        adapter.notifyDataSetChanged();
                        boolean isCheck = false;
                        for (int i = 0; i < editDatas.size(); i++) {
                            if (editDatas.get(i).isCheck()) {
                                isCheck = true;
                                break;
                            }
                        }
                        if(isCheck){
                            tv_cancel.setEnabled(true);
                        }else{
                            tv_cancel.setEnabled(false);
                        }
                        cb_all_choose.setChecked(false);
                        isAllCheck = false;
                    } else {
                        editDatas.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        // In this branch isCheck means some row is still unchecked; if none is,
                        // select-all turns on. tv_cancel is enabled because this row is now
                        // checked.
                        boolean isCheck = false;
                        for (int i = 0; i < editDatas.size(); i++) {
                            if (!editDatas.get(i).isCheck()) {
                                isCheck = true;
                                break;
                            }
                        }
                        if(isCheck){
                            cb_all_choose.setChecked(false);
                            isAllCheck = false;
                        }else{
                            cb_all_choose.setChecked(true);
                            isAllCheck = true;
                        }
                        tv_cancel.setEnabled(true);
                    }
                    break;
                case 4:   /*修改名字*/
                    // Any earlier dialog is closed before a new one takes its place, so only one
                    // rename dialog is tracked.
                    if (inputDialog2 != null) {
                        inputDialog2.dismiss();
                        inputDialog2.cancel();
                    }
                    inputDialog2 = new InputDialog2(EditLiveSourceActivity.this, "修改产品组", "修改产品组名称", R.style.dialog_lhp, new InputDialog2.OnTextListener() {
                        @Override
                        public void onClickText(String text) {
                            // Kept for update, which applies it to editDatas at pos when the reply
                            // succeeds.
                            name = text;
                            presenter.reqLiveGroupChangeNme(editDatas.get(pos).getId(), text, userId);
                        }
                    });
                    inputDialog2.show();
                    break;
            }
        }
    };

}
