/*
 * Generic adapter for list and grid views: each row inflates layoutRes once, caches a
 * BaseLangViewHolder in the view's tag, and hands holder, position and item to the subclass's
 * convert.
 */
package com.example.test.andlang.andlangutil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器
 */
public abstract class BaseLangAdapter<T> extends BaseAdapter {
    protected Activity context;
    private final int layoutRes;
    private final List<T> datas;

    public BaseLangAdapter(Activity context, int layoutRes, List<T> datas) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty adapter.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseLangViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder = new BaseLangViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseLangViewHolder) convertView.getTag();
        }
        // convert runs for every bind, including recycled rows, so it must set every view it uses.
        convert(holder, position, getItem(position));
        return convertView;
    }

    public abstract void convert(BaseLangViewHolder holder, int position, T item);
}
