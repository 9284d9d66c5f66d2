/*
 * Returns a named subfolder of the app cache, creating it if needed.
 */
package com.example.test.andlang.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * 应用自己的缓存目录下的 dirName 目录(不存在则创建)
     */
    public static File getOwnCacheDirectory(Context context, String dirName) {
        File root = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used then.
        File dir = new File(root != null ? root : context.getCacheDir(), dirName);
        // The result is ignored; mkdirs returns false when the folder already exists.
        dir.mkdirs();
        return dir;
    }
}
