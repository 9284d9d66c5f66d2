// Stand-in for the video SDK: the stored sticker styles (kept in memory).
package com.vesdk.publik.database;

import android.util.SparseArray;

import com.vesdk.publik.model.StyleInfo;

public class StickerData {
    private static final StickerData INSTANCE = new StickerData();
    private final SparseArray<StyleInfo> mStyles = new SparseArray<>();

    public static StickerData getInstance() {
        return INSTANCE;
    }

    public void replace(StyleInfo info) {
        mStyles.put(info.pid, info);
    }
}
