/*
 * Shows tip words as "#word" chips followed by one extra add row. A tap on a chip's text reports
 * its position as an item click, and a tap on its cancel icon reports a removal. The adapter never
 * changes the list itself. On the add row the position equals the list size, which is how the
 * listener tells an add from a word.
 */
package com.nn.nnvideo.adapter.fun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.nnvideo.R;

import java.util.ArrayList;

/**
 * 平台提示词：每个词可删除，末尾一项为“添加”
 */
public class PlatformTipSAdapter extends RecyclerView.Adapter<PlatformTipSAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> list;
    private onItemClickListener listener;

    public PlatformTipSAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_platform_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Example: with three words, rows 0 to 2 are words and row 3 is the add row, so
        // onItemClick(3) means add.
        boolean add = position == list.size();
        holder.tv_tip.setText(add ? "+ 添加" : "#" + list.get(position));
        holder.iv_cancel.setVisibility(add ? View.GONE : View.VISIBLE);
        holder.tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // The cancel listener is attached to the add row too, but its icon is hidden there, so
        // onCancelTab only reports word positions.
        holder.iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelTab(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the list, so an empty list still shows the add row; the list must not be
        // null.
        return list.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tip;
        private View iv_cancel;

        ViewHolder(View view) {
            super(view);
            tv_tip = view.findViewById(R.id.tv_tip);
            iv_cancel = view.findViewById(R.id.iv_cancel);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);

        void onCancelTab(int position);
    }
}
