// Stand-in for the video SDK: its music screen (lists local audio; answers "musicinfo....." and "LoadUrl").
package com.vesdk.publik;

import android.app.Activity;

import com.vesdk.publik.model.CloudAuthorizationInfo;

public class MoreMusicActivity extends SelectMediaActivity {

    /**
     * 结果的 requestCode 为 1000
     */
    public static void onMyYunMusic(Activity activity, boolean cloud, String typeUrl, String soundUrl,
                                    CloudAuthorizationInfo info, String host) {
        activity.startActivityForResult(intent(activity, FORMAT_AUDIO, ANSWER_MUSIC)
                .setClass(activity, MoreMusicActivity.class).putExtra("limit", 1), 1000);
    }
}
