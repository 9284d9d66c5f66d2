// Stand-in for the video SDK: one media file (video or image) with its size, duration and place.
package com.vecore.models;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class MediaObject implements Parcelable {
    private String mPath;
    private MediaType mType = MediaType.MEDIA_VIDEO_TYPE;
    private int mWidth, mHeight, mMixFactor = 100;
    private float mDuration, mStart, mEnd;
    private boolean mRepeat;
    private RectF mShowRect = new RectF(0, 0, 1, 1);

    /**
     * 空媒体（如摄像头画面）
     */
    public MediaObject() {
    }

    public MediaObject(String path) {
        this(null, path);
    }

    /**
     * 读取文件的类型、宽高和时长；不是本地文件时抛出 IllegalArgumentException
     */
    public MediaObject(Context context, String path) {
        mPath = path;
        if (path == null || !new File(path).isFile()) {
            throw new IllegalArgumentException("not a media file: " + path);
        }
        if (path.toLowerCase().matches(".*\\.(jpe?g|png|webp|bmp|gif)$")) {
            mType = MediaType.MEDIA_IMAGE_TYPE;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            mWidth = Math.max(options.outWidth, 0);
            mHeight = Math.max(options.outHeight, 0);
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int w = num(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = num(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            boolean turned = num(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) % 180 != 0;
            mWidth = turned ? h : w;
            mHeight = turned ? w : h;
            mDuration = num(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int num(String value) {
        return value == null ? 0 : Integer.parseInt(value.trim());
    }

    public String getMediaPath() {
        return mPath;
    }

    public MediaType getMediaType() {
        return mType;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * 秒；设置了时间线时为时间线长度
     */
    public float getDuration() {
        return mEnd > mStart ? mEnd - mStart : mDuration;
    }

    public void setTimelineRange(float start, float end) {
        mStart = start;
        mEnd = end;
    }

    public void setMixFactor(int factor) {
        mMixFactor = factor;
    }

    public void enableRepeat(boolean repeat) {
        mRepeat = repeat;
    }

    public void setShowRectF(RectF rect) {
        mShowRect = rect;
    }

    public RectF getShowRectF() {
        return mShowRect;
    }

    private MediaObject(Parcel in) {
        mPath = in.readString();
        mType = MediaType.values()[in.readInt()];
        mWidth = in.readInt();
        mHeight = in.readInt();
        mMixFactor = in.readInt();
        mDuration = in.readFloat();
        mStart = in.readFloat();
        mEnd = in.readFloat();
        mRepeat = in.readInt() == 1;
        mShowRect = new RectF(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeInt(mType.ordinal());
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(mMixFactor);
        dest.writeFloat(mDuration);
        dest.writeFloat(mStart);
        dest.writeFloat(mEnd);
        dest.writeInt(mRepeat ? 1 : 0);
        dest.writeFloat(mShowRect.left);
        dest.writeFloat(mShowRect.top);
        dest.writeFloat(mShowRect.right);
        dest.writeFloat(mShowRect.bottom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaObject> CREATOR = new Creator<MediaObject>() {
        public MediaObject createFromParcel(Parcel in) {
            return new MediaObject(in);
        }

        public MediaObject[] newArray(int size) {
            return new MediaObject[size];
        }
    };
}
