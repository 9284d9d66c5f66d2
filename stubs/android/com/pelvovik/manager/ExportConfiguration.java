// Stand-in for the video SDK: the multitrack module's export settings (nothing here reads them).
package com.pelvovik.manager;

public class ExportConfiguration {
    public static class Builder {
        public Builder setSavePath(String path) { return this; }
        public Builder saveToAlbum(boolean b) { return this; }
        public Builder setRelativePath(String album, String path) { return this; }
        public Builder setVideoMinSide(int v) { return this; }
        public Builder setVideoBitRate(double v) { return this; }
        public Builder setVideoFrameRate(int v) { return this; }
        public Builder useExportVideoSizeDialog(boolean b) { return this; }
        public Builder useCustomExportGuide(boolean b) { return this; }
        public Builder setVideoDuration(float v) { return this; }
        public Builder setImportVideoDuration(int v) { return this; }
        public Builder setTrailerPath(String path) { return this; }
        public Builder setTrailerDuration(int v) { return this; }
        public Builder setWatermarkGravity(int v) { return this; }
        public Builder setAdj(int x, int y) { return this; }
        public Builder setWatermarkShowMode(int v) { return this; }
        public Builder enableTextWatermark(boolean b) { return this; }
        public Builder setTextWatermarkContent(String text) { return this; }
        public Builder setTextWatermarkSize(int v) { return this; }
        public Builder setTextWatermarkColor(int v) { return this; }
        public Builder setTextWatermarkShadowColor(int v) { return this; }

        public ExportConfiguration get() {
            return new ExportConfiguration();
        }
    }
}
