/*
 * Rebuilds the editor video's music list from audio clips and reloads, or else empties it. A clip
 * whose MediaObject cannot be built is logged and skipped, so the remaining clips still go in.
 */
package com.nn.rdtdvideo.option;

import android.app.Activity;

import com.example.test.andlang.util.LogUtil;
import com.nn.rdtdvideo.bean.AudioClipBean;
import com.vecore.models.MediaObject;
import com.vesdk.publik.IVideoEditorHandler;

import java.io.File;
import java.util.List;

/**
 * Desc:音频（配音、背景音乐、音效）
 */
public class MusicUtil {

    /**
     * 用下载好的音频替换视频里的音频，音量取各自的 volumn
     */
    public static void addAudioFile(Activity activity, IVideoEditorHandler editorHandler, IVideoEditorHandler playerHandler,
                                    List<AudioClipBean> audioClipList) {
        List<MediaObject> musics = editorHandler.getEditorVideo().musics;
        // The list is cleared first, so it ends up holding only these clips.
        musics.clear();
        for (AudioClipBean clip : audioClipList) {
            // A clip's File wins over its path; with neither, null goes to MediaObject, and any
            // RuntimeException it throws drops only that clip.
            File file = clip.getAudioFile() != null ? clip.getAudioFile()
                    : clip.getAudioFilePath() == null ? null : new File(clip.getAudioFilePath());
            try {
                MediaObject music = new MediaObject(activity, file == null ? null : file.getAbsolutePath());
                music.setMixFactor(clip.getVolumn());
                musics.add(music);
            } catch (RuntimeException e) {
                LogUtil.e("0.0", "音频不可用：" + e.getMessage());
            }
        }
        playerHandler.reload(true);
    }

    public static void clearAutoMusic(Activity activity, IVideoEditorHandler editorHandler) {
        editorHandler.getEditorVideo().musics.clear();
        // Unlike addAudioFile, this reloads through the editor handler itself.
        editorHandler.reload(true);
    }
}
