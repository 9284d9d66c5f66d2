/*
 * Shows a grid of material thumbnails that may start with one or more "add" header cells. Adapter
 * positions below mHeaderCount bind as headers, and every later position maps to data index
 * position minus mHeaderCount, so getItemCount is the data size plus the header count. Taps go to
 * the registered listener: header cells call onItemAddClick, and item cells call onItemClick with
 * the data index rather than the adapter position.
 */
package com.nn.nnvideo.adapter.fun;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.MaterialPicBean;

import java.util.List;

/**
 * 背景下的前景列表；头部为"添加前景"，选中项加粉色边框
 */
public class RelationMaterialAdapter extends RecyclerView.Adapter<RelationMaterialAdapter.ViewHolder> {
    private final Context context;
    private List<MaterialPicBean> data;
    /**
     * Number of leading header cells; at 0 the grid starts directly with data and onItemAddClick
     * is never reached.
     */
    private int mHeaderCount = 0;
    private onItemClickListener onItemClickListener;

    public RelationMaterialAdapter(Context context, List<MaterialPicBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Does not notify the RecyclerView, so the caller must call notifyDataSetChanged for rows and
     * positions to be remapped.
     */
    public void setmHeaderCount(int mHeaderCount) {
        this.mHeaderCount = mHeaderCount;
    }

    /**
     * Swaps the list reference without notifying; the caller refreshes the adapter afterwards.
     */
    public void setData(List<MaterialPicBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_relation_material, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean isHeader = position < mHeaderCount;
        holder.tv_add.setVisibility(isHeader ? View.VISIBLE : View.GONE);
        if (isHeader) {
            // A recycled holder may last have shown a chosen item, so the header resets the
            // background instead of leaving it pink.
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemAddClick());
            return;
        }
        // Example: with one header, adapter position 3 binds data.get(2), and 2 is the value later
        // passed to onItemClick.
        final int pos = position - mHeaderCount;
        MaterialPicBean bean = data.get(pos);
        ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_img, bean.getShowImgUrl());
        // Both branches set a background so a recycled view never keeps an earlier item's pink
        // highlight.
        holder.itemView.setBackgroundColor(bean.isChoose() ? context.getResources().getColor(R.color.pink) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(pos));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so only the header cells show.
        return (data == null ? 0 : data.size()) + mHeaderCount;
    }

    public interface onItemClickListener {
        void onItemClick(int position);

        void onItemAddClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        View tv_add;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_add = itemView.findViewById(R.id.tv_add);
        }
    }
}
