// Stand-in for the video SDK: an item of a sound list (name and download address).
package com.vesdk.publik.bean;

public class VideoAllBean {
    private String name, url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
