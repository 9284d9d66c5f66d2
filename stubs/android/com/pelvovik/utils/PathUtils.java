// Stand-in for the video SDK: the multitrack module's folders (under the path given at initialisation).
package com.pelvovik.utils;

import android.os.Environment;

import java.io.File;

public class PathUtils {
    private static String sRoot = new File(Environment.getExternalStorageDirectory(), "ve").getAbsolutePath();

    public static void setRoot(String root) {
        sRoot = root;
    }

    /**
     * 资源复制出来的文件路径，ext 带点（如 ".png"）
     */
    public static String getAssetFileNameForSdcard(String name, String ext) {
        File dir = new File(sRoot, "asset");
        dir.mkdirs();
        return new File(dir, name + ext).getAbsolutePath();
    }
}
