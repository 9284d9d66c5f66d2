/*
 * Shows tip entries as RecyclerView rows of an image and a name, and opens each entry's link when
 * its row is tapped. onBindViewHolder reads the entry at the bound position for the image and the
 * name, and the click handler reads it again when the tap happens. setData only swaps the list
 * reference, so the caller must notify the adapter afterwards.
 */
package com.nn.nnvideo.adapter.home;

import android.app.Activity;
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
import com.nn.nnvideo.bean.TipsDetailsBean;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.GlideUtil;
import com.nn.nnvideo.util.SDJumpUtil;
import com.nn.nnvideo.widget.RoundedImageView;

import java.util.List;

public class NewHomeTipsAdapter extends RecyclerView.Adapter< NewHomeTipsAdapter.MyViewHolder>{
    private Context context;
    private List<TipsDetailsBean> data;

    public NewHomeTipsAdapter(Context context, List<TipsDetailsBean> data) {
        this.context = context;
        this.data = data;
    }


    public void setData(List<TipsDetailsBean> list) {
        this.data = list;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tips)
        RoundedImageView iv_tips;
        @BindView(R.id.tv_tips)
        TextView tv_tips;
        @BindView(R.id.rl_all)
        RelativeLayout rl_all;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_new_home_tips, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        GlideUtil.displayImage(context, data.get(position).getImgUrl(), holder.iv_tips);
        holder.tv_tips.setText(data.get(position).getName());
        holder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose link is empty ignore taps. The cast requires the adapter to have been
                // built with an Activity, because the context is passed to SDJumpUtil.goWhere as
                // one.
                if(!BBCUtil.isEmpty(data.get(position).getLinkUrl())){
                    SDJumpUtil.goWhere((Activity)context,data.get(position).getLinkUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

}
