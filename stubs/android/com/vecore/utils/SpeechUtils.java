// Stand-in for the video SDK: its speech-to-caption engine (no engine here, so it hears no speech).
package com.vecore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SpeechUtils {
    public interface Callback {
        /**
         * 识别出的句子（主线程）
         */
        void onResult(List<String> sentences);
    }

    public static void recognize(Context context, String audioPath, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new ArrayList<>()));
    }
}
