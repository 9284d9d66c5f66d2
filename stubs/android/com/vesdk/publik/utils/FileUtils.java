// Stand-in for the video SDK: file helpers.
package com.vesdk.publik.utils;

import com.vecore.base.lib.utils.CoreUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    public static boolean isExist(File file) {
        return file != null && file.exists();
    }

    /**
     * 解压到 dir，返回 dir；没有解出文件时返回空串
     */
    public static String unzip(String zip, String dir) throws IOException {
        int count = 0;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    CoreUtils.copy(in, file);
                    count++;
                }
            }
        }
        return count > 0 ? dir : "";
    }
}
