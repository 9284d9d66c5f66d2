/*
 * Shows canvas choices in a RecyclerView whose first two rows are fixed text labels, while later
 * rows come from the bean list, offset by two. Each bean row draws an image, a solid color or
 * plain text, and is outlined when its bean is selected. Taps report the adapter position, so the
 * listener must subtract two to reach a bean.
 */
package com.nn.nnvideo.adapter.fun;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.CanvasBean;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.GlideUtil;

import java.util.List;

/**
 * 画布列表：前两项固定（0 无背景，1 相册选图），其后为画布（type 1 图片，4 纯色）
 */
public class CanvasImgAdapter extends RecyclerView.Adapter<CanvasImgAdapter.ViewHolder> {
    private static final String[] FIXED = {"无", "相册"};
    private Context context;
    private List<CanvasBean> canvasBeans;
    private onItemClickListener listener;

    public CanvasImgAdapter(Context context, List<CanvasBean> canvasBeans) {
        this.context = context;
        this.canvasBeans = canvasBeans;
    }

    /**
     * Only swaps the list; the caller must notify the adapter for rows to redraw.
     */
    public void setData(List<CanvasBean> canvasBeans) {
        this.canvasBeans = canvasBeans;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_canvas_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are reused, so the image, background color and text left by an earlier row are
        // cleared first.
        holder.iv_canvas.setImageDrawable(null);
        holder.iv_canvas.setBackgroundColor(Color.TRANSPARENT);
        holder.tv_canvas.setText("");
        boolean select = false;
        // Positions 0 and 1 show the fixed labels and are never outlined. Example: with three
        // beans, position 2 binds bean 0 and position 4 binds bean 2.
        if (position < FIXED.length) {
            holder.tv_canvas.setText(FIXED[position]);
        } else {
            CanvasBean bean = canvasBeans.get(position - FIXED.length);
            select = bean.isSelect();
            if (bean.getType() == 1) {
                GlideUtil.displayImage(context, bean.getUrl(), holder.iv_canvas);
            } else if (BBCUtil.isColorStr(bean.getContent())) {
                holder.iv_canvas.setBackgroundColor(Color.parseColor(bean.getContent()));
            } else {
                holder.tv_canvas.setText(bean.getContent());
            }
        }
        holder.itemView.setBackgroundResource(select ? R.drawable.pink_stroke5_back : R.drawable.greyf5f6_solid10_back);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list still yields the two fixed rows.
        return FIXED.length + (canvasBeans == null ? 0 : canvasBeans.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_canvas;
        private TextView tv_canvas;

        ViewHolder(View view) {
            super(view);
            iv_canvas = view.findViewById(R.id.iv_canvas);
            tv_canvas = view.findViewById(R.id.tv_canvas);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
