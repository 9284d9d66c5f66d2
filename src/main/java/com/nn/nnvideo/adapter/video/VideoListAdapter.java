/*
 * Shows one full-page video per list entry. Each recycled holder gets a cover image and a looping
 * player configured from its entry. When the second-to-last entry is bound, the adapter asks the
 * owning screen for more data through the Handler. The screen drives playback by position:
 * playVideo records the current position and starts the player found through the attached
 * RecyclerView, releaseVideo stops one page and shows its cover again, and the remaining methods
 * act on the recorded position. Holder lookups yield null until the adapter is attached, and while
 * a position has no laid-out holder.
 */
package com.nn.nnvideo.adapter.video;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.widget.SampleCoerVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.List;

/**
 * 整页视频：每页一个播放器，绑定倒数第二页时发 loadMore 消息加载下一页
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private final Activity activity;
    private final List<HomeVideoBean> homeVideoBeanList;
    private final VideoAllCallBack videoAllCallBack;
    private final Handler handler;
    /**
     * Message what-code sent to handler to request the next page; the adapter only forwards it.
     */
    private final int loadMore;
    /**
     * Set in onAttachedToRecyclerView and null before that, so every holder lookup returns null
     * until then.
     */
    private RecyclerView recyclerView;
    //当前播放的位置
    private int currentPosition;

    /**
     * Finds the two child views once per inflated item, so binds do not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        SampleCoerVideo video_item_player;
        ImageView iv_video_cover;

        ViewHolder(View itemView) {
            super(itemView);
            video_item_player = itemView.findViewById(R.id.video_item_player);
            iv_video_cover = itemView.findViewById(R.id.iv_video_cover);
        }
    }

    public VideoListAdapter(Activity activity, List<HomeVideoBean> homeVideoBeanList, VideoAllCallBack videoAllCallBack,
                            Handler handler, int loadMore) {
        this.activity = activity;
        this.homeVideoBeanList = homeVideoBeanList;
        this.videoAllCallBack = videoAllCallBack;
        this.handler = handler;
        this.loadMore = loadMore;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.rv_video_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeVideoBean item = homeVideoBeanList.get(position);
        // Reset to visible on every bind because a recycled holder may still have its cover hidden
        // by an earlier hiddenImgCover.
        holder.iv_video_cover.setVisibility(View.VISIBLE);
        ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_video_cover, item.getVedioImgUrl());
        // Reconfigures the recycled player with this entry's url and title, so it does not keep
        // the previous entry's source.
        new GSYVideoOptionBuilder().setUrl(item.getVideoUrl()).setCacheWithPlay(true).setVideoTitle(item.getGoodsName())
                .build(holder.video_item_player);
        holder.video_item_player.setLooping(true);
        holder.video_item_player.setVideoAllCallBack(videoAllCallBack);
        // Fires on every bind of this position, rebinds included. With 10 items that is position 8
        // and with 2 items position 0. With 1 item the target is -1, so it never fires.
        if (position == getItemCount() - 2) {
            handler.sendEmptyMessage(loadMore);
        }
    }

    @Override
    public int getItemCount() {
        return homeVideoBeanList.size();
    }

    private ViewHolder holder(int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder,
        // such as a page scrolled off screen.
        return recyclerView == null ? null : (ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    public void playVideo(int position) {
        // Recorded before the lookup, so rePlayVideo, getItem and hiddenImgCover still target this
        // position even when no holder was found and nothing started.
        currentPosition = position;
        ViewHolder holder = holder(position);
        if (holder != null) {
            holder.video_item_player.startPlayLogic();
        }
    }

    public void releaseVideo(int position) {
        ViewHolder holder = holder(position);
        if (holder != null) {
            holder.video_item_player.release();
            // Brings the cover back so the page shows its image again once the player is released.
            holder.iv_video_cover.setVisibility(View.VISIBLE);
        }
    }

    public void rePlayVideo() {
        playVideo(currentPosition);
    }

    //当前视频
    public HomeVideoBean getItem() {
        // Uses the last recorded position, which is 0 if playVideo was never called. Throws
        // IndexOutOfBoundsException when the list is empty or holds fewer items than that position
        // needs.
        return homeVideoBeanList.get(currentPosition);
    }

    public SampleCoerVideo getVideoView() {
        ViewHolder holder = holder(currentPosition);
        return holder == null ? null : holder.video_item_player;
    }

    public void hiddenImgCover() {
        ViewHolder holder = holder(currentPosition);
        if (holder != null) {
            holder.iv_video_cover.setVisibility(View.GONE);
        }
    }
}
