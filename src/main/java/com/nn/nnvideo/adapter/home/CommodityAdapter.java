/*
 * Shows a list of goods as RecyclerView rows, each with a square picture cell, and opens a product
 * page when a row is tapped. The constructor works out one cell size from the screen width and the
 * column count. onBindViewHolder applies that size, loads the picture, fills in the sales, title,
 * price and commission text, colors the text by the value given to setThemeType, and wires the
 * click. setData and setThemeType only store values, so the caller must notify the adapter to
 * redraw.
 */
package com.nn.nnvideo.adapter.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.GoosdObjBean;
import com.nn.nnvideo.ui.fun.ProductInfoActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.RoundedImageView;

import java.util.List;

/**
 * Desc 商品
 */
public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.MyViewHolder>{
    private Activity context;
    private List<GoosdObjBean> data;
    private  int themeType; //1:粉 2：白
    private int width, height;

    public CommodityAdapter(Activity context, List<GoosdObjBean> data, int gv_num) {
        this.context = context;
        this.data = data;
        // Each cell's width is the screen width, minus one 10dp gap per column plus one more,
        // divided by the number of columns. For example, a 1080px screen with 30px gaps and gv_num
        // 2 gives (1080 - 30*3) / 2 = 495.
        width = (int) ((BaseLangUtil.getDisplayWidth(context) - context.getResources().getDimension(R.dimen.design_10dp) * (gv_num + 1)) / gv_num);
        // Height equals width, so every picture cell is square.
        height = width;
    }


    /**
     * Replaces the list reference without telling the RecyclerView; call a notify method
     * afterwards so the rows match the new list.
     */
    public void setData(List<GoosdObjBean> list) {
        this.data = list;
    }

    public void setThemeType(int type) {
        this.themeType = type;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_video_item)
        RelativeLayout rl_video_item;
        @BindView(R.id.tv_title_item)
        TextView tv_title_item;
        @BindView(R.id.tv_moeny_tip)
        TextView tv_moeny_tip;
        @BindView(R.id.tv_price_item)
        TextView tv_price_item;
        @BindView(R.id.iv_videoimg_item)
        RoundedImageView iv_videoimg_item;
        //销量
        @BindView(R.id.tv_bfl_item)
        TextView tv_bfl_item;
        @BindView(R.id.tv_zhuan_item)
        TextView tv_zhuan_item;
        @BindView(R.id.iv_pause)
        ImageView iv_pause;
        @BindView(R.id.li_zq)
        LinearLayout li_zq;
        @BindView(R.id.tv_zgs_item)
        TextView tv_zgs_item;
        @BindView(R.id.ll_video_item)
        LinearLayout ll_video_item;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_commodity_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final GoosdObjBean item = data.get(position);

        // The cast requires rl_video_item's parent in rv_commodity_item to be a LinearLayout. The
        // existing params object is changed in place, so every recycled row gets the same fixed
        // height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.rl_video_item.getLayoutParams();
        lp.height = height;

        // The pause icon is hidden on every row, each time the row is bound.
        holder.iv_pause.setVisibility(View.GONE);

        ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_videoimg_item, item.getItem_pic());

        //商品
        holder.tv_bfl_item.setText("销量：" + BBCUtil.getNumWanStr(item.getSales()));
        holder.tv_title_item.setText(item.getItemtitle());
        // getPrice must hold a numeric string, or Double.valueOf throws and the bind fails. The
        // parsed value is rounded and then formatted by BBCUtil.
        holder.tv_price_item.setText(BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.valueOf(item.getPrice()))));

        // The commission block is shown only when dymoney is non-empty, and both labels show the
        // same rounded amount. Visibility is set in both branches because a recycled holder may
        // still carry the previous row's state.
        if (!BBCUtil.isEmpty(item.getDymoney())) {
            holder.tv_zhuan_item.setText("分享赚¥" + BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.parseDouble(item.getDymoney()))));
            holder.tv_zgs_item.setText("自购省¥" + BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.parseDouble(item.getDymoney()))));
            holder.li_zq.setVisibility(View.VISIBLE);
        } else {
            holder.li_zq.setVisibility(View.GONE);
        }

        // Any themeType other than 1, including the unset default of 0, takes the white-text
        // branch.
        if (themeType == 1) {
            holder.tv_title_item.setTextColor(context.getResources().getColor(R.color.black_1a));
            holder.tv_moeny_tip.setTextColor(context.getResources().getColor(R.color.pink));
            holder.tv_price_item.setTextColor(context.getResources().getColor(R.color.pink));
        } else {
            holder.tv_title_item.setTextColor(context.getResources().getColor(R.color.lang_colorWhite));
            holder.tv_moeny_tip.setTextColor(context.getResources().getColor(R.color.lang_colorWhite));
            holder.tv_price_item.setTextColor(context.getResources().getColor(R.color.lang_colorWhite));
        }
        holder.ll_video_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommodityAdapter.this.context, ProductInfoActivity.class);
                // The item is read from data at click time, using the position captured at bind
                // time, so it comes from whatever list setData last installed.
                intent.putExtra("itemid", data.get(position).getItemid());
                // Starts ProductInfoActivity through ActivityUtil with request code 73, carrying
                // the item id in the "itemid" extra.
                ActivityUtil.getInstance().startResult(CommodityAdapter.this.context, intent, 73);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a list that was never set shows no rows instead of
        // crashing.
        return data == null ? 0 : data.size();
    }

}
