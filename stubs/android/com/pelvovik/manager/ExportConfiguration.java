// Stand-in for the video SDK: the multitrack module's export settings, kept as given.
package com.pelvovik.manager;

public class ExportConfiguration {
    public String savePath, albumName, relativePath, trailerPath, textWatermarkContent;
    public boolean saveToAlbum, useExportVideoSizeDialog, useCustomExportGuide, enableTextWatermark;
    public int videoMinSide, videoFrameRate, importVideoDuration, trailerDuration, watermarkGravity, adjX, adjY,
            watermarkShowMode, textWatermarkSize, textWatermarkColor, textWatermarkShadowColor;
    public double videoBitRate;
    public float videoDuration;

    public static class Builder {
        private final ExportConfiguration c = new ExportConfiguration();

        public Builder setSavePath(String path) { c.savePath = path; return this; }
        public Builder saveToAlbum(boolean b) { c.saveToAlbum = b; return this; }
        public Builder setRelativePath(String album, String path) { c.albumName = album; c.relativePath = path; return this; }
        public Builder setVideoMinSide(int v) { c.videoMinSide = v; return this; }
        public Builder setVideoBitRate(double v) { c.videoBitRate = v; return this; }
        public Builder setVideoFrameRate(int v) { c.videoFrameRate = v; return this; }
        public Builder useExportVideoSizeDialog(boolean b) { c.useExportVideoSizeDialog = b; return this; }
        public Builder useCustomExportGuide(boolean b) { c.useCustomExportGuide = b; return this; }
        public Builder setVideoDuration(float v) { c.videoDuration = v; return this; }
        public Builder setImportVideoDuration(int v) { c.importVideoDuration = v; return this; }
        public Builder setTrailerPath(String path) { c.trailerPath = path; return this; }
        public Builder setTrailerDuration(int v) { c.trailerDuration = v; return this; }
        public Builder setWatermarkGravity(int v) { c.watermarkGravity = v; return this; }
        public Builder setAdj(int x, int y) { c.adjX = x; c.adjY = y; return this; }
        public Builder setWatermarkShowMode(int v) { c.watermarkShowMode = v; return this; }
        public Builder enableTextWatermark(boolean b) { c.enableTextWatermark = b; return this; }
        public Builder setTextWatermarkContent(String text) { c.textWatermarkContent = text; return this; }
        public Builder setTextWatermarkSize(int v) { c.textWatermarkSize = v; return this; }
        public Builder setTextWatermarkColor(int v) { c.textWatermarkColor = v; return this; }
        public Builder setTextWatermarkShadowColor(int v) { c.textWatermarkShadowColor = v; return this; }

        public ExportConfiguration get() {
            return c;
        }
    }
}
