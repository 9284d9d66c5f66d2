// Stand-in for the video SDK: camera settings, kept as given.
package com.vesdk.api.manager;

public class CameraConfiguration {
    public boolean enableMultiMerge, enableMultiRecordSaveToAlbum, useMultiShoot, singleCameraSaveToAlbum, audioMute,
            enableFaceu, defaultRearCamera, enableAlbum, hideMV, hidePhoto, hideRec, enableFrontMirror, enablePlayMusic, enableBeauty;
    public int videoMinTime, videoMaxTime, cameraUIType, cameraMVMinTime, cameraMVMaxTime, orientation;
    public byte[] pack;
    public String filterUrl;
    public String[] cloudMusic;

    public static class Builder {
        private final CameraConfiguration c = new CameraConfiguration();

        public Builder enableMultiMerge(boolean b) { c.enableMultiMerge = b; return this; }
        public Builder enableMultiRecordSaveToAlbum(boolean b) { c.enableMultiRecordSaveToAlbum = b; return this; }
        public Builder useMultiShoot(boolean b) { c.useMultiShoot = b; return this; }
        public Builder setSingleCameraSaveToAlbum(boolean b) { c.singleCameraSaveToAlbum = b; return this; }
        public Builder setAudioMute(boolean b) { c.audioMute = b; return this; }
        public Builder enableFaceu(boolean b) { c.enableFaceu = b; return this; }
        public Builder setDefaultRearCamera(boolean b) { c.defaultRearCamera = b; return this; }
        public Builder enableAlbum(boolean b) { c.enableAlbum = b; return this; }
        public Builder hideMV(boolean b) { c.hideMV = b; return this; }
        public Builder hidePhoto(boolean b) { c.hidePhoto = b; return this; }
        public Builder hideRec(boolean b) { c.hideRec = b; return this; }
        public Builder enableFrontMirror(boolean b) { c.enableFrontMirror = b; return this; }
        public Builder enablePlayMusic(boolean b) { c.enablePlayMusic = b; return this; }
        public Builder enableBeauty(boolean b) { c.enableBeauty = b; return this; }
        public Builder setVideoMinTime(int v) { c.videoMinTime = v; return this; }
        public Builder setVideoMaxTime(int v) { c.videoMaxTime = v; return this; }
        public Builder setCameraUIType(int v) { c.cameraUIType = v; return this; }
        public Builder setPack(byte[] pack) { c.pack = pack; return this; }
        public Builder setCameraMVMinTime(int v) { c.cameraMVMinTime = v; return this; }
        public Builder setCameraMVMaxTime(int v) { c.cameraMVMaxTime = v; return this; }
        public Builder setOrientation(int v) { c.orientation = v; return this; }
        public Builder setFilterUrl(String url) { c.filterUrl = url; return this; }

        public Builder setCloudMusicUrl(String typeUrl, String url, String artist, String homeTitle, String homeUrl,
                                        String sign, String licenseUrl) {
            c.cloudMusic = new String[]{typeUrl, url, artist, homeTitle, homeUrl, sign, licenseUrl};
            return this;
        }

        public CameraConfiguration get() {
            return c;
        }
    }
}
