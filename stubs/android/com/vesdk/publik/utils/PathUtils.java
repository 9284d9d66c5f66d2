// Stand-in for the video SDK: its working folders (under the path given at initialisation).
package com.vesdk.publik.utils;

import android.os.Environment;

import java.io.File;

public class PathUtils {
    private static String sRoot = new File(Environment.getExternalStorageDirectory(), "ve").getAbsolutePath();

    public static void setRoot(String root) {
        sRoot = root;
    }

    private static String dir(String name) {
        File dir = new File(sRoot, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getVEDCIM() {
        return dir("DCIM");
    }

    public static String getSpecialPath() {
        return dir("special");
    }

    public static String getTempFileNameForSdcard(String prefix, String ext) {
        return new File(dir("temp"), prefix + "." + ext).getAbsolutePath();
    }
}
