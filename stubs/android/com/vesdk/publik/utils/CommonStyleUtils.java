// Stand-in for the video SDK: reads an unzipped sticker (its pictures become the frames).
package com.vesdk.publik.utils;

import com.vesdk.publik.model.StyleInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

public class CommonStyleUtils {
    public static void getConfig(File config, StyleInfo info) throws FileNotFoundException {
        if (!config.isFile()) {
            throw new FileNotFoundException(config.getPath());
        }
        File[] files = config.getParentFile().listFiles();
        Arrays.sort(files);
        info.frameArray.clear();
        for (File file : files) {
            if (file.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp)$")) {
                StyleInfo.Frame frame = new StyleInfo.Frame();
                frame.pic = file.getAbsolutePath();
                info.frameArray.put(info.frameArray.size(), frame);
            }
        }
    }
}
