// Stand-in for the video SDK: puts a sticker into the virtual video.
package com.vesdk.publik.export;

import android.content.Context;

import com.vecore.VirtualVideo;
import com.vesdk.publik.model.StickerInfo;

public class StickerExportHandler {
    private final StickerInfo mInfo;

    public StickerExportHandler(Context context, StickerInfo info, int width, int height) {
        mInfo = info;
    }

    public void export(VirtualVideo video) {
        video.stickers.add(mInfo);
    }
}
