/*
 * Shows three volume sliders; when the user lets go of one, it saves that slider's value and asks
 * the live room to apply the matching sound type. Each slider starts at its last saved value, so
 * settings carry over between openings. setNnLiveRoomI must be called before any slider is
 * released, because the release handler calls the live room directly.
 */
package com.nn.nnvideo.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.test.andlang.util.MMKVUtil;
import com.nn.nnvideo.R;
import com.nn.nnvideo.myinterface.NNLiveRoomI;
import com.nn.rdtdvideo.util.Constant;

/**
 * 音效配置：背景、音乐、拓展的音量（0~100）
 */
public class TransitionVoiceFragment extends Fragment {
    /**
     * The three arrays are parallel: position i pairs a slider id with its storage key and its
     * setVoice type, so they must keep the same length and order.
     */
    private static final int[] IDS = {R.id.sb_bj_voice, R.id.sb_yx_voice, R.id.sb_tz_voice};
    private static final String[] KEYS = {Constant.BJ_VOICE, Constant.YX_VOICE, Constant.TZ_VOICE};
    /**
     * NNLiveRoomI.setVoice 的类型：0 背景，5 音乐，3 拓展
     */
    private static final int[] TYPES = {0, 5, 3};
    private NNLiveRoomI nnLiveRoomI;

    public void setNnLiveRoomI(NNLiveRoomI nnLiveRoomI) {
        this.nnLiveRoomI = nnLiveRoomI;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transition_voice, container, false);
        for (int i = 0; i < IDS.length; i++) {
            // A final copy of i is needed so each listener keeps its own slider's position in the
            // arrays.
            final int index = i;
            SeekBar seekBar = view.findViewById(IDS[i]);
            seekBar.setProgress(MMKVUtil.getInt(KEYS[i]));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The value is stored before setVoice runs, and setVoice receives only the
                    // type, not the level, so the new level is already persisted when the live
                    // room is told.
                    MMKVUtil.putInt(KEYS[index], seekBar.getProgress());
                    nnLiveRoomI.setVoice(TYPES[index]);
                }
            });
        }
        return view;
    }
}
