// Stand-in for the video SDK: compress settings; keeps the save folder, the one setting read back.
package com.vesdk.api.manager;

public class CompressConfiguration {
    public String savePath;

    public static class Builder {
        private final CompressConfiguration c = new CompressConfiguration();

        public Builder enableHWCode(boolean b) { return this; }
        public Builder setBitRate(float v) { return this; }
        public Builder setVideoSize(int w, int h) { return this; }
        public Builder setFrameRate(int v) { return this; }
        public Builder setSavePath(String path) { c.savePath = path; return this; }

        public CompressConfiguration get() {
            return c;
        }
    }
}
