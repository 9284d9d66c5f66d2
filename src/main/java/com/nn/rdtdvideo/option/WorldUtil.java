/*
 * Runs speech recognition on an audio file; when sentences return, they replace the previously
 * recognized captions in the editor.
 */
package com.nn.rdtdvideo.option;

import android.app.Activity;

import com.nn.rdtdvideo.myinterface.WorldloadI;
import com.vecore.utils.SpeechUtils;
import com.vesdk.publik.IVideoEditorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:AI 字幕：识别配音里的文字，作为字幕加到视频（替换上次识别的字幕）
 */
public class WorldUtil {
    /**
     * Shared across calls, this holds the captions that the last recognition added.
     */
    private static final List<String> aiWorlds = new ArrayList<>();

    public static void addAiWorld(Activity activity, String audioPath, final IVideoEditorHandler editorHandler, final WorldloadI worldloadI) {
        SpeechUtils.recognize(activity, audioPath, sentences -> {
            List<String> captions = editorHandler.getEditorVideo().captions;
            // removeAll drops every caption equal to a remembered sentence, including any other
            // caption with the same text.
            captions.removeAll(aiWorlds);
            aiWorlds.clear();
            aiWorlds.addAll(sentences);
            captions.addAll(sentences);
            editorHandler.reload(true);
            worldloadI.downWorldSuccess();
        });
    }
}
