// Stand-in for the video SDK: the camera module's settings (nothing here reads them).
package com.vesdk.camera.api.manager;

public class CameraConfiguration {
    /**
     * Setters drop their values and get() returns an empty configuration, unlike the SDK's
     * builder, which keeps them.
     */
    public static class Builder {
        public Builder useMultiShoot(boolean b) { return this; }
        public Builder setSingleCameraSaveToAlbum(boolean b) { return this; }
        public Builder setAudioMute(boolean b) { return this; }
        public Builder setDefaultRearCamera(boolean b) { return this; }
        public Builder enableAlbum(boolean b) { return this; }
        public Builder hideMV(boolean b) { return this; }
        public Builder hidePhoto(boolean b) { return this; }
        public Builder hideRec(boolean b) { return this; }
        public Builder enableBeauty(boolean b) { return this; }
        public Builder setCameraUIType(int v) { return this; }
        public Builder setCameraMVMinTime(int v) { return this; }
        public Builder setCameraMVMaxTime(int v) { return this; }

        public CameraConfiguration get() {
            return new CameraConfiguration();
        }
    }
}
