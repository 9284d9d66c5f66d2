/*
 * Feeds nearby address suggestions into a list, writing each point bean's name and its address
 * text into one row of the item layout through the base adapter's convert callback.
 */
package com.nn.nnvideo.adapter.fun;

import android.app.Activity;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.nn.nnvideo.R;
import com.nn.nnvideo.bean.AddrPoiBean;

import java.util.List;

/**
 * 周边地址联想列表：名称 + 地址
 */
public class AddrSelAdpter extends BaseLangAdapter<AddrPoiBean> {

    public AddrSelAdpter(Activity context, List<AddrPoiBean> datas) {
        super(context, R.layout.item_addr_sel, datas);
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, AddrPoiBean item) {
        ((TextView) holder.getView(R.id.tv_addr_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_addr_detail)).setText(String.valueOf(item.getAddress()));
    }
}
