/*
 * Lets the user pick an entry animation and its duration for one of three layers, chosen with a
 * radio group. target (0, 1 or 2) indexes the parallel TYPES, POS_KEYS and TIME_KEYS arrays. The
 * chosen position and duration are stored in MMKV under that target's keys, and the grid and seek
 * bar read their state back from storage rather than from fields. Animation entries come from
 * NNLiveRoomI.loadAnimationData, and clicking one both saves it and asks NNLiveRoomI to play it.
 * setNnLiveRoomI must be called before the view is created, because onCreateView uses the
 * interface at once.
 */
package com.nn.nnvideo.ui.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.test.andlang.util.MMKVUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.NNLiveRoomI;
import com.nn.rdtdvideo.util.Constant;
import com.pelvovik.model.AnimInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 转场动画：背景、人像、拓展各自的进场动画和时长（1~10 秒）
 */
public class TransitionAnimationFragment extends Fragment {
    /**
     * Animation type sent to doAnimation for each target. The third target maps to 3, not 2.
     */
    private static final int[] TYPES = {0, 1, 3};
    private static final String[] POS_KEYS = {Constant.BJ_POS, Constant.RW_POS, Constant.TZ_POS};
    private static final String[] TIME_KEYS = {Constant.BJ_TIME, Constant.RW_TIME, Constant.TZ_TIME};
    /**
     * Shared by all three targets: the grid shows the same list for each, and only the highlighted
     * position differs.
     */
    private final List<AnimInfo> animInfos = new ArrayList<>();
    private NNLiveRoomI nnLiveRoomI;
    /**
     * Stays 0 until the radio group reports a check, so the first target's keys are used at first.
     */
    private int target;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private SeekBar sb_anim_time;
    private TextView tv_anim_time;

    public void setNnLiveRoomI(NNLiveRoomI nnLiveRoomI) {
        this.nnLiveRoomI = nnLiveRoomI;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transition_animation, container, false);
        tv_anim_time = view.findViewById(R.id.tv_anim_time);
        sb_anim_time = view.findViewById(R.id.sb_anim_time);
        sb_anim_time.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress is zero-based: progress 4 saves and shows 5 seconds. Only user
                    // drags are saved, so the setProgress call in notifyAdapter never writes back
                    // to storage.
                    MMKVUtil.putFloat(TIME_KEYS[target], progress + 1);
                    tv_anim_time.setText((progress + 1) + "秒");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((RadioGroup) view.findViewById(R.id.rg_anim_type)).setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the first two maps to 2.
            target = checkedId == R.id.rb_bj ? 0 : checkedId == R.id.rb_rw ? 1 : 2;
            notifyAdapter();
        });
        RecyclerView rv_anim = view.findViewById(R.id.rv_anim);
        rv_anim.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_transition_anim, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView textView = (TextView) holder.itemView;
                boolean select = MMKVUtil.getInt(POS_KEYS[target]) == position;
                textView.setText(animInfos.get(position).getName());
                textView.setBackgroundResource(select ? R.drawable.pink_gradient10_back : R.drawable.greyf5f6_solid10_back);
                textView.setTextColor(select ? Color.WHITE : Color.parseColor("#1A1A1A"));
                textView.setOnClickListener(v -> {
                    // The position is read when the click happens, since the bound position may
                    // have shifted. The full refresh then moves the highlight to the new choice.
                    MMKVUtil.putInt(POS_KEYS[target], holder.getAdapterPosition());
                    notifyDataSetChanged();
                    nnLiveRoomI.doAnimation(TYPES[target], holder.getAdapterPosition(), false);
                });
            }

            @Override
            public int getItemCount() {
                return animInfos.size();
            }
        };
        rv_anim.setAdapter(adapter);
        // Each callback replaces the whole list, and notifyAdapter also brings the seek bar in
        // line with the current target.
        nnLiveRoomI.loadAnimationData(list -> {
            animInfos.clear();
            animInfos.addAll(list);
            notifyAdapter();
        });
        return view;
    }

    /**
     * 按当前对象刷新选中的动画和时长
     */
    public void notifyAdapter() {
        // Guards calls made before onCreateView has created the adapter and views.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // The stored float is truncated and then raised to at least 1. A stored 0 shows 1 second
        // with progress 0, and 3.7 shows 3 seconds with progress 2.
        int time = Math.max(1, (int) MMKVUtil.getFloat(TIME_KEYS[target]));
        sb_anim_time.setProgress(time - 1);
        tv_anim_time.setText(time + "秒");
    }
}
