/*
 * Bottom sheet that lists material for one kind, sticker (0) or collage (1). A row of category
 * tabs built from tabBeans drives a four-column grid, and each tab switch refills that grid from a
 * server request. Grid position 0 means none, and position 1 opens the album unless control mode
 * is set. Later positions map to materialPicBeans. A choice goes to NNLiveRoomI or
 * SelectMediaActivity, and then the sheet dismisses, which also calls
 * LevelViewDialogI.closeDialog. setControl must be called before the view is created so that the
 * grid's fixed cells are counted correctly.
 */
package com.nn.nnvideo.widget.dialog.live;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.bean.MaterialPicBean;
import com.nn.nnvideo.myinterface.LevelViewDialogI;
import com.nn.nnvideo.myinterface.NNLiveRoomI;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.GlideUtil;
import com.nn.nnvideo.util.http.BBCHttpUtil;
import com.vesdk.publik.SelectMediaActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 挂件（kind 0）/ 拓展（kind 1）分类弹窗：按分类列出素材，可选“无”或相册里的图片视频（遥控端没有相册）
 */
public class ClassViewDialogFragment extends DialogFragment {
    private final BaseLangActivity activity;
    private final int kind;
    private final NNLiveRoomI nnLiveRoomI;
    private final LevelViewDialogI levelViewDialogI;
    private final List<LiveTabSourceMaterialBean> tabBeans;
    /**
     * Holds only the current tab's items. It is cleared on every tab switch and replaced by the
     * response.
     */
    private final List<MaterialPicBean> materialPicBeans = new ArrayList<>();
    /**
     * Sets how many fixed cells lead the grid: 1 (none) when true, 2 (none and album) when false.
     */
    private boolean isControl;
    private LinearLayout li_tab;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public ClassViewDialogFragment(BaseLangActivity activity, int kind, NNLiveRoomI nnLiveRoomI, LevelViewDialogI levelViewDialogI,
                                   List<LiveTabSourceMaterialBean> tabBeans) {
        this.activity = activity;
        this.kind = kind;
        this.nnLiveRoomI = nnLiveRoomI;
        this.levelViewDialogI = levelViewDialogI;
        this.tabBeans = tabBeans;
    }

    /**
     * 系统重建弹窗时用，没有参数，onCreate 里直接关掉
     */
    public ClassViewDialogFragment() {
        // All-null arguments mark an instance the system recreated, which onCreate detects through
        // the null activity.
        this(null, 0, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance has no tab list, room interface or callback, so it is dismissed
        // instead of being built.
        if (activity == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 遥控端：不显示“相册”
     */
    public void setControl(boolean control) {
        isControl = control;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_class_view, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(kind == 0 ? "挂件" : "拓展");
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        li_tab = view.findViewById(R.id.li_tab);
        // Adds one tab per category, in list order. Each tab passes its own index to selectTab.
        for (int i = 0; i < tabBeans.size(); i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.item_class_tab, li_tab, false);
            tab.setText(tabBeans.get(i).getCategoryName());
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            li_tab.addView(tab);
        }
        RecyclerView rv_material = view.findViewById(R.id.rv_material);
        // Four cells per row, with the none and album cells taking the first slots.
        rv_material.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_class_material, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView iv_cover = holder.itemView.findViewById(R.id.iv_cover);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                // Example with isControl false: fixed is 2, so position 0 is none, 1 is the album
                // and position 5 shows materialPicBeans index 3. With isControl true, fixed is 1
                // and position 5 shows index 4.
                int fixed = isControl ? 1 : 2;
                // Clears any recycled cover so the none and album cells don't keep an image from
                // another item.
                iv_cover.setImageDrawable(null);
                if (position == 0) {
                    tv_name.setText("无");
                } else if (position < fixed) {
                    tv_name.setText("相册");
                } else {
                    MaterialPicBean bean = materialPicBeans.get(position - fixed);
                    tv_name.setText(bean.getVideoName());
                    GlideUtil.displayImage(activity, bean.getCoverImgUrl(), iv_cover);
                }
                // The position is read when the cell is clicked, not when it is bound. Position 0
                // becomes -2 (none). The album cell becomes -1 (1 minus 2). Material cells become
                // their list index.
                holder.itemView.setOnClickListener(v -> onChoose(holder.getAdapterPosition() == 0 ? -2 : holder.getAdapterPosition() - fixed));
            }

            @Override
            public int getItemCount() {
                // Total is the loaded items plus the fixed cells, so an empty or loading tab still
                // shows none and, outside control mode, the album.
                return materialPicBeans.size() + (isControl ? 1 : 2);
            }
        };
        rv_material.setAdapter(adapter);
        if (!tabBeans.isEmpty()) {
            selectTab(0);
        }
        return view;
    }

    /**
     * -2 无，-1 相册，其它为素材下标
     */
    private void onChoose(int position) {
        // Album pick: images only for stickers, all formats for collages, with 1 and kind passed
        // on. The picked media comes back through SelectMediaActivity, not through this fragment.
        if (position == -1) {
            SelectMediaActivity.appendMedia(activity, true, kind == 0 ? SelectMediaActivity.FORMAT_IMAGE : SelectMediaActivity.FORMAT_ALL, 1, kind);
        } else {
            // -2 (none) gives a null bean, which is passed to addSticker or addCollage unchanged.
            MaterialPicBean bean = position < 0 ? null : materialPicBeans.get(position);
            if (kind == 0) {
                nnLiveRoomI.addSticker(bean);
            } else {
                nnLiveRoomI.addCollage(bean);
            }
        }
        // Every choice dismisses the sheet, which also runs onDismiss and so closeDialog.
        dismiss();
    }

    private void selectTab(int index) {
        // Colors the chosen tab pink and resets every other tab to white.
        for (int i = 0; i < li_tab.getChildCount(); i++) {
            ((TextView) li_tab.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#F27990") : Color.WHITE);
        }
        // Clearing before the request leaves only the fixed cells while it loads, so items from
        // the previous tab can't be tapped under the new one.
        materialPicBeans.clear();
        adapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        // Asks for the selected category's material, with effType fixed at 2.
        map.put("cateId", tabBeans.get(index).getId());
        map.put("effType", 2);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/livebroad/getMateriListByCate", map, new TypeToken<List<MaterialPicBean>>() {
        }.getType(), new LangHttpInterface<List<MaterialPicBean>>() {
            @Override
            public void success(List<MaterialPicBean> response) {
                // Replaces the list with the response and redraws the grid.
                materialPicBeans.clear();
                materialPicBeans.addAll(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void empty() {
                // An empty result leaves just the fixed cells.
                materialPicBeans.clear();
                adapter.notifyDataSetChanged();
            }

            // error and fail change nothing, so the grid keeps the cleared state from selectTab
            // with only fixed cells.
            @Override
            public void error() {
            }

            @Override
            public void fail() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styled in onStart, when the dialog's window exists. The transparent background lets the
        // layout's own background show, and bottomWindow is applied to the same window.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        BBCUtil.bottomWindow(window);
    }

    public void showDialog(FragmentManager fragmentManager) {
        // A fragment that is already added is reshown through its own dialog, because adding it a
        // second time with show() throws.
        if (isAdded()) {
            getDialog().show();
        } else {
            show(fragmentManager, "ClassViewDialogFragment");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Notifies levelViewDialogI on every dismissal: the close button, a choice, or the dismiss
        // of a restored instance, where it is null.
        super.onDismiss(dialog);
        if (levelViewDialogI != null) {
            levelViewDialogI.closeDialog();
        }
    }
}
