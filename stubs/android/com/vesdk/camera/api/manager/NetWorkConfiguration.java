// Stand-in for the video SDK: the camera module's resource addresses, kept as given.
package com.vesdk.camera.api.manager;

public class NetWorkConfiguration {
    public String typeUrl, dataUrl;

    public static class Builder {
        private final NetWorkConfiguration c = new NetWorkConfiguration();

        public Builder setUrl(String typeUrl, String dataUrl) {
            c.typeUrl = typeUrl;
            c.dataUrl = dataUrl;
            return this;
        }

        public NetWorkConfiguration get() {
            return c;
        }
    }
}
