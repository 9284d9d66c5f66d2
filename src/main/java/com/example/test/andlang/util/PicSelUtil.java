/*
 * Holds the permission sets needed for taking or saving photos, and builds the content Uri that a
 * camera app writes its photo to.
 */
package com.example.test.andlang.util;

import android.Manifest;
import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 拍照/相册选图
 */
public class PicSelUtil {
    public static final String[] CACHE_FILE_NAME = {"take_photo.jpg"};
    public static final String[] TAKE_PHOTO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] WRITE_EXTERNAL_STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 拍照输出文件的 Uri
     */
    public static Uri getImageCacheUri(Context context, String name) {
        // The file sits in the "pic" subfolder from StorageUtils, so the FileProvider paths used
        // by FileUtil.file2Uri must cover that cache folder.
        return FileUtil.file2Uri(context, new File(StorageUtils.getOwnCacheDirectory(context, "pic"), name));
    }
}
