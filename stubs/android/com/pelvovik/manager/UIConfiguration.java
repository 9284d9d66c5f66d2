// Stand-in for the video SDK: the multitrack module's UI settings (nothing here reads them).
package com.pelvovik.manager;

public class UIConfiguration {
    public static class Builder {
        public Builder useCustomAlbum(boolean b) { return this; }
        public Builder enableAlbumCamera(boolean b) { return this; }
        public Builder setVideoProportion(int v) { return this; }
        public Builder setMediaCountLimit(int v) { return this; }
        public Builder setUploadType(int v) { return this; }
        public Builder setStickerVer(int v) { return this; }
        public Builder setSubVer(int v) { return this; }
        public Builder setEditModel(int v) { return this; }
        public Builder setMode(int v) { return this; }
        public Builder setFormatType(int v) { return this; }
        public Builder setMediaLimitMin(int v) { return this; }
        public Builder setInitSelect(int v) { return this; }
        public Builder setSoundUrl(String typeUrl, String url) { return this; }
        public Builder setResourceTypeUrl(String url) { return this; }
        public Builder setUploadContent(String content) { return this; }
        public Builder setBackupUrl(String url) { return this; }
        public Builder setTitlingUrl(String url) { return this; }
        public Builder setFontUrl(String url) { return this; }
        public Builder setSpecialEffectsUrl(String url) { return this; }
        public Builder setFilterUrl(String url) { return this; }
        public Builder setBackground(String url) { return this; }
        public Builder setEffectUrl(String url) { return this; }
        public Builder setTransitionUrl(String url) { return this; }
        public Builder setCloudMusicUrl(String url) { return this; }

        public Builder setNewCloudMusicUrl(String typeUrl, String url, String artist, String homeTitle, String homeUrl,
                                          String sign, String licenseUrl) {
            return this;
        }

        public UIConfiguration get() {
            return new UIConfiguration();
        }
    }
}
