/*
 * Vertical list of category names with exactly one selected row, tracked by selectPosition. The
 * selected row binds with pink text, a white background and a visible underline, and every other
 * row with dark text and the page background. Picking a different row goes through
 * setSelectPosion, which redraws all rows and posts a message to the handler carrying the new
 * position.
 */
package com.nn.nnvideo.adapter.good;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.good.BrandBean;

import java.util.List;

/**
 * 智选左侧的品类列表；选中某项时给 handler 发消息 0，arg1 为位置
 */
public class BrandClassAdapter extends RecyclerView.Adapter<BrandClassAdapter.ViewHolder> {
    private Activity activity;
    private List<BrandBean> list;
    private Handler handler;
    /**
     * Starts at 0, so row 0 is highlighted before setSelectPosion is ever called.
     */
    private int selectPosition;

    public BrandClassAdapter(Activity activity, List<BrandBean> list, Handler handler) {
        this.activity = activity;
        this.list = list;
        this.handler = handler;
    }

    /**
     * Also usable from outside; unlike a tap, it posts the message even when the position is
     * unchanged, and it rebinds every row because both the old and new selection change.
     */
    public void setSelectPosion(int position) {
        selectPosition = position;
        notifyDataSetChanged();
        // obtainMessage takes a pooled Message; sendMessage queues it, so the handler runs later
        // on its looper, not inside this call.
        Message msg = handler.obtainMessage(0);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_brand_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        boolean selected = position == selectPosition;
        holder.tv_brand_name.setText(list.get(position).getCategoryName());
        holder.tv_brand_name.setTextColor(activity.getResources().getColor(selected ? R.color.pink : R.color.black_1a));
        holder.itemView.setBackgroundColor(activity.getResources().getColor(selected ? R.color.white : R.color.colorBgColor));
        // INVISIBLE rather than GONE keeps the underline's layout space whether or not it is
        // shown.
        holder.v_brand_line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected row does nothing, so no repeat message is sent.
                if (position != selectPosition) {
                    setSelectPosion(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_brand_name;
        private View v_brand_line;

        public ViewHolder(View view) {
            super(view);
            tv_brand_name = (TextView) view.findViewById(R.id.tv_brand_name);
            v_brand_line = view.findViewById(R.id.v_brand_line);
        }
    }
}
