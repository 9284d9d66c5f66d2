// Stand-in for the video SDK: a scene, a list of media.
package com.vecore.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Scene implements Parcelable {
    private final List<MediaObject> mMedia;

    public Scene() {
        mMedia = new ArrayList<>();
    }

    private Scene(Parcel in) {
        mMedia = in.createTypedArrayList(MediaObject.CREATOR);
    }

    public void addMedia(MediaObject media) {
        mMedia.add(media);
    }

    public List<MediaObject> getAllMedia() {
        return mMedia;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mMedia);
    }

    public static final Creator<Scene> CREATOR = new Creator<Scene>() {
        public Scene createFromParcel(Parcel in) {
            return new Scene(in);
        }

        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };
}
