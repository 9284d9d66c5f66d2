/*
 * Lets the user reorder, rename, select and delete the foreground (type 2) or background (type 3)
 * materials of one category, then save the new order. initView reads the launch extras and wires
 * the list to editDatas, initData picks the user id and asks the presenter for the items, and
 * update handles every reply by its request mark. Selection lives on each MaterialPicBean's choose
 * flag, and isAllCheck and the delete button follow it. Save and delete both call
 * reqLiveSourceDelete; isCancel records which one is waiting so update can tell the replies apart.
 */
package com.nn.nnvideo.ui.fun;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.adapter.fun.EditLiveSourceDetailsAdapter;
import com.nn.nnvideo.bean.EventBusBean;
import com.nn.nnvideo.bean.MaterialPicBean;
import com.nn.nnvideo.model.SourceMaterialModel;
import com.nn.nnvideo.presenter.SourceMaterialPresenter;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.dialog.InputDialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

import org.greenrobot.eventbus.EventBus;

//前景/背景素材编辑
public class EditLiveSourecDetailsActivity extends BaseLangActivity<SourceMaterialPresenter> {
    @BindView(R.id.recy_edit_source)
    RecyclerView recy_edit_source;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.cb_all_choose)
    CheckBox cb_all_choose;

    private String cateId;
    /**
     * Material kind from the launch intent: 2 picks the foreground titles, texts and request, 3
     * the background ones; any other value gets an empty title and loads nothing.
     */
    private int type;

    private boolean isAllCheck = false;
    private EditLiveSourceDetailsAdapter adapter;
    /**
     * Backs the adapter directly, so every change here must be followed by notifyDataSetChanged;
     * its order is what Save sends.
     */
    private List<MaterialPicBean> editDatas;
    /**
     * Items picked for deletion by onClickCancel, kept until the delete reply arrives so the same
     * objects can be removed from editDatas.
     */
    private List<MaterialPicBean> ids;
    private InputDialog2 inputDialog2;
    /**
     * Row of the last adapter click; the rename reply uses it to find which item to update.
     */
    private int pos;
    /**
     * Name typed into the rename dialog, held until the rename reply so the list is changed only
     * after the request returns.
     */
    private String name;
    /**
     * When true the user id comes from the controller key instead of the normal one.
     */
    private boolean isControl;
    private String parentId = "";

    /**
     * True while a delete of chosen items is waiting, false while a save is waiting; update reads
     * it for the reqLiveSourceDelete reply.
     */
    private boolean isCancel = false;

    /**
     * Set in initData, so the save button and the rename dialog send it only after loading has
     * begun.
     */
    private String userid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_live_source;
    }

    @Override
    public void initView() {
        // parentId is sent only with the foreground request; a missing extra leaves it null.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            cateId = getIntent().getStringExtra("cateId");
            isControl = getIntent().getBooleanExtra("isControl", false);
            parentId = getIntent().getStringExtra("parentId");
        }

        String title = "";
        if (type == 2) {
            title = "前景素材编辑";
        } else if (type == 3) {
            title = "背景素材编辑";
        }

        // Save joins the ids of all items, in their current list order, and sends them with mode
        // "1"; an empty list shows a prompt and sends nothing.
        initTitleBar(true, title, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancel = false;
                if (editDatas.size() == 0) {
                    if (type == 2) {
                        ToastUtil.show(EditLiveSourecDetailsActivity.this, "请上传前景素材");
                    } else if (type == 3) {
                        ToastUtil.show(EditLiveSourecDetailsActivity.this, "请上传背景素材");
                    }
                } else {
                    // Ids are comma-joined with no trailing comma: ids a, b, c give "a,b,c".
                    String ids = "";
                    for (int i = 0; i < editDatas.size(); i++) {
                        if (i == editDatas.size()-1) {
                            ids = ids + editDatas.get(i).getId();
                        } else {
                            ids = ids + editDatas.get(i).getId()+",";
                        }
                    }
                    presenter.reqLiveSourceDelete("1",ids,userid);
                }
            }
        });

        // Both lists must exist before any click or reply can reach them.
        ids = new ArrayList<>();

        editDatas = new ArrayList<>();
        // The adapter gets the same list instance, so update fills it in place with clear and
        // addAll instead of replacing it.
        adapter = new EditLiveSourceDetailsAdapter(this, editDatas);
        recy_edit_source.setLayoutManager(new LinearLayoutManager(this));
        recy_edit_source.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickTypeListener);

        isAllCheck = false;
    }

    @Override
    public void initData() {
        // The two user-id keys let the same screen edit either the controller's materials or the
        // user's own.
        if (isControl) {
            userid = MMKVUtil.getString("CONTORL_USER_ID");
        } else {
            userid = MMKVUtil.getString("USER_ID");
        }

        // The dialog is closed at the start of update, whatever the reply.
        showWaitDialog();
        if (type == 2) {
            presenter.reqMaterialProspectPic2(cateId, userid,parentId);
        } else if (type == 3) {
            presenter.reqMaterialRearViewPic2(cateId, userid);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SourceMaterialPresenter(this, SourceMaterialModel.class);
    }

    @Override
    public void update(Observable arg0, Object reqMark_) {
        // Dismissed first for every mark, including ones not handled below.
        dismissWaitDialog();
        if ("reqMaterialProspectPic2".equals(reqMark_)) {
            editDatas.clear();
            editDatas.addAll(presenter.model.getProspectPic());
            adapter.notifyDataSetChanged();
        }else if ("reqMaterialRearViewPic2".equals(reqMark_)) {
            editDatas.clear();
            editDatas.addAll(presenter.model.getRearViewPic());
            adapter.notifyDataSetChanged();
        }else if ("reqLiveSourceChangeNme".equals(reqMark_)) {
            // A rename reply with an empty name leaves the list unchanged.
            if (!BBCUtil.isEmpty(name)) {
                ToastUtil.show(this, "修改成功");
                editDatas.get(pos).setVideoName(name);
                adapter.notifyDataSetChanged();
            }
        }else if ("reqLiveSourceDelete".equals(reqMark_)) {
            // Delete reply: the chosen items leave the list and the selection is reset; if none
            // remain the screen closes. Save reply: shows a message and closes.
            if (isCancel) {
                editDatas.removeAll(ids);
                adapter.notifyDataSetChanged();
                ids.clear();
                tv_cancel.setEnabled(false);
                ToastUtil.show(this, "删除成功");
                // Once every item is deleted, nothing is left to edit, so the screen exits.
                if (editDatas.size() == 0) {
                    ActivityUtil.getInstance().exit(this);
                }
            } else {
                ToastUtil.show(this, "保存成功");
                ActivityUtil.getInstance().exit(this);
            }

            // Codes 10 and 11 are posted after both delete and save replies so other screens can
            // refresh.
            EventBus.getDefault().post(new EventBusBean(10));
            EventBus.getDefault().post(new EventBusBean(11));

        }
    }

    @OnClick(R.id.rl_all_choose)
    public void onClickAllChoose() {
        // Toggles every item's choose flag at once; the delete button is enabled only when all are
        // chosen.
        if (isAllCheck) {
            cb_all_choose.setChecked(false);
            isAllCheck = false;
            for (int i = 0; i < editDatas.size(); i++) {
                editDatas.get(i).setChoose(false);
            }
            adapter.notifyDataSetChanged();
            tv_cancel.setEnabled(false);
        } else {
            cb_all_choose.setChecked(true);
            isAllCheck = true;
            for (int i = 0; i < editDatas.size(); i++) {
                editDatas.get(i).setChoose(true);
            }
            adapter.notifyDataSetChanged();
            tv_cancel.setEnabled(true);
        }
    }

    //删除素材
    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {
        // Marks this request as a delete so the shared reply mark is handled as one.
        isCancel = true;
        String idstr = "";
        // Only chosen items are added to ids and to idstr; with a and c chosen from a, b, c, idstr
        // is "a,c".
        for (int i = 0; i < editDatas.size(); i++) {
            if (editDatas.get(i).isChoose()) {
                ids.add(editDatas.get(i));
                if (idstr.length() > 0) {
                    idstr = idstr + ",";
                }
                idstr = idstr + editDatas.get(i).getId();
            }
        }

        showWaitDialog();
        // Mode "2" separates this from the save request, which uses "1".
        presenter.reqLiveSourceDelete("2",idstr,userid);
    }


    /**
     * Handles the adapter's per-row actions, chosen by viewType: 1 swaps with the next row, 2 with
     * the previous, 3 toggles selection, 4 opens the rename dialog.
     */
    private EditLiveSourceDetailsAdapter.OnItemClickTypeListener onItemClickTypeListener =
            new EditLiveSourceDetailsAdapter.OnItemClickTypeListener() {

                @Override
                public void onItemTypeClick(int position, int viewType) {
                    // Saved before the switch so the rename dialog's callback and the later reply
                    // use the clicked row.
                    pos = position;
                    switch (viewType) {
                        case 1:
                            // Swaps the item with the row below; with fewer than two items nothing
                            // moves.
                            if (editDatas.size() >= 2) {
                                Collections.swap(editDatas, position, position + 1);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            // Swaps the item with the row above.
                            if (editDatas.size() >= 2) {
                                Collections.swap(editDatas, position, position - 1);
                                adapter.notifyDataSetChanged();
                            }
                            break;

                        case 3:
                            // Unchoosing: the delete button stays enabled only if some other item
                            // is still chosen, and select-all is always cleared.
                            if (editDatas.get(position).isChoose()) {
                                editDatas.get(position).setChoose(false);
                                adapter.notifyDataSetChanged();

                                boolean flag = false;
                                for (int i = 0; i < editDatas.size(); i++) {
                                    if (editDatas.get(i).isChoose()) {
                                        flag = true;
                                        break;
                                    }
                                }

                                if (flag) {
                                    tv_cancel.setEnabled(true);
                                } else {
                                    tv_cancel.setEnabled(false);
                                }

                                cb_all_choose.setChecked(false);
                                isAllCheck = false;
                            } else {
                                editDatas.get(position).setChoose(true);
                                adapter.notifyDataSetChanged();

                                // Choosing: select-all turns on only if no item is left unchosen;
                                // delete is always enabled since at least this one is chosen.
                                boolean flag = false;
                                for (int i = 0; i < editDatas.size(); i++) {
                                    if (!editDatas.get(i).isChoose()) {
                                        flag = true;
                                        break;
                                    }
                                }

                                if (flag) {
                                    cb_all_choose.setChecked(false);
                                    isAllCheck = false;
                                } else {
                                    cb_all_choose.setChecked(true);
                                    isAllCheck = true;
                                }

                                tv_cancel.setEnabled(true);
                            }

                            break;

                        case 4:
                            // Dialog texts follow type; any other type leaves them empty.
                            String hint = "";
                            String title = "";
                            if (type == 2) {
                                hint = "修改前景素材名称";
                                title = "修改前景素材";
                            } else if (type == 3) {
                                hint = "修改背景素材名称";
                                title = "修改背景素材";
                            }

                            // An earlier dialog is closed before a new one replaces it in the
                            // field.
                            if (inputDialog2 != null) {
                                inputDialog2.dismiss();
                                inputDialog2.cancel();
                            }

                            inputDialog2 = new InputDialog2(EditLiveSourecDetailsActivity.this, title, hint, R.style.dialog_lhp, new InputDialog2.OnTextListener() {
                                @Override
                                public void onClickText(String name_) {
                                    // The name is kept in the field so the rename reply can apply
                                    // it to editDatas at pos.
                                    name = name_;
                                    presenter.reqLiveSourceChangeNme(editDatas.get(pos).getId(), name_, userid);
                                }
                            });
                            inputDialog2.show();

                            break;
                    }
                }
            };
}
