/*
 * Draws each banner row as a horizontal strip of images, scaled together to fill the screen width,
 * with a per-row background color and bottom padding on the last row. convert rebuilds the strip
 * from the row's detail list on every bind. Clicking an image may first report a type code to the
 * registered OnItemClickTypeListener, and then always passes that image's link to
 * SDJumpUtil.goWhere.
 */
package com.nn.nnvideo.adapter.home;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.BaseLangUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.home.ActivityNewBean;
import com.nn.nnvideo.bean.home.ActivityitemitemBean;
import com.nn.nnvideo.util.BBCUtil;
import com.nn.nnvideo.util.GlideUtil;
import com.nn.nnvideo.util.SDJumpUtil;

import java.util.List;

public class HomeAThemeAdapter extends BaseLangAdapter<ActivityNewBean> {

    public HomeAThemeAdapter(Activity context, List<ActivityNewBean> mDatas) {
        super(context, R.layout.gridview_atheme_item, mDatas);
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, ActivityNewBean item) {
        LinearLayout ll_content = (LinearLayout) holder.getView(R.id.ll_atheme_content);
        // Holder views are reused, so the images added on an earlier bind are removed before the
        // new ones are appended.
        ll_content.removeAllViews();
        float gv_item_mm = context.getResources().getDimension(R.dimen.dp_10);
        int topPadding = 0, bottomPadding = 0;
        topPadding = bottomPadding = (int) context.getResources().getDimension(R.dimen.dp_10);
        // Only the last row, including a lone single row, gets 10dp of bottom padding; every other
        // row gets none. Because topPadding equals bottomPadding, the single-row branch gives the
        // same result as the last-row branch.
        if (position == 0 && position == getCount() - 1) {
            ll_content.setPadding(0, 0, 0, topPadding);
        } else if (position == 0) {
            ll_content.setPadding(0, 0, 0, 0);
        } else if (position == getCount() - 1) {
            ll_content.setPadding(0, 0, 0, bottomPadding);
        } else {
            ll_content.setPadding(0, 0, 0, 0);
        }
        // The background changes only when BBCUtil accepts the string as a color, because
        // Color.parseColor throws on text it cannot parse.
        if (BBCUtil.isColorStr(item.getBgColor())) {
            ll_content.setBackgroundColor(Color.parseColor(item.getBgColor()));
        }
        final List<ActivityitemitemBean> list = item.getDetailList();
        if (list != null && list.size() > 0) {
            float allWidth = 0;
            for (int i = 0; i < list.size(); i++) {
                allWidth += list.get(i).getWidth();
            }
            // The scale maps the sum of the design widths onto the screen width. For example,
            // widths of 300 and 450 on a 1080px screen give a scale of 1080 / 750 = 1.44, so the
            // images come out 432px and 648px wide.
            float scale = (BaseLangUtil.getDisplayWidth(context) - 0) / allWidth;
            for (int i = 0; i < list.size(); i++) {
                final ActivityitemitemBean itemBean = list.get(i);
                int width = (int) (scale * itemBean.getWidth());
                // Height keeps each image's aspect ratio: the 300-wide image above, with a height
                // of 200, becomes 432 * 200 / 300 = 288px. Truncating to int can leave the strip a
                // pixel or two short of the screen width.
                int height = (int) (width * itemBean.getHeight() / (float) itemBean.getWidth());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(layoutParams);
                GlideUtil.displayImage(context, itemBean.getImgUrl(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setOnItemClickTypeListener must have been called before an image with
                        // either of these two links is clicked. Images with any other link skip
                        // the listener and only jump.
                        if (itemBean.getAdrUrl().equals("by?bt")) {
                            onItemClickTypeListener.onItemTypeClick(1);
                        } else if (itemBean.getAdrUrl().equals("xs?qg")) {
                            onItemClickTypeListener.onItemTypeClick(2);
                        }
                        SDJumpUtil.goWhere(context, itemBean.getAdrUrl());
                    }
                });
                ll_content.addView(imageView);
            }
        }

    }

    public interface OnItemClickTypeListener {
        void onItemTypeClick(int type);
    }

    private OnItemClickTypeListener onItemClickTypeListener;

    public void setOnItemClickTypeListener(OnItemClickTypeListener onItemClickTypeListener) {
        this.onItemClickTypeListener = onItemClickTypeListener;
    }
}
