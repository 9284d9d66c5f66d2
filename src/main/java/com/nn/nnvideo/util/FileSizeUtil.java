/*
 * Measures a file or a whole directory tree in bytes and scales the total to the requested unit.
 */
package com.nn.nnvideo.util;

import java.io.File;

/**
 * 文件或文件夹大小
 */
public class FileSizeUtil {
    /**
     * @param sizeType 1 B，2 KB，3 MB，4 GB
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // Divides by 1024^(sizeType-1): 2097152 bytes with sizeType 3 gives 2.0.
        return getSize(new File(filePath)) / Math.pow(1024, sizeType - 1);
    }

    private static long getSize(File file) {
        // A plain file lists as null, so its own length ends the recursion.
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getSize(f);
        }
        return size;
    }
}
