// Stand-in for the video SDK: file helpers.
package com.vecore.base.lib.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CoreUtils {

    public static boolean assetRes2File(AssetManager assets, String asset, String dest) {
        try (InputStream in = assets.open(asset)) {
            copy(in, new File(dest));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 写入文件（创建上级目录）
     */
    public static void copy(InputStream in, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
