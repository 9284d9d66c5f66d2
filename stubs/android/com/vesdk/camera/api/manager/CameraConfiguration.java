// Stand-in for the video SDK: the camera module's settings, kept as given.
package com.vesdk.camera.api.manager;

public class CameraConfiguration {
    public boolean useMultiShoot, singleCameraSaveToAlbum, audioMute, defaultRearCamera, enableAlbum, hideMV, hidePhoto,
            hideRec, enableBeauty;
    public int cameraUIType, cameraMVMinTime, cameraMVMaxTime;

    public static class Builder {
        private final CameraConfiguration c = new CameraConfiguration();

        public Builder useMultiShoot(boolean b) { c.useMultiShoot = b; return this; }
        public Builder setSingleCameraSaveToAlbum(boolean b) { c.singleCameraSaveToAlbum = b; return this; }
        public Builder setAudioMute(boolean b) { c.audioMute = b; return this; }
        public Builder setDefaultRearCamera(boolean b) { c.defaultRearCamera = b; return this; }
        public Builder enableAlbum(boolean b) { c.enableAlbum = b; return this; }
        public Builder hideMV(boolean b) { c.hideMV = b; return this; }
        public Builder hidePhoto(boolean b) { c.hidePhoto = b; return this; }
        public Builder hideRec(boolean b) { c.hideRec = b; return this; }
        public Builder enableBeauty(boolean b) { c.enableBeauty = b; return this; }
        public Builder setCameraUIType(int v) { c.cameraUIType = v; return this; }
        public Builder setCameraMVMinTime(int v) { c.cameraMVMinTime = v; return this; }
        public Builder setCameraMVMaxTime(int v) { c.cameraMVMaxTime = v; return this; }

        public CameraConfiguration get() {
            return c;
        }
    }
}
