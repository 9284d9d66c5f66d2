// Stand-in for the video SDK: a sticker style and its frames.
package com.vesdk.publik.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class StyleInfo implements Parcelable {
    public boolean isdownloaded;
    public int pid;
    public String category, icon, caption, mlocalpath;
    public final SparseArray<Frame> frameArray = new SparseArray<>();

    public String getHint() {
        return "";
    }

    public int getTextDefaultColor() {
        return Color.WHITE;
    }

    public static class Frame {
        public String pic;
    }

    private StyleInfo(Parcel in) {
        isdownloaded = in.readInt() == 1;
        pid = in.readInt();
        category = in.readString();
        icon = in.readString();
        caption = in.readString();
        mlocalpath = in.readString();
        for (int i = 0, n = in.readInt(); i < n; i++) {
            Frame frame = new Frame();
            frame.pic = in.readString();
            frameArray.put(in.readInt(), frame);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isdownloaded ? 1 : 0);
        dest.writeInt(pid);
        dest.writeString(category);
        dest.writeString(icon);
        dest.writeString(caption);
        dest.writeString(mlocalpath);
        dest.writeInt(frameArray.size());
        for (int i = 0; i < frameArray.size(); i++) {
            dest.writeString(frameArray.valueAt(i).pic);
            dest.writeInt(frameArray.keyAt(i));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StyleInfo> CREATOR = new Creator<StyleInfo>() {
        public StyleInfo createFromParcel(Parcel in) {
            return new StyleInfo(in);
        }

        public StyleInfo[] newArray(int size) {
            return new StyleInfo[size];
        }
    };
}
