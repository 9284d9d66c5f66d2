/*
 * Lists commodity search results, one GoosdObjBean per row, with image, title, price, sales count
 * and an optional share-earning line. Prices and earnings are parsed from strings, rounded and
 * formatted by BBCUtil, then prefixed with "¥". Tapping a row starts ProductInfoActivity through
 * ActivityUtil with the item id as an extra. The list is kept by reference and only read here, so
 * the caller refreshes the adapter after changing it.
 */
package com.nn.nnvideo.adapter.fun;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.GoosdObjBean;
import com.nn.nnvideo.ui.fun.ProductInfoActivity;
import com.nn.nnvideo.util.BBCUtil;

import java.util.List;

/**
 * 商品搜索结果：一行一个商品，点开商品信息
 */
public class SearchCommodityAdapter extends RecyclerView.Adapter<SearchCommodityAdapter.ViewHolder> {
    private Activity activity;
    private List<GoosdObjBean> data;

    public SearchCommodityAdapter(Activity activity, List<GoosdObjBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_search_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures this row's bean rather than reading the list
        // again at click time.
        final GoosdObjBean item = data.get(position);
        ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_commodity, item.getItem_pic());
        holder.tv_commodity_title.setText(item.getItemtitle());
        // getPrice must hold a numeric string, because Double.valueOf parses it before BBCUtil
        // rounds and formats the value.
        holder.tv_commodity_price.setText("¥" + BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.valueOf(item.getPrice()))));
        // The sales count goes through BBCUtil.getNumWanStr before the "销量：" label is prepended.
        holder.tv_commodity_sales.setText("销量：" + BBCUtil.getNumWanStr(item.getSales()));
        // When BBCUtil.isEmpty reports no earning value, the line is hidden; both branches set
        // visibility so a recycled row doesn't keep the previous row's state.
        if (BBCUtil.isEmpty(item.getDymoney())) {
            holder.tv_commodity_zhuan.setVisibility(View.GONE);
        } else {
            holder.tv_commodity_zhuan.setVisibility(View.VISIBLE);
            // Same numeric precondition as the price: getDymoney is parsed with
            // Double.parseDouble, then rounded and formatted.
            holder.tv_commodity_zhuan.setText("分享赚¥" + BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.parseDouble(item.getDymoney()))));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductInfoActivity.class);
                // Only the item id travels to the detail screen, under the extra key "itemid".
                intent.putExtra("itemid", item.getItemid());
                ActivityUtil.getInstance().start(activity, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_commodity;
        private TextView tv_commodity_title, tv_commodity_price, tv_commodity_sales, tv_commodity_zhuan;

        public ViewHolder(View view) {
            super(view);
            iv_commodity = (ImageView) view.findViewById(R.id.iv_commodity);
            tv_commodity_title = (TextView) view.findViewById(R.id.tv_commodity_title);
            tv_commodity_price = (TextView) view.findViewById(R.id.tv_commodity_price);
            tv_commodity_sales = (TextView) view.findViewById(R.id.tv_commodity_sales);
            tv_commodity_zhuan = (TextView) view.findViewById(R.id.tv_commodity_zhuan);
        }
    }
}
