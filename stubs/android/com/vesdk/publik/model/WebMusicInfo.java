// Stand-in for the video SDK: a downloaded music.
package com.vesdk.publik.model;

import java.io.Serializable;

public class WebMusicInfo implements Serializable {
    private String localPath, musicName;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }
}
