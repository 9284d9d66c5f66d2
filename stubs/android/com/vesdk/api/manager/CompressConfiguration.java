// Stand-in for the video SDK: compress settings, kept as given.
package com.vesdk.api.manager;

public class CompressConfiguration {
    public boolean enableHWCode;
    public float bitRate;
    public int width, height, frameRate;
    public String savePath;

    public static class Builder {
        private final CompressConfiguration c = new CompressConfiguration();

        public Builder enableHWCode(boolean b) { c.enableHWCode = b; return this; }
        public Builder setBitRate(float v) { c.bitRate = v; return this; }
        public Builder setVideoSize(int w, int h) { c.width = w; c.height = h; return this; }
        public Builder setFrameRate(int v) { c.frameRate = v; return this; }
        public Builder setSavePath(String path) { c.savePath = path; return this; }

        public CompressConfiguration get() {
            return c;
        }
    }
}
