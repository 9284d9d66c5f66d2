// Stand-in for the video SDK: path helpers.
package com.vesdk.publik.utils;

public class RUtils {
    public static boolean isUri(String path) {
        return path != null && (path.startsWith("content://") || path.startsWith("file://"));
    }
}
