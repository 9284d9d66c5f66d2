/*
 * Binds a list of live-stream goods into rows whose controls depend on a mode value set through
 * setType. Mode 2 shows a checkbox and turns row taps into check toggles. Mode 3 turns the status
 * button into an add/added control driven by getStatus(). Any other mode makes it an
 * explain/cancel-explain control driven by getLiveStatus(). Taps go back through the nested
 * listener interface with the row's adapter position, and the beans themselves are not changed
 * here.
 */
package com.nn.nnvideo.adapter.live;

import android.annotation.SuppressLint;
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

import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.LiveGoodsBean;
import com.nn.nnvideo.util.GlideUtil;
import com.nn.nnvideo.widget.RoundedImageView;

import java.util.List;

public class LiveShopDetailsAdapter extends RecyclerView.Adapter<LiveShopDetailsAdapter.MyViewHolder> {
    private Context context;
    private List<LiveGoodsBean> data;
    private onItemClickListener onItemClickListener;
    /**
     * Display mode read on every bind and inside the click handlers: 2 means selectable rows, 3
     * means add mode, and anything else means explain mode. It stays 0, which is explain mode,
     * until setType is called.
     */
    private int type;

    public LiveShopDetailsAdapter(Context context, List<LiveGoodsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list reference without notifying, so the caller must call a notify method for
     * the rows to redraw.
     */
    public void setData(List<LiveGoodsBean> data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnItemClickListener(LiveShopDetailsAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_live_shop_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final LiveGoodsBean liveGoodsBean = data.get(position);
        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the state of an earlier row.
        if (type == 2) {
            holder.cb_live_shop.setVisibility(View.VISIBLE);
        } else {
            holder.cb_live_shop.setVisibility(View.GONE);
        }

        // In add mode a status of 0 gives an enabled "添加" (add) button and 1 gives a disabled
        // "已添加" (added) one, which then no longer fires the click handler below. Other status
        // values leave the button as it was last drawn.
        if (type == 3) {
            if (liveGoodsBean.getStatus() == 0) {
                holder.tv_live_status.setText("添加");
                holder.tv_live_status.setBackgroundResource(R.drawable.pink_stroke15_bg);
                holder.tv_live_status.setTextColor(context.getResources().getColor(R.color.pink));
                holder.tv_live_status.setEnabled(true);
            } else if (liveGoodsBean.getStatus() == 1) {
                holder.tv_live_status.setText("已添加");
                holder.tv_live_status.setBackgroundResource(R.drawable.pink_gradinent15_back);
                holder.tv_live_status.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_live_status.setEnabled(false);
            }
        } else {
            // In explain mode a live status of 1 shows "讲解" (explain) with the outlined style and
            // 2 shows "取消讲解" (cancel explain) with the filled style, matching add mode.
            if (liveGoodsBean.getLiveStatus() == 1) {
                holder.tv_live_status.setText("讲解");
                holder.tv_live_status.setBackgroundResource(R.drawable.pink_stroke15_bg);
                holder.tv_live_status.setTextColor(context.getResources().getColor(R.color.pink));
            } else if (liveGoodsBean.getLiveStatus() == 2) {
                holder.tv_live_status.setText("取消讲解");
                holder.tv_live_status.setBackgroundResource(R.drawable.pink_gradinent15_back);
                holder.tv_live_status.setTextColor(context.getResources().getColor(R.color.white));
            }

        }

        GlideUtil.displayImage(context, liveGoodsBean.getImgUrl(), holder.iv_live_shop);
        holder.tv_live_shop_title.setText(liveGoodsBean.getGoodsName());
        holder.tv_live_content.setText(liveGoodsBean.getDescription());
        holder.tv_live_money.setText(liveGoodsBean.getAppPrice());

        // The checked state is read from the bean on each bind, so a toggle made by the click
        // handler lasts only until the row is rebound unless isCheck() changes.
        if (liveGoodsBean.isCheck()) {
            holder.cb_live_shop.setChecked(true);
        } else {
            holder.cb_live_shop.setChecked(false);
        }

        // Row taps act only in mode 2: the checkbox is flipped and its new state is reported with
        // getAdapterPosition(), which stays current after moves, unlike the bind-time position.
        // The listener is called with no null check, so it must be set before any tap.
        holder.rl_live_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    if (holder.cb_live_shop.isChecked()) {
                        holder.cb_live_shop.setChecked(false);
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), false);
                    } else {
                        holder.cb_live_shop.setChecked(true);
                        onItemClickListener.onItemClick(holder.getAdapterPosition(), true);
                    }
                }

            }
        });

        // In add mode the callback fires only for status 0, so an item already added never
        // requests another add. In explain mode every tap is reported, whatever the live status.
        holder.tv_live_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 3) {
                    if (liveGoodsBean.getStatus() == 0) {
                        onItemClickListener.onItemAdd(holder.getAdapterPosition());
                    }
                } else {
                    onItemClickListener.onItemExplain(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data is set.
        return data == null ? 0 : data.size();
    }

    @SuppressLint("NonConstantResourceId")
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_live_shop)
        CheckBox cb_live_shop;
        @BindView(R.id.rl_live_shop)
        RelativeLayout rl_live_shop;
        @BindView(R.id.iv_live_shop)
        RoundedImageView iv_live_shop;
        @BindView(R.id.tv_live_shop_title)
        TextView tv_live_shop_title;
        @BindView(R.id.tv_live_money)
        TextView tv_live_money;
        @BindView(R.id.tv_live_content)
        TextView tv_live_content;
        @BindView(R.id.tv_live_status)
        TextView tv_live_status;

        /**
         * ButterKnife fills the annotated view fields from itemView; they stay null until this
         * call.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Positions passed here are adapter positions: onItemClick also gets the new checked state in
     * mode 2, onItemAdd is used in mode 3, and onItemExplain in every other mode.
     */
    public interface onItemClickListener {
        void onItemClick(int position, boolean isClick);

        void onItemAdd(int position);

        void onItemExplain(int position);
    }
}
