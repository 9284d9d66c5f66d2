// Stand-in for the video SDK: editor UI settings; keeps the resource addresses the app reads back.
package com.vesdk.api.manager;

import com.vesdk.publik.model.CloudAuthorizationInfo;

public class UIConfiguration {
    public enum EditAndExportModules {
        SOUNDTRACK, DUBBING, SOUND, MUSIC_MANY, FILTER, TITLING, SPECIAL_EFFECTS, EFFECTS, CLIP_EDITING
    }

    public enum ClipEditingModules {
        IMAGE_DURATION_CONTROL, EDIT, TRIM, VIDEO_SPEED_CONTROL, SPLIT, COPY, PROPORTION, SORT, TEXT, REVERSE,
        VOLUME, ROTATE, FLIPVERTICAL, FLIPHORIZONTAL, TRANSITION
    }

    public String stickerUrl, soundTypeUrl, soundUrl, newCloudMusicTypeUrl;
    public CloudAuthorizationInfo mCloudAuthorizationInfo;

    /**
     * Apart from the sticker, sound and cloud music addresses, every setter drops its value here,
     * whereas the SDK's builder applies each one to the editor UI it configures.
     */
    public static class Builder {
        private final UIConfiguration c = new UIConfiguration();

        public Builder enableCollage(boolean b) { return this; }
        public Builder enableCover(boolean b) { return this; }
        public Builder enableGraffiti(boolean b) { return this; }
        public Builder enableSoundEffect(boolean b) { return this; }
        public Builder enableDewatermark(boolean b) { return this; }
        public Builder enableDraft(boolean b) { return this; }
        public Builder enableWizard(boolean b) { return this; }
        public Builder enableAutoRepeat(boolean b) { return this; }
        public Builder enableAlbumCamera(boolean b) { return this; }
        public Builder enableLocalMusic(boolean b) { return this; }
        public Builder enableTitlingAndSpecialEffectOuter(boolean b) { return this; }
        public Builder setVoiceLayoutType(int v) { return this; }
        public Builder setAlbumSupportFormat(int v) { return this; }
        public Builder setVideoProportion(int v) { return this; }
        public Builder setMediaCountLimit(int v) { return this; }
        public Builder setEditAndExportModuleVisibility(EditAndExportModules m, boolean b) { return this; }
        public Builder setClipEditingModuleVisibility(ClipEditingModules m, boolean b) { return this; }
        public Builder setEffectUrl(String url) { return this; }
        public Builder enableNewMV(boolean b, String url) { return this; }
        public Builder setTitlingUrl(String url) { return this; }
        public Builder setFontUrl(String url) { return this; }
        public Builder setSpecialEffectsUrl(String url) { c.stickerUrl = url; return this; }
        public Builder setFilterUrl(String url) { return this; }
        public Builder setTransitionUrl(String url) { return this; }
        public Builder setNewMusicUrl(String url) { return this; }
        public Builder setAEUrl(String url) { return this; }
        public Builder setResouceTypeUrl(String url) { return this; }
        public Builder setSoundUrl(String typeUrl, String url) { c.soundTypeUrl = typeUrl; c.soundUrl = url; return this; }

        public Builder setNewCloudMusicUrl(String typeUrl, String url, String artist, String homeTitle, String homeUrl,
                                          String sign, String licenseUrl) {
            c.newCloudMusicTypeUrl = typeUrl;
            // Only the type address is kept; the other arguments are dropped and the authorization
            // info is left empty, unlike the SDK, which fills it from them.
            c.mCloudAuthorizationInfo = new CloudAuthorizationInfo();
            return this;
        }

        public UIConfiguration get() {
            return c;
        }
    }
}
