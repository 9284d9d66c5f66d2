/*
 * Caches views found by id inside one list row, so repeated getView calls on a recycled row skip
 * findViewById.
 */
package com.example.test.andlang.andlangutil;

import android.util.SparseArray;
import android.view.View;

/**
 * BaseLangAdapter 的 item 控件缓存
 */
public class BaseLangViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public BaseLangViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            // An id that is not found is stored as null and looked up again on the next call.
            views.put(id, view);
        }
        return view;
    }
}
