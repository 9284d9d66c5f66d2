// Stand-in for the video SDK: a picked music.
package com.vesdk.publik.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioMusicInfo implements Parcelable {
    private final String mPath, mName;

    public AudioMusicInfo(String path, String name) {
        mPath = path;
        mName = name;
    }

    public String getPath() {
        return mPath;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mName);
    }

    public static final Creator<AudioMusicInfo> CREATOR = new Creator<AudioMusicInfo>() {
        public AudioMusicInfo createFromParcel(Parcel in) {
            return new AudioMusicInfo(in.readString(), in.readString());
        }

        public AudioMusicInfo[] newArray(int size) {
            return new AudioMusicInfo[size];
        }
    };
}
