// Stand-in for the video SDK: the loaded sticker styles, by id.
package com.vesdk.publik.net;

import android.util.SparseArray;

import com.vesdk.publik.model.StyleInfo;

public class StickerUtils {
    private static final StickerUtils INSTANCE = new StickerUtils();
    private final SparseArray<StyleInfo> mStyles = new SparseArray<>();

    public static StickerUtils getInstance() {
        return INSTANCE;
    }

    public StyleInfo getStyleInfo(int id) {
        return mStyles.get(id);
    }

    public void replaceOAdd(StyleInfo info) {
        mStyles.put(info.pid, info);
    }
}
