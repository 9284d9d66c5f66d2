/*
 * Shows material items as numbered rows with an image, name, check box and move buttons. Every tap
 * goes to one listener as the row position plus an action code. The adapter changes nothing
 * itself, so the caller reorders or updates the list and then notifies the adapter. The first
 * row's up button and the last row's down button are disabled.
 */
package com.nn.nnvideo.adapter.fun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.MaterialPicBean;

import java.util.List;

/**
 * 前景/背景素材编辑列表：下移 1、上移 2、选中 3、改名 4
 */
public class EditLiveSourceDetailsAdapter extends RecyclerView.Adapter<EditLiveSourceDetailsAdapter.MyViewHolder> {
    private final Context context;
    private final List<MaterialPicBean> data;
    private OnItemClickTypeListener onItemClickTypeListener;

    public EditLiveSourceDetailsAdapter(Context context, List<MaterialPicBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickTypeListener onItemClickTypeListener) {
        this.onItemClickTypeListener = onItemClickTypeListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.recy_edit_live_source, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        MaterialPicBean bean = data.get(position);
        ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_img, bean.getShowImgUrl());
        holder.tv_name.setText(bean.getVideoName());
        // Numbers are one-based with at least two digits: position 0 shows "01", position 11 shows
        // "12" and position 99 shows "100".
        holder.tv_number.setText(String.format("%02d", position + 1));
        holder.cb_choose_item.setChecked(bean.isChoose());
        // Enable states depend on the position and item count at bind time, so after rows are
        // added, removed or moved the affected rows must be rebound for the ends to be right.
        setMove(holder.tv_move_top, position != 0);
        setMove(holder.tv_move_down, position != getItemCount() - 1);
        // Disabled buttons also get a listener, but a disabled view does not fire clicks, so the
        // first row never reports 2 and the last never reports 1.
        holder.tv_move_top.setOnClickListener(v -> onItemClickTypeListener.onItemTypeClick(position, 2));
        holder.tv_move_down.setOnClickListener(v -> onItemClickTypeListener.onItemTypeClick(position, 1));
        // The check box shows bean.isChoose and only changes when the row is rebound after the
        // listener updates the bean.
        holder.rl_choose_item.setOnClickListener(v -> onItemClickTypeListener.onItemTypeClick(position, 3));
        holder.tv_name.setOnClickListener(v -> onItemClickTypeListener.onItemTypeClick(position, 4));
    }

    /**
     * Uses dark text for an enabled move button and grey text for a disabled one.
     */
    private void setMove(TextView textView, boolean enabled) {
        textView.setEnabled(enabled);
        textView.setTextColor(context.getResources().getColor(enabled ? R.color.black_1a : R.color.grey8a));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickTypeListener {
        void onItemTypeClick(int position, int viewType);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        View rl_choose_item;
        CheckBox cb_choose_item;
        TextView tv_number, tv_name, tv_move_top, tv_move_down;
        ImageView iv_img;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_choose_item = itemView.findViewById(R.id.rl_choose_item);
            cb_choose_item = itemView.findViewById(R.id.cb_choose_item);
            tv_number = itemView.findViewById(R.id.tv_number);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_move_top = itemView.findViewById(R.id.tv_move_top);
            tv_move_down = itemView.findViewById(R.id.tv_move_down);
        }
    }
}
