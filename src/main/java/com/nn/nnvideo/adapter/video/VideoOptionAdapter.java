/*
 * Renders a list of VideoOptionBean entries as tappable titles and toggles each entry's selection
 * in place. Rows are painted from the bean's selected flag, and a tap flips that flag on the bean
 * and rebinds every row, so selection lives only in the beans the caller passed in.
 */
package com.nn.nnvideo.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.R;
import com.nn.rdtdvideo.VideoOptionBean;

import java.util.ArrayList;
import java.util.List;

public class VideoOptionAdapter extends RecyclerView.Adapter<VideoOptionAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<VideoOptionBean> videoOptionBeanList;

    public VideoOptionAdapter(Context context, List<VideoOptionBean> beans) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null list becomes empty, so getItemCount returns 0 rather than throwing.
        videoOptionBeanList = beans == null ? new ArrayList<VideoOptionBean>() : beans;
    }

    @Override
    public VideoOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_videooption_item, parent, false);
        return new VideoOptionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoOptionAdapter.ViewHolder holder, final int position) {
        final VideoOptionBean optionBean = videoOptionBeanList.get(position);
        holder.tv_video_title.setText(optionBean.getOptionTitle());
        // Both branches set background and text colour, so a recycled row never keeps its previous
        // bean's look.
        if(optionBean.isIfSelect()){
            holder.tv_video_title.setBackgroundResource(R.drawable.bg_jb_pink_25dp);
            holder.tv_video_title.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.tv_video_title.setBackgroundResource(R.drawable.greyf5f6_solid20_back);
            holder.tv_video_title.setTextColor(context.getResources().getColor(R.color.grey8a));
        }

        // Reattached on each bind because holders are reused; it captures this bind's bean rather
        // than the position.
        holder.tv_video_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tapped bean flips, so several options can be selected at once;
                // notifyDataSetChanged then redraws every row so the new colours show.
                optionBean.setIfSelect(!optionBean.isIfSelect());
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return videoOptionBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_video_title;

        public ViewHolder(View view) {
            super(view);
            tv_video_title = (TextView) view.findViewById(R.id.tv_video_title);
        }
    }
}
