/*
 * Static constants are shared by every caller, while the public, mutable instance fields each
 * carry a default and are grouped as album, editing, capture and export options. Most editing
 * switches default to on; wizard, auto repeat, draft and both watermark kinds default to off.
 * Among the capture switches, saving multi-record output to the album, the rear camera, the three
 * hide flags and front mirroring default to off.
 */
package com.nn.rdtdvideo.util;

import android.view.Gravity;

/**
 * 视频 sdk 的配置项（相册、拍摄、编辑、导出）；资源地址为空：没有配置 sdk 的资源服务器
 */
public class ConfigData {
    public static final String TYPE_URL = "";
    public static final String SOUND_URL = "";
    public static final String APP_DATA = "";
    public static final String BACKUP_URL = "";
    public static final String UPLOAD_CONTENT = "";
    public static final int UPLOAD_TYPE = 0;

    //相册
    public boolean useCustomAlbum = false;
    public boolean enableAlbumCamera = true;
    public int albumMediaCountLimit = 0;
    public int albumSupportFormatType = 0;
    public int videoProportionType = 0;
    public String customApi;
    public boolean enableNewApi = true;
    //编辑
    public boolean enableMV = true, enableWizard = false, enableAutoRepeat = false, enableSoundTrack = true,
            enableDubbing = true, enableFilter = true, enableTitling = true, enableSpecialEffects = true,
            enableClipEditing = true, enableImageDuration = true, enableEdit = true, enableTrim = true,
            enableVideoSpeed = true, enableSplit = true, enableCopy = true, enableProportion = true,
            enableSort = true, enableText = true, enableReverse = true, enaRotate = true, enaFlipHorizontal = true,
            enaFlipVertical = true, enableVolume = true, enableSound = true, enableMusicMany = true,
            enableEffects = true, enableCollage = true, enableCover = true, enableGraffiti = true,
            enableSoundEffect = true, enableDewatermark = true, enableDraft = false, enableLocalMusic = true,
            enableTitlingAndSpecialEffectOuter = true, enableWatermark = false, enableTextWatermark = false;
    public int voiceLayoutType = 1;
    //拍摄
    public boolean enableMultiMerge = true, enableMultiRecordSaveToAlbum = false, useMultiShoot = true,
            isSaveToAlbum = true, isDefaultFace = true, isDefaultRearCamera = false, enableAlbum = true,
            hideMV = false, hidePhoto = false, hideRec = false, enableFrontMirror = false, enablePlayMusic = true,
            enableBeauty = true;
    /**
     * These are minimum and maximum pairs: ordinary capture allows 3 to 60 and MV capture 3 to 15,
     * in the same unit.
     */
    public int cameraMinTime = 3, cameraMaxTime = 60, cameraMVMinTime = 3, cameraMVMaxTime = 15, mRecordOrientation = 0;
    //导出
    public float exportVideoDuration = 0;
    public String videoTrailerPath;
    /**
     * Gravity flags combine with bitwise OR, so the default places the watermark at the bottom
     * right.
     */
    public int mWatermarkGravity = Gravity.RIGHT | Gravity.BOTTOM;
}
