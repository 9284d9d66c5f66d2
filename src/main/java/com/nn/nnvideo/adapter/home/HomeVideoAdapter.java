/*
 * Lists home-page videos as RecyclerView cards showing a cover, title, price, commission and
 * sales. Tapping a card opens VideoPlayListActivity, and binding near the end of the list asks the
 * host to load more. The constructor works out one card size from the screen width and column
 * count, and keeps the host's Handler, a message code and a parameter map for onBindViewHolder to
 * use on each row. Null list or map arguments are replaced with empty ones, so getItemCount and
 * the click path start from non-null values.
 */
package com.nn.nnvideo.adapter.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.SerializableMap;
import com.nn.nnvideo.bean.home.HomeVideoBean;
import com.nn.nnvideo.ui.fun.VideoPlayListActivity;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<HomeVideoBean> homeVideoBeanList;
    private int themeType; //1:粉 2：白
    private int width, height;

    class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_bfl_item)
        TextView tv_bfl_item;
        @BindView(R.id.tv_zhuan_item)
        TextView tv_zhuan_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Handler handler;
    /**
     * The 'what' code sent to the handler when more items are needed; it is not a count.
     */
    private int loadMore;
    private Map<String, Object> paramsMap;

    public HomeVideoAdapter(Activity activity, List<HomeVideoBean> homeVideoBeanList, int gv_num, Handler handler, int loadMore, Map<String, Object> paramsMap) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.homeVideoBeanList = homeVideoBeanList == null ? new ArrayList<HomeVideoBean>() : homeVideoBeanList;
        // Same column math as the goods grid: a 1080px screen with 30px gaps and 2 columns gives a
        // width of 495.
        width = (int) ((BaseLangUtil.getDisplayWidth(activity) - activity.getResources().getDimension(R.dimen.design_10dp) * (gv_num + 1)) / gv_num);
        // Cards are portrait, in a 108:178 width-to-height ratio: 495 * 178 / 108 = 815.8,
        // truncated to 815px.
        height = (int) (width * 178 / (double) 108);
        this.handler = handler;
        this.loadMore = loadMore;
        this.paramsMap = paramsMap == null ? new HashMap<String, Object>() : paramsMap;
    }

    public void setThemeType(int type) {
        this.themeType = type;
    }

    /**
     * Stores the list exactly as given, without the constructor's null replacement and without
     * notifying the RecyclerView.
     */
    public void setHomeVideoBeanList(List<HomeVideoBean> homeVideoBeanList) {
        this.homeVideoBeanList =homeVideoBeanList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_homevideo_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeVideoBean item = homeVideoBeanList.get(position);

        // The cast requires rl_video_item to sit inside a LinearLayout in rv_homevideo_item. The
        // params object is changed in place, so every card gets the same height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.rl_video_item.getLayoutParams();
        lp.height = height;

        ImageLoadUtils.doLoadImageUrlCenterCrop(holder.iv_videoimg_item, item.getVedioImgUrl());

        holder.tv_bfl_item.setText("销量：" + BBCUtil.getNumWanStr(item.getBaseSales()));
        holder.tv_title_item.setText(item.getGoodsName());
        // Both getAppPrice and getDymoney must hold numeric strings, or Double.valueOf throws
        // during bind. Here the commission is shown as a bare amount, with no prefix text.
        holder.tv_price_item.setText(BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.valueOf(item.getAppPrice()))));
        holder.tv_zhuan_item.setText(BBCUtil.getDoubleFormat(BBCUtil.getDoubleRoundOf(Double.valueOf(item.getDymoney()))));

        // In theme 1 all three texts are dark; any other value, including the default of 0, makes
        // them white.
        if (themeType == 1) {
            holder.tv_title_item.setTextColor(activity.getResources().getColor(R.color.black_1a));
            holder.tv_moeny_tip.setTextColor(activity.getResources().getColor(R.color.black_1a));
            holder.tv_price_item.setTextColor(activity.getResources().getColor(R.color.black_1a));
        } else {
            holder.tv_title_item.setTextColor(activity.getResources().getColor(R.color.lang_colorWhite));
            holder.tv_moeny_tip.setTextColor(activity.getResources().getColor(R.color.lang_colorWhite));
            holder.tv_price_item.setTextColor(activity.getResources().getColor(R.color.lang_colorWhite));
        }

        holder.rl_video_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoPlayListActivity.class);
                intent.putExtra("videoUrl", item.getVideoUrl());
                intent.putExtra("goodsId", item.getGoodsId());
                // putSerializable needs a Serializable value, so paramsMap travels inside a
                // SerializableMap, and the HomeVideoBean itself must be Serializable.
                Bundle bundle = new Bundle();
                SerializableMap map = new SerializableMap();
                map.setParamsMap(paramsMap);
                bundle.putSerializable("paramsMap", map);
                bundle.putSerializable("HomeVideoBean", item);
                intent.putExtras(bundle);
                ActivityUtil.getInstance().start(activity, intent);
            }
        });

        // Binding the second-to-last card asks the host to fetch more; with 20 cards, for example,
        // it fires at position 18. It fires again each time that position is bound again. It never
        // fires for a single-card list, because the target position there is -1.
        if (null != handler && position == getItemCount() - 2) {
            handler.sendEmptyMessage(loadMore);
        }
    }

    @Override
    public int getItemCount() {
        return homeVideoBeanList.size();
    }

}
