// Stand-in for the video SDK: file helpers.
package com.pelvovik.utils;

import java.io.File;

public class FileUtils {
    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }
}
