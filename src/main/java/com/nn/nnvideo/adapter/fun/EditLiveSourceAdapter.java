/*
 * Shows an editable, numbered list of LiveTabSourceMaterialBean categories, each row with a
 * checkbox, a thumbnail, a two-digit index and move-up/move-down controls. The adapter only
 * renders state and forwards taps: every tap goes to OnItemClickTypeListener as a position plus a
 * type code. The adapter never changes the list or isCheck itself, so any reorder or toggle must
 * be done on the data and followed by a rebind. The first row's move-top control and the last
 * row's move-down control are greyed out and disabled.
 */
package com.nn.nnvideo.adapter.fun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.RoundedImageView;

import java.util.List;

public class EditLiveSourceAdapter extends RecyclerView.Adapter<EditLiveSourceAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, and setData swaps it without notifying the RecyclerView, so callers must
     * call a notify method afterwards.
     */
    private List<LiveTabSourceMaterialBean> data;
    /**
     * Must be set before any row is tapped, because each click handler calls it without a null
     * check.
     */
    private OnItemClickTypeListener onItemClickTypeListener;

    public void setData(List<LiveTabSourceMaterialBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickTypeListener onItemClickTypeListener) {
        this.onItemClickTypeListener = onItemClickTypeListener;
    }

    public EditLiveSourceAdapter(Context context, List<LiveTabSourceMaterialBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recy_edit_live_source, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Rows with no image URL get a placeholder drawable instead of a network load, which also
        // replaces any image left on a recycled holder.
        if (BBCUtil.isEmpty(data.get(position).getImgUrl())) {
            holder.iv_img.setImageResource(R.mipmap.icon_blue_no_source_bg);
        } else {
            ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_img, data.get(position).getImgUrl());
        }
        holder.tv_name.setText(data.get(position).getCategoryName());
        holder.tv_number.setText(setNumber(position));

        // Checked state comes only from the bean, and it is set both ways so a recycled holder
        // does not keep the previous row's tick.
        if (data.get(position).isCheck()) {
            holder.cb_choose_item.setChecked(true);
        } else {
            holder.cb_choose_item.setChecked(false);
        }

        if (position==0) {//第一项
            holder.tv_move_top.setTextColor(context.getResources().getColor(R.color.grey8a));
            holder.tv_move_top.setEnabled(false);
        } else {
            holder.tv_move_top.setTextColor(context.getResources().getColor(R.color.black_1a));
            holder.tv_move_top.setEnabled(true);
        }

        // A single-item list hits both this branch and the first-row branch, so both move controls
        // are disabled.
        if (position==getItemCount()-1) {//最后一项
            holder.tv_move_down.setTextColor(context.getResources().getColor(R.color.grey8a));
            holder.tv_move_down.setEnabled(false);
        } else {
            holder.tv_move_down.setTextColor(context.getResources().getColor(R.color.black_1a));
            holder.tv_move_down.setEnabled(true);
        }

        // Type codes are 2 for move-top, 1 for move-down, 3 for the choose area and 4 for the
        // name. The position is the one captured at this bind, so after the data is reordered the
        // rows must be re-bound for taps to report current indexes.
        holder.tv_move_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickTypeListener.onItemTypeClick(position, 2);
            }
        });

        holder.tv_move_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickTypeListener.onItemTypeClick(position, 1);
            }
        });

        holder.rl_choose_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickTypeListener.onItemTypeClick(position, 3);
            }
        });

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickTypeListener.onItemTypeClick(position, 4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Turns a zero-based position into a one-based label padded to two digits: 0 gives "01", 8
     * gives "09" and 9 gives "10". From 99 up the label has three or more digits and no padding.
     */
    private String setNumber(int number) {
        String s = String.valueOf(number + 1);
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Receives the bound position and one of the type codes 1 to 4 set by the row's click
     * handlers.
     */
    public interface OnItemClickTypeListener {
        void onItemTypeClick(int position, int type);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_choose_item)
        RelativeLayout rl_choose_item;
        @BindView(R.id.cb_choose_item)
        CheckBox cb_choose_item;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.iv_img)
        RoundedImageView iv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_move_top)
        TextView tv_move_top;
        @BindView(R.id.tv_move_down)
        TextView tv_move_down;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
