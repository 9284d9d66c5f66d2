/*
 * Converts between File and Uri: files become FileProvider content Uris, and content Uris are
 * copied into the app cache so they can be read as files.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 文件转 Uri(FileProvider，authority 为 包名.fileprovider)
     */
    public static Uri file2Uri(Context context, File file) {
        // The manifest must declare a provider with this authority, and the file must lie under
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * file Uri 直接取文件，content Uri 复制到缓存目录
     */
    public static File getFileFromUri(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The copy is named after the Uri's last segment, so two Uris that end the same way
        // overwrite the same cache file.
        File file = new File(context.getCacheDir(), "uri_" + uri.getLastPathSegment());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream, and with an 8192-byte buffer it does not return 0
            // before that.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }
}
