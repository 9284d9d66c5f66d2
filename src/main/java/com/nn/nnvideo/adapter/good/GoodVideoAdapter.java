/*
 * Row of promotional video thumbnails. Tapping one starts VideoSimpleActivity through ActivityUtil
 * with the video url and ifHiddenOption set to true. The constructor replaces a null list with an
 * empty ArrayList, so getItemCount and onBindViewHolder need no null check.
 */
package com.nn.nnvideo.adapter.good;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.ui.fun.VideoSimpleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情里横向的推广视频封面，点开播放
 */
public class GoodVideoAdapter extends RecyclerView.Adapter<GoodVideoAdapter.ViewHolder> {
    private Activity activity;
    private List<HomeVideoBean> list;

    public GoodVideoAdapter(Activity activity, List<HomeVideoBean> list) {
        this.activity = activity;
        // A non-null list is kept by reference, so later changes to it show once the adapter is
        // notified.
        this.list = list == null ? new ArrayList<HomeVideoBean>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_good_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeVideoBean item = list.get(position);
        // The thumbnail comes from getVedioImgUrl and playback from getVideoUrl, which are
        // separate fields.
        ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_good_video, item.getVedioImgUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoSimpleActivity.class);
                intent.putExtra("videoUrl", item.getVideoUrl());
                // Sends the boolean true under "ifHiddenOption" alongside the url.
                intent.putExtra("ifHiddenOption", true);
                ActivityUtil.getInstance().start(activity, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_good_video;

        public ViewHolder(View view) {
            super(view);
            iv_good_video = (ImageView) view.findViewById(R.id.iv_good_video);
        }
    }
}
