// Stand-in for the video SDK: editor UI settings, kept as given.
package com.vesdk.api.manager;

import com.vesdk.publik.model.CloudAuthorizationInfo;

import java.util.EnumMap;
import java.util.Map;

public class UIConfiguration {
    public enum EditAndExportModules {
        SOUNDTRACK, DUBBING, SOUND, MUSIC_MANY, FILTER, TITLING, SPECIAL_EFFECTS, EFFECTS, CLIP_EDITING
    }

    public enum ClipEditingModules {
        IMAGE_DURATION_CONTROL, EDIT, TRIM, VIDEO_SPEED_CONTROL, SPLIT, COPY, PROPORTION, SORT, TEXT, REVERSE,
        VOLUME, ROTATE, FLIPVERTICAL, FLIPHORIZONTAL, TRANSITION
    }

    public boolean enableCollage, enableCover, enableGraffiti, enableSoundEffect, enableDewatermark, enableDraft,
            enableWizard, enableAutoRepeat, enableAlbumCamera, enableLocalMusic, enableTitlingAndSpecialEffectOuter, enableNewMV;
    public int voiceLayoutType, albumSupportFormat, videoProportion, mediaCountLimit;
    public final Map<EditAndExportModules, Boolean> editAndExportModules = new EnumMap<>(EditAndExportModules.class);
    public final Map<ClipEditingModules, Boolean> clipEditingModules = new EnumMap<>(ClipEditingModules.class);
    public String effectUrl, mvUrl, titlingUrl, fontUrl, stickerUrl, filterUrl, transitionUrl, musicUrl, aeUrl,
            resourceTypeUrl, soundTypeUrl, soundUrl, newCloudMusicTypeUrl, newCloudMusicUrl;
    public CloudAuthorizationInfo mCloudAuthorizationInfo;

    public static class Builder {
        private final UIConfiguration c = new UIConfiguration();

        public Builder enableCollage(boolean b) { c.enableCollage = b; return this; }
        public Builder enableCover(boolean b) { c.enableCover = b; return this; }
        public Builder enableGraffiti(boolean b) { c.enableGraffiti = b; return this; }
        public Builder enableSoundEffect(boolean b) { c.enableSoundEffect = b; return this; }
        public Builder enableDewatermark(boolean b) { c.enableDewatermark = b; return this; }
        public Builder enableDraft(boolean b) { c.enableDraft = b; return this; }
        public Builder enableWizard(boolean b) { c.enableWizard = b; return this; }
        public Builder enableAutoRepeat(boolean b) { c.enableAutoRepeat = b; return this; }
        public Builder enableAlbumCamera(boolean b) { c.enableAlbumCamera = b; return this; }
        public Builder enableLocalMusic(boolean b) { c.enableLocalMusic = b; return this; }
        public Builder enableTitlingAndSpecialEffectOuter(boolean b) { c.enableTitlingAndSpecialEffectOuter = b; return this; }
        public Builder setVoiceLayoutType(int v) { c.voiceLayoutType = v; return this; }
        public Builder setAlbumSupportFormat(int v) { c.albumSupportFormat = v; return this; }
        public Builder setVideoProportion(int v) { c.videoProportion = v; return this; }
        public Builder setMediaCountLimit(int v) { c.mediaCountLimit = v; return this; }
        public Builder setEditAndExportModuleVisibility(EditAndExportModules m, boolean b) { c.editAndExportModules.put(m, b); return this; }
        public Builder setClipEditingModuleVisibility(ClipEditingModules m, boolean b) { c.clipEditingModules.put(m, b); return this; }
        public Builder setEffectUrl(String url) { c.effectUrl = url; return this; }
        public Builder enableNewMV(boolean b, String url) { c.enableNewMV = b; c.mvUrl = url; return this; }
        public Builder setTitlingUrl(String url) { c.titlingUrl = url; return this; }
        public Builder setFontUrl(String url) { c.fontUrl = url; return this; }
        public Builder setSpecialEffectsUrl(String url) { c.stickerUrl = url; return this; }
        public Builder setFilterUrl(String url) { c.filterUrl = url; return this; }
        public Builder setTransitionUrl(String url) { c.transitionUrl = url; return this; }
        public Builder setNewMusicUrl(String url) { c.musicUrl = url; return this; }
        public Builder setAEUrl(String url) { c.aeUrl = url; return this; }
        public Builder setResouceTypeUrl(String url) { c.resourceTypeUrl = url; return this; }
        public Builder setSoundUrl(String typeUrl, String url) { c.soundTypeUrl = typeUrl; c.soundUrl = url; return this; }

        public Builder setNewCloudMusicUrl(String typeUrl, String url, String artist, String homeTitle, String homeUrl,
                                          String sign, String licenseUrl) {
            c.newCloudMusicTypeUrl = typeUrl;
            c.newCloudMusicUrl = url;
            c.mCloudAuthorizationInfo = new CloudAuthorizationInfo(artist, homeTitle, homeUrl, sign, licenseUrl);
            return this;
        }

        public UIConfiguration get() {
            return c;
        }
    }
}
