/*
 * Renders a list of category tabs, each showing its name and, when nonzero, a count with a "张"
 * suffix, and reports tab switches to a listener. The highlighted look (background colour and pink
 * text) comes from each bean's isCheck. Separately, currentPosition remembers the last tab tapped,
 * so the listener is called only when a tap lands on a different tab. The adapter never writes
 * isCheck, so moving the highlight is left to whoever handles the click and rebinds.
 */
package com.nn.nnvideo.adapter.fun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.LiveTabSourceMaterialBean;

import java.util.List;

public class MaterialTabAdapter extends RecyclerView.Adapter<MaterialTabAdapter.MyViewHolder> {
    private Context context;
    private List<LiveTabSourceMaterialBean> data;
    private onItemClickListener onItemClickListener;
    /**
     * Starts at 0, so tapping the first tab right after creation reports nothing. It is updated on
     * every tap, including repeats, and setData does not reset it.
     */
    private int currentPosition=0;//刚进来默认首页adapter选中

    public void setData(List<LiveTabSourceMaterialBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(com.nn.nnvideo.adapter.fun.MaterialTabAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MaterialTabAdapter(Context context, List<LiveTabSourceMaterialBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_material_tab, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tv_tab.setText(data.get(position).getCategoryName());

        // A total of 0 hides the count view instead of showing "0张"; a total of 12 shows "12张".
        if (data.get(position).getTotal() != 0) {
            holder.tv_total.setText(data.get(position).getTotal() + "张");
            holder.tv_total.setVisibility(View.VISIBLE);
        } else {
            holder.tv_total.setVisibility(View.GONE);
        }

        if (data.get(position).isCheck()) {
            holder.rl_all.setBackgroundColor(context.getResources().getColor(R.color.colorBgColor));
            holder.tv_tab.setTextColor(context.getResources().getColor(R.color.pink));
        } else {
            holder.rl_all.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_tab.setTextColor(context.getResources().getColor(R.color.grey8a));
        }

        holder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断adapter是否切换
                if (currentPosition != position) {
                    // Receives the new position first and the previously tapped one second:
                    // tapping tab 3 while on tab 0 gives (3, 0). The listener must be set before
                    // the first switch.
                    onItemClickListener.onItemClick(position, currentPosition);
                }
                // Assigned after the callback, so inside onItemClick this field still holds the
                // old tab.
                currentPosition = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_all)
        RelativeLayout rl_all;
        @BindView(R.id.tv_tab)
        TextView tv_tab;
        @BindView(R.id.tv_total)
        TextView tv_total;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, int currentPosition);
    }
}
