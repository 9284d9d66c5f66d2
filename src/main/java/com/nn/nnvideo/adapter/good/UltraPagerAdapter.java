/*
 * Pages through poster images with the same QR bitmap and name drawn over each one.
 * instantiateItem inflates item_ultra_poster, loads the poster url with GlideUtil, sets the shared
 * bitmap and name, adds the view to the container and returns it as the page key. destroyItem
 * removes that same view.
 */
package com.nn.nnvideo.adapter.good;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.good.PosterBean;
import com.nn.nnvideo.util.GlideUtil;

import java.util.List;

/**
 * 邀请海报：每页一张海报图，叠上分享链接的二维码和名字
 */
public class UltraPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<PosterBean.ImageBean> list;
    /**
     * One Bitmap instance set into every page's iv_qr, so all pages show the same code.
     */
    private final Bitmap qrBitmap;
    private final String name;

    public UltraPagerAdapter(Context context, List<PosterBean.ImageBean> list, Bitmap qrBitmap, String name) {
        this.context = context;
        this.list = list;
        this.qrBitmap = qrBitmap;
        this.name = name;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and attached by the addView call below.
        View view = View.inflate(context, R.layout.item_ultra_poster, null);
        GlideUtil.displayImage(context, list.get(position).getImageUrl(), (ImageView) view.findViewById(R.id.iv_poster));
        ((ImageView) view.findViewById(R.id.iv_qr)).setImageBitmap(qrBitmap);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        // The PagerAdapter contract requires the page to be added here before it is returned as
        // the key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
