// Stand-in for the video SDK: the camera module's resource addresses (nothing here reads them).
package com.vesdk.camera.api.manager;

public class NetWorkConfiguration {
    public static class Builder {
        public Builder setUrl(String typeUrl, String dataUrl) {
            return this;
        }

        public NetWorkConfiguration get() {
            return new NetWorkConfiguration();
        }
    }
}
