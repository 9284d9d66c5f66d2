/*
 * Shows the layers as a strip of text chips in reverse list order, so the last element of data is
 * displayed first. A selected layer gets the pink background with white text, and any other layer
 * the grey background with pink text. Clicks report the displayed position, so the listener
 * converts it back to a data index itself.
 */
package com.nn.nnvideo.adapter.fun;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.R;
import com.nn.rdtdvideo.bean.LiveViewBean;

import java.util.List;

/**
 * 控制端的图层条：倒序显示（最上层在最前），选中的图层高亮
 */
public class ShowHierarchyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<LiveViewBean> data;
    private onItemClickListener onItemClickListener;

    public ShowHierarchyAdapter(Activity activity, List<LiveViewBean> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.recy_show_hierarchy, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Example: with 4 layers, position 0 binds data.get(3) and position 3 binds data.get(0).
        LiveViewBean bean = data.get(data.size() - 1 - position);
        // The root of recy_show_hierarchy is the TextView itself; this cast depends on that
        // layout.
        TextView tv_name = (TextView) holder.itemView;
        tv_name.setText(bean.getViewName());
        tv_name.setBackgroundResource(bean.isSelect() ? R.drawable.pink_solid10_back : R.drawable.greyf5f6_solid10_back);
        tv_name.setTextColor(activity.getResources().getColor(bean.isSelect() ? R.color.white : R.color.pink));
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time and is the reversed, displayed
                // position; the data index is data.size() - 1 - position.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
