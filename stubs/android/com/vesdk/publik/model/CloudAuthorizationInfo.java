// Stand-in for the video SDK: credits of the cloud music.
package com.vesdk.publik.model;

import java.io.Serializable;

public class CloudAuthorizationInfo implements Serializable {
    public final String artist, homeTitle, homeUrl, sign, licenseUrl;

    public CloudAuthorizationInfo(String artist, String homeTitle, String homeUrl, String sign, String licenseUrl) {
        this.artist = artist;
        this.homeTitle = homeTitle;
        this.homeUrl = homeUrl;
        this.sign = sign;
        this.licenseUrl = licenseUrl;
    }
}
