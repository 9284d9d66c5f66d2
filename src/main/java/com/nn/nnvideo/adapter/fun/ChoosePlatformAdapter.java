/*
 * Lists platform names as toggle chips backed by code beans. A tap passes the listener the
 * opposite of the bean's current check state and then redraws that row. The redraw reads the bean
 * again, so the chip only changes if the listener stored the new state in the bean.
 */
package com.nn.nnvideo.adapter.fun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.ParCodeBean;

import java.util.ArrayList;

/**
 * 发布平台：点击切换勾选，勾选状态由回调写回 bean
 */
public class ChoosePlatformAdapter extends RecyclerView.Adapter<ChoosePlatformAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ParCodeBean> list;
    private onItemClickListener listener;

    public ChoosePlatformAdapter(Context context, ArrayList<ParCodeBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_platform, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ParCodeBean bean = list.get(position);
        holder.tv_platform.setText(bean.getValue());
        // Checked chips get the pink background and white text, unchecked ones the grey background
        // and grey text.
        holder.tv_platform.setBackgroundResource(bean.isCheck() ? R.drawable.bg_jb_pink_25dp : R.drawable.greyf5f6_solid20_back);
        holder.tv_platform.setTextColor(context.getResources().getColor(bean.isCheck() ? R.color.white : R.color.grey8a));
        holder.tv_platform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter never flips isCheck itself; !isCheck tells the listener which
                    // state is wanted.
                    listener.onItemClick(position, !bean.isCheck());
                }
                // Redraws even without a listener, in which case the chip looks the same as
                // before.
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; there is no guard here.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_platform;

        ViewHolder(View view) {
            super(view);
            tv_platform = view.findViewById(R.id.tv_platform);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, boolean check);
    }
}
