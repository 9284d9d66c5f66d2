/*
 * Builds the rows for layer management by mapping each display position to a data index and
 * deciding per row which controls are active. The listener does the actual reordering or hiding
 * and must notify the adapter afterwards.
 */
package com.nn.nnvideo.adapter.fun;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.R;
import com.nn.rdtdvideo.bean.LiveViewBean;

import java.util.List;

/**
 * 图层管理：倒序显示（最上层在最前）。上移回调 (列表下标, 1)，下移回调 (列表下标, 2)，
 * 显示/隐藏回调 (显示位置, 3)。背景（viewType 0）不能移动，别的图层也不能移到它下面
 */
public class LiveLayerManagementAdapter extends RecyclerView.Adapter<LiveLayerManagementAdapter.ViewHolder> {
    private final Activity activity;
    private final List<LiveViewBean> data;
    private OnItemClickTypeListener onItemClickTypeListener;

    public LiveLayerManagementAdapter(Activity activity, List<LiveViewBean> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setOnItemClickTypeListener(OnItemClickTypeListener onItemClickTypeListener) {
        this.onItemClickTypeListener = onItemClickTypeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.recy_live_layer_management, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Example: with four layers, position 0 binds index 3 and position 3 binds index 0.
        final int index = data.size() - 1 - position;
        LiveViewBean bean = data.get(index);
        boolean fixed = bean.getViewType() == 0;
        // The top layer, at index size-1, has nothing above it and cannot move up.
        boolean canUp = !fixed && index < data.size() - 1;
        // Down needs a lower neighbour that is not the background. Example: for data [background,
        // A, B], B at index 2 can go down, while A at index 1 cannot because index 0 is the
        // background.
        boolean canDown = !fixed && index > 0 && data.get(index - 1).getViewType() != 0;
        holder.tv_name.setText(bean.getViewName());
        holder.iv_up.setImageResource(canUp ? R.mipmap.icon_up_yes : R.mipmap.icon_up_no);
        // Inactive arrows get a null listener, so their grey icon does not respond.
        holder.iv_up.setOnClickListener(canUp ? v -> onItemClickTypeListener.onItemTypeClick(index, 1) : null);
        holder.iv_down.setImageResource(canDown ? R.mipmap.icon_down_yes : R.mipmap.icon_down_no);
        holder.iv_down.setOnClickListener(canDown ? v -> onItemClickTypeListener.onItemTypeClick(index, 2) : null);
        // INVISIBLE keeps the background row's layout aligned with the others while hiding an eye
        // that cannot be tapped.
        holder.iv_eye.setVisibility(fixed ? View.INVISIBLE : View.VISIBLE);
        holder.iv_eye.setImageResource(bean.isIfHidden() ? R.mipmap.icon_white_eyes_hide_bg : R.mipmap.icon_white_eyes_show_bg);
        holder.iv_eye.setOnClickListener(v -> onItemClickTypeListener.onItemTypeClick(position, 3));
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return data.size();
    }

    public interface OnItemClickTypeListener {
        void onItemTypeClick(int position, int type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_name;
        final ImageView iv_up;
        final ImageView iv_down;
        final ImageView iv_eye;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_up = itemView.findViewById(R.id.iv_up);
            iv_down = itemView.findViewById(R.id.iv_down);
            iv_eye = itemView.findViewById(R.id.iv_eye);
        }
    }
}
