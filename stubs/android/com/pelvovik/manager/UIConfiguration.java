// Stand-in for the video SDK: the multitrack module's UI settings, kept as given.
package com.pelvovik.manager;

public class UIConfiguration {
    public boolean useCustomAlbum, enableAlbumCamera;
    public int videoProportion, mediaCountLimit, uploadType, stickerVer, subVer, editModel, mode, formatType, mediaLimitMin, initSelect;
    public String soundTypeUrl, soundUrl, resourceTypeUrl, uploadContent, backupUrl, titlingUrl, fontUrl, specialEffectsUrl,
            filterUrl, backgroundUrl, effectUrl, transitionUrl, cloudMusicUrl;
    public String[] newCloudMusic;

    public static class Builder {
        private final UIConfiguration c = new UIConfiguration();

        public Builder useCustomAlbum(boolean b) { c.useCustomAlbum = b; return this; }
        public Builder enableAlbumCamera(boolean b) { c.enableAlbumCamera = b; return this; }
        public Builder setVideoProportion(int v) { c.videoProportion = v; return this; }
        public Builder setMediaCountLimit(int v) { c.mediaCountLimit = v; return this; }
        public Builder setUploadType(int v) { c.uploadType = v; return this; }
        public Builder setStickerVer(int v) { c.stickerVer = v; return this; }
        public Builder setSubVer(int v) { c.subVer = v; return this; }
        public Builder setEditModel(int v) { c.editModel = v; return this; }
        public Builder setMode(int v) { c.mode = v; return this; }
        public Builder setFormatType(int v) { c.formatType = v; return this; }
        public Builder setMediaLimitMin(int v) { c.mediaLimitMin = v; return this; }
        public Builder setInitSelect(int v) { c.initSelect = v; return this; }
        public Builder setSoundUrl(String typeUrl, String url) { c.soundTypeUrl = typeUrl; c.soundUrl = url; return this; }
        public Builder setResourceTypeUrl(String url) { c.resourceTypeUrl = url; return this; }
        public Builder setUploadContent(String content) { c.uploadContent = content; return this; }
        public Builder setBackupUrl(String url) { c.backupUrl = url; return this; }
        public Builder setTitlingUrl(String url) { c.titlingUrl = url; return this; }
        public Builder setFontUrl(String url) { c.fontUrl = url; return this; }
        public Builder setSpecialEffectsUrl(String url) { c.specialEffectsUrl = url; return this; }
        public Builder setFilterUrl(String url) { c.filterUrl = url; return this; }
        public Builder setBackground(String url) { c.backgroundUrl = url; return this; }
        public Builder setEffectUrl(String url) { c.effectUrl = url; return this; }
        public Builder setTransitionUrl(String url) { c.transitionUrl = url; return this; }
        public Builder setCloudMusicUrl(String url) { c.cloudMusicUrl = url; return this; }

        public Builder setNewCloudMusicUrl(String typeUrl, String url, String artist, String homeTitle, String homeUrl,
                                          String sign, String licenseUrl) {
            c.newCloudMusic = new String[]{typeUrl, url, artist, homeTitle, homeUrl, sign, licenseUrl};
            return this;
        }

        public UIConfiguration get() {
            return c;
        }
    }
}
