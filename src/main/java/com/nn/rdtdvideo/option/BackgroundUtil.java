/*
 * Clears the editor video's background, then reloads through the player handler so playback shows
 * the change.
 */
package com.nn.rdtdvideo.option;

import android.app.Activity;

import com.vesdk.publik.IVideoEditorHandler;

/**
 * Desc:画布背景
 */
public class BackgroundUtil {

    /**
     * 去掉画布背景后刷新
     */
    public static void clearAutoBackground(Activity activity, IVideoEditorHandler editorHandler, IVideoEditorHandler playerHandler) {
        editorHandler.getEditorVideo().background = null;
        playerHandler.reload(true);
    }
}
