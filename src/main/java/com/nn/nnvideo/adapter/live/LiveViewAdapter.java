/*
 * Shows an ordered list of live-stream views in reverse, so the last list element is the top row,
 * and lets the user reorder rows with up/down arrows and toggle visibility with an eye icon. An
 * arrow tap moves one element by one index in the shared list, redraws every row and posts message
 * 0 to the optional Handler. Eye taps go to OnItemClickTypeListener with the list index. Items of
 * view type 0 are fixed: they get no arrows and no visible eye, and the row directly above one
 * loses its down arrow.
 */
package com.nn.nnvideo.adapter.live;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.RoundedImageView;
import com.nn.nnvideo.R;
import com.nn.rdtdvideo.bean.LiveViewBean;

import java.util.ArrayList;
import java.util.List;

public class LiveViewAdapter extends RecyclerView.Adapter<LiveViewAdapter.ViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Never null after construction; display position p maps to list index size - 1 - p.
     */
    private List<LiveViewBean> liveViewBeanList; // 数据集合
    private OnItemClickTypeListener onItemClickTypeListener;
    /**
     * Optional; when set, it receives an empty message 0 after every move and every eye tap.
     */
    private Handler handler;

    public LiveViewAdapter(Activity activity, List<LiveViewBean> liveViewBeanList, Handler handler) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.liveViewBeanList = liveViewBeanList;
        this.handler = handler;
        // A null list is swapped for an empty one, so counting and binding never see null.
        if (liveViewBeanList == null) {
            this.liveViewBeanList = new ArrayList<>();
        }
    }

    public void setOnItemClickTypeListener(OnItemClickTypeListener onItemClickTypeListener) {
        this.onItemClickTypeListener = onItemClickTypeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_liveview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Reverse mapping: with 4 items, position 0 shows index 3 and position 3 shows index 0.
        final LiveViewBean liveViewBean = liveViewBeanList.get(getItemCount() - 1 - position);
        // The image comes from imgUrl first, then downFileUrl, then a local placeholder chosen by
        // view type 1 or 0. Any other type keeps the image of the recycled view.
        if (!BaseLangUtil.isEmpty(liveViewBean.getImgUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.iv_live_item, liveViewBean.getImgUrl());
        } else if (!BaseLangUtil.isEmpty(liveViewBean.getDownFileUrl())) {
            ImageLoadUtils.doLoadImageUrl(holder.iv_live_item, liveViewBean.getDownFileUrl());
        } else {
            if (liveViewBean.getViewType() == 1) {
                holder.iv_live_item.setImageResource(R.mipmap.bg_live_people);
            } else if (liveViewBean.getViewType() == 0) {
                holder.iv_live_item.setImageResource(R.mipmap.bg_live_default);
            }
        }
        holder.tv_name_item.setText(liveViewBean.getViewName());
        // Listeners are cleared and the eye made visible first because the holder may come from a
        // row whose rules disabled or hid them.
        holder.iv_down_item.setOnClickListener(null);
        holder.iv_up_item.setOnClickListener(null);

        holder.iv_yea_item.setVisibility(View.VISIBLE);
        // The bottom row cannot move down.
        if (position == getItemCount() - 1) {
            holder.iv_down_item.setImageResource(R.mipmap.icon_down_no);
        } else {
            holder.iv_down_item.setImageResource(R.mipmap.icon_down_yes);
            // 下移
            holder.iv_down_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current adapter position is turned back into a list index, and moving to
                    // index - 1 moves the row one place down on screen. With 3 items, the top row
                    // (position 0, index 2) goes to index 1, which is position 1.
                    int removePosition = getItemCount() - 1 - holder.getAdapterPosition();
                    liveViewBeanList.add(removePosition - 1, liveViewBeanList.remove(removePosition));
                    notifyDataSetChanged();
                    if(handler != null){
                        handler.sendEmptyMessage(0);
                    }
                }
            });
        }

        // The top row cannot move up. With exactly two items it also loses its down arrow, so the
        // pair can only be swapped from the bottom row's up arrow.
        if (position == 0) {
            holder.iv_up_item.setImageResource(R.mipmap.icon_up_no);
            if (getItemCount() == 2) {
                holder.iv_down_item.setOnClickListener(null);
                holder.iv_down_item.setImageResource(R.mipmap.icon_down_no);
            }
        } else {
            holder.iv_up_item.setImageResource(R.mipmap.icon_up_yes);
            holder.iv_up_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index + 1 is the row above on screen: with 3 items, position 2 (index 0)
                    // goes to index 1, which is position 1.
                    int removePosition = getItemCount() - 1 - holder.getAdapterPosition();
                    liveViewBeanList.add(removePosition + 1, liveViewBeanList.remove(removePosition));
                    notifyDataSetChanged();
                    if(handler != null){
                        handler.sendEmptyMessage(0);
                    }
                }
            });
        }

        // Rows of view type 0 are fixed: both arrows are disabled, and the eye is hidden but still
        // takes up its space.
        if (liveViewBean.getViewType() == 0) {
            holder.iv_up_item.setOnClickListener(null);
            holder.iv_down_item.setOnClickListener(null);
            holder.iv_up_item.setImageResource(R.mipmap.icon_up_no);
            holder.iv_down_item.setImageResource(R.mipmap.icon_down_no);
            holder.iv_yea_item.setVisibility(View.INVISIBLE);
        }

        // The row shown below this one has index current - 1. The > -1 test skips the bottom row,
        // which has nothing below it. If the row below is type 0, the down arrow is disabled, so
        // no row can be moved beneath a fixed one.
        int currentTypePosition = getItemCount() - 1 - position;
        int nextTypePosition = currentTypePosition - 1;
        if (nextTypePosition > -1 && nextTypePosition < getItemCount()) {
            LiveViewBean nextLiveViewBean = liveViewBeanList.get(nextTypePosition);
            if (nextLiveViewBean.getViewType() == 0) {
                holder.iv_down_item.setImageResource(R.mipmap.icon_down_no);
                holder.iv_down_item.setOnClickListener(null);
            }
        }

        // 是否隐藏
        if (liveViewBean.isIfHidden()) {
            holder.iv_yea_item.setImageResource(R.mipmap.icon_white_eyes_hide_bg);
        } else {
            holder.iv_yea_item.setImageResource(R.mipmap.icon_white_eyes_show_bg);
        }

        // Reports the list index derived from the bind-time position. Each move calls
        // notifyDataSetChanged, which rebinds the rows and refreshes this value. The listener is
        // called without a null check.
        holder.iv_yea_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickTypeListener.onItemTypeClick(getItemCount() - 1 - position);
                if(handler != null){
                    handler.sendEmptyMessage(0);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list directly, which the constructor guarantees is non-null.
        return liveViewBeanList.size();
    }

    /**
     * typePosition is a list index, not an adapter position.
     */
    public interface OnItemClickTypeListener {
        void onItemTypeClick(int typePosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_item)
        RoundedImageView iv_live_item;
        @BindView(R.id.iv_up_item)
        ImageView iv_up_item;
        @BindView(R.id.iv_down_item)
        ImageView iv_down_item;
        @BindView(R.id.tv_name_item)
        TextView tv_name_item;
        @BindView(R.id.iv_yea_item)
        ImageView iv_yea_item;

        /**
         * Binding the annotated fields here means each holder finds its views once, not on every
         * bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
