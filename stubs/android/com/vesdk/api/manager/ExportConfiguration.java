// Stand-in for the video SDK: export settings; keeps the save folder, the one setting read back.
package com.vesdk.api.manager;

public class ExportConfiguration {
    public String savePath;

    /**
     * Every setter except setSavePath drops its value in this stub, whereas the SDK's builder
     * applies the watermark, trailer, bit rate and size settings to the export.
     */
    public static class Builder {
        private final ExportConfiguration c = new ExportConfiguration();

        public Builder setSavePath(String path) { c.savePath = path; return this; }
        public Builder saveToAlbum(boolean b) { return this; }
        public Builder setRelativePath(String album, String video, String audio) { return this; }
        public Builder setVideoMinSide(int v) { return this; }
        public Builder setVideoBitRate(double v) { return this; }
        public Builder setVideoFrameRate(int v) { return this; }
        public Builder setTrailerPath(String path) { return this; }
        public Builder setTrailerDuration(float v) { return this; }
        public Builder setVideoDuration(float v) { return this; }
        public Builder setImportVideoDuration(int v) { return this; }
        public Builder setWatermarkPath(String path) { return this; }
        public Builder setWatermarkGravity(int v) { return this; }
        public Builder setAdj(int x, int y) { return this; }
        public Builder setWatermarkShowMode(int v) { return this; }
        public Builder enableTextWatermark(boolean b) { return this; }
        public Builder setTextWatermarkContent(String text) { return this; }
        public Builder setTextWatermarkSize(int v) { return this; }
        public Builder setTextWatermarkColor(int v) { return this; }
        public Builder setTextWatermarkShadowColor(int v) { return this; }
        public Builder useCustomExportGuide(boolean b) { return this; }

        public ExportConfiguration get() {
            return c;
        }
    }
}
