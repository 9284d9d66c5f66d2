/*
 * Reports whether any of the given runtime permissions is still not granted to the app.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsCheckerUtil {

    /**
     * 缺少任一权限时返回 true
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first missing permission. An empty array returns false.
                return true;
            }
        }
        return false;
    }
}
