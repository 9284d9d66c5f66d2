// Stand-in for the video SDK: camera settings (nothing here reads them).
package com.vesdk.api.manager;

public class CameraConfiguration {
    /**
     * Every setter here drops its value and get() returns an empty configuration, unlike the SDK's
     * builder, which carries these settings into the configuration it builds.
     */
    public static class Builder {
        public Builder enableMultiMerge(boolean b) { return this; }
        public Builder enableMultiRecordSaveToAlbum(boolean b) { return this; }
        public Builder useMultiShoot(boolean b) { return this; }
        public Builder setSingleCameraSaveToAlbum(boolean b) { return this; }
        public Builder setAudioMute(boolean b) { return this; }
        public Builder enableFaceu(boolean b) { return this; }
        public Builder setDefaultRearCamera(boolean b) { return this; }
        public Builder enableAlbum(boolean b) { return this; }
        public Builder hideMV(boolean b) { return this; }
        public Builder hidePhoto(boolean b) { return this; }
        public Builder hideRec(boolean b) { return this; }
        public Builder enableFrontMirror(boolean b) { return this; }
        public Builder enablePlayMusic(boolean b) { return this; }
        public Builder enableBeauty(boolean b) { return this; }
        public Builder setVideoMinTime(int v) { return this; }
        public Builder setVideoMaxTime(int v) { return this; }
        public Builder setCameraUIType(int v) { return this; }
        public Builder setPack(byte[] pack) { return this; }
        public Builder setCameraMVMinTime(int v) { return this; }
        public Builder setCameraMVMaxTime(int v) { return this; }
        public Builder setOrientation(int v) { return this; }
        public Builder setFilterUrl(String url) { return this; }

        public Builder setCloudMusicUrl(String typeUrl, String url, String artist, String homeTitle, String homeUrl,
                                        String sign, String licenseUrl) {
            return this;
        }

        public CameraConfiguration get() {
            return new CameraConfiguration();
        }
    }
}
