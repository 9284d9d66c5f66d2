/*
 * Turns a gallery result Intent into a Uri. A file Uri is swapped for the matching MediaStore
 * image content Uri when the media database knows that path.
 */
package com.example.test.andlang.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtil {

    /**
     * 相册返回的 Uri，file Uri 尽量换成媒体库的 content Uri
     */
    public static Uri getUri(Intent data, ContentResolver resolver) {
        Uri uri = data.getData();
        if (uri == null || !"file".equals(uri.getScheme())) {
            // A null Uri, or any Uri that is not a file Uri, such as a content Uri, is returned
            // unchanged.
            return uri;
        }
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Looks up the row whose DATA column equals the file path and keeps only its _ID.
        try (Cursor cursor = resolver.query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{uri.getPath()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(images, cursor.getLong(0));
            }
        }
        // When no row matches, or the cursor is null, the original file Uri is returned.
        return uri;
    }
}
