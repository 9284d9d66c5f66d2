// Stand-in for the video SDK: reads a video's metadata.
package com.vesdk.api.manager;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class VideoMetadataRetriever {
    // 6: 码率（bit/s）
    private static final int METADATA_KEY_BITRATE = 6;
    private String mPath;

    public void setDataSource(String path) {
        mPath = path;
    }

    /**
     * 码率：取视频里的值，没有时按文件大小和时长计算
     */
    public String extractMetadata(int key) {
        // Any key but the bit rate gives null in this stub, unlike the SDK's retriever, which
        // answers its other keys too.
        if (key != METADATA_KEY_BITRATE) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPath);
            String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            if (bitrate != null) {
                return bitrate;
            }
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = ms == null ? 0 : Long.parseLong(ms);
            return String.valueOf(duration > 0 ? new File(mPath).length() * 8000 / duration : 0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
