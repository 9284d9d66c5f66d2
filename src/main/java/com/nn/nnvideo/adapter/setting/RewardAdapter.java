/*
 * Grid of image slots backed by a list of path strings. getView reuses convertView, decides per
 * slot whether it is empty, and sets all three child views' visibility every time. Add taps go to
 * the handler and delete taps to the optional listener; the adapter never edits the list, so the
 * caller updates it and calls notifyDataSetChanged.
 */
package com.nn.nnvideo.adapter.setting;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈图片格子："" 为空格子，点空格子给 handler 发 what 0、obj 为位置；有图时可删除
 */
public class RewardAdapter extends BaseAdapter {
    private final Activity context;
    private final Handler handler;
    /**
     * Starts empty; getList returns this same instance, so edits made through it appear on the
     * next refresh.
     */
    private List<String> list = new ArrayList<>();
    private OnDeleteClickListener onDeleteClickListener;

    public RewardAdapter(Activity context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Replaces the list by reference without notifying.
     */
    public void setArrayList(ArrayList<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No holder is kept, so the child views are looked up again on every call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_reward, null);
        }
        ImageView iv_img = convertView.findViewById(R.id.iv_img);
        View tv_add = convertView.findViewById(R.id.tv_add);
        View tv_delete = convertView.findViewById(R.id.tv_delete);
        String path = list.get(position);
        // BBCUtil.isEmpty decides which of the two slot states applies.
        boolean empty = BBCUtil.isEmpty(path);
        // All three visibilities are set on every call because a reused convertView may have shown
        // the other state.
        iv_img.setVisibility(empty ? View.GONE : View.VISIBLE);
        tv_add.setVisibility(empty ? View.VISIBLE : View.GONE);
        tv_delete.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            GlideUtil.displayImage(context, path, iv_img);
        }
        // The position is boxed into an Integer as obj; listeners are set anew on every call, so
        // they always refer to this slot's current position.
        tv_add.setOnClickListener(v -> handler.obtainMessage(0, position).sendToTarget());
        tv_delete.setOnClickListener(v -> {
            // Delete taps are ignored until a listener has been set.
            if (onDeleteClickListener != null) {
                onDeleteClickListener.onDeleteClick(position);
            }
        });
        return convertView;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }
}
