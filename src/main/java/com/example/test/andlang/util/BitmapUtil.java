/*
 * Shrinks an image file to a JPEG whose longer side is at most about 1280 pixels, and falls back
 * to the source path whenever decoding or writing fails.
 */
package com.example.test.andlang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * 长边缩到 1280 以内再按 quality 存为 jpg，返回压缩图路径；失败返回原图路径
     */
    public static String compressImage(String srcPath, String outPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = 1;
        // Doubling keeps inSampleSize a power of two. A 4000x3000 image gives 4000, then 2000,
        // then 1000 at size 4. If the bounds pass cannot read the file, outWidth stays negative,
        // the loop stops at 1, and the later decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return outPath;
        } catch (IOException e) {
            return srcPath;
        } finally {
            // Runs after compress has written to the stream, so the bitmap memory is freed on both
            // the success path and the IOException path.
            bitmap.recycle();
        }
    }
}
