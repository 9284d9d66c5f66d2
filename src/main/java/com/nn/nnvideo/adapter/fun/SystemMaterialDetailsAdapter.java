/*
 * Multi-select grid of materials in which any material whose getUrl appears in imageUrlList is
 * labelled added and cannot be toggled. Tapping a selectable row passes the position and the
 * inverted choose state to the listener, then rebinds that row. The adapter never writes isChoose
 * itself, so the checkbox changes only if the listener updates the bean.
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
 * 素材中心多选；组里已有的素材（imageUrlList）标为已添加，不能再选
 */
public class SystemMaterialDetailsAdapter extends RecyclerView.Adapter<SystemMaterialDetailsAdapter.ViewHolder> {
    private final Context context;
    private List<MaterialPicBean> data;
    /**
     * Urls already in the group; a null list means nothing counts as added.
     */
    private final List<String> imageUrlList;
    private onItemClickListener onItemClickListener;

    public SystemMaterialDetailsAdapter(Context context, List<MaterialPicBean> data, List<String> imageUrlList) {
        this.context = context;
        this.data = data;
        this.imageUrlList = imageUrlList;
    }

    /**
     * Replaces the list reference without notifying; the caller refreshes the adapter.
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_material, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MaterialPicBean bean = data.get(position);
        // Matching uses getUrl, while the thumbnail shown uses getShowImgUrl.
        boolean added = imageUrlList != null && imageUrlList.contains(bean.getUrl());
        ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_img, bean.getShowImgUrl());
        holder.tv_name.setText(added ? bean.getVideoName() + "（已添加）" : bean.getVideoName());
        holder.cb_choose.setVisibility(added ? View.GONE : View.VISIBLE);
        // Runs for added rows too, so a recycled holder's checkbox state never carries over.
        holder.cb_choose.setChecked(bean.isChoose());
        // Added rows get a null listener, which clears any handler left from the holder's earlier
        // use.
        holder.itemView.setOnClickListener(added ? null : v -> {
            // Example: for an unchecked bean the listener receives (position, true); it has to set
            // isChoose before notifyItemChanged rebinds the row, or the checkbox shows the old
            // state.
            onItemClickListener.onItemClick(position, !bean.isChoose());
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface onItemClickListener {
        void onItemClick(int pos, boolean isCheck);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        CheckBox cb_choose;
        TextView tv_name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            cb_choose = itemView.findViewById(R.id.cb_choose);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
