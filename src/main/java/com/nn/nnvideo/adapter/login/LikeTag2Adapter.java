/*
 * Tag list whose selection is kept as a set of tag ids rather than on the beans, so it survives
 * rebinding and recycling. Taps toggle an id, and selectClassName adds ids by matching names; each
 * path rebinds rows and sends an empty message 0 to the handler. getSelIds and getSelCount read
 * the same set.
 */
package com.nn.nnvideo.adapter.login;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.setting.LikeTagBean;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 兴趣标签：点击选中/取消，选中变化时给 handler 发 0
 */
public class LikeTag2Adapter extends RecyclerView.Adapter<LikeTag2Adapter.MyViewHolder> {
    private final Activity context;
    private final List<LikeTagBean> list;
    private final Handler handler;
    /**
     * LinkedHashSet ignores duplicate ids and keeps insertion order for getSelIds.
     */
    private final Set<String> selIds = new LinkedHashSet<>();

    public LikeTag2Adapter(Activity context, List<LikeTagBean> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    /**
     * 按名称预选（多个名称以逗号分隔）
     */
    public void selectClassName(String groupUserName) {
        // Example: "A,B" gives names [A, B]; matching is exact, so " B" with a leading space would
        // not select "B".
        List<String> names = Arrays.asList(groupUserName.split(","));
        for (LikeTagBean bean : list) {
            if (names.contains(bean.getCategoryName())) {
                // Only adds, so tags selected earlier stay selected.
                selIds.add(bean.getId());
            }
        }
        notifyDataSetChanged();
        handler.sendEmptyMessage(0);
    }

    public String getSelIds() {
        // Example: ids added as "3" then "7" give "3,7"; an empty set gives "".
        return TextUtils.join(",", selIds);
    }

    public int getSelCount() {
        return selIds.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_like_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final LikeTagBean bean = list.get(position);
        holder.tv_tag.setText(bean.getCategoryName());
        // Read from the set on every bind so a recycled view shows the current state.
        holder.tv_tag.setSelected(selIds.contains(bean.getId()));
        holder.tv_tag.setOnClickListener(v -> {
            // remove returns false when the id was absent, so a single call both tests and
            // deselects, and an absent id is added instead.
            if (!selIds.remove(bean.getId())) {
                selIds.add(bean.getId());
            }
            // Uses the position at click time rather than the one captured at bind time.
            notifyItemChanged(holder.getAdapterPosition());
            handler.sendEmptyMessage(0);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tag;

        MyViewHolder(View view) {
            super(view);
            tv_tag = view.findViewById(R.id.tv_tag);
        }
    }
}
