/*
 * Returns true only when every listed permission is already granted; otherwise it starts a request
 * under the caller's requestCode and returns false, so the caller should retry from its
 * permission-result handler.
 */
package com.nn.nnvideo.util;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.example.test.andlang.util.PermissionsCheckerUtil;

/**
 * 选图前的权限：存储（needCamera 时加相机）；缺少时申请并返回 false
 */
public class PermissionsUtil {

    public static boolean checkPermision(Activity activity, int requestCode, boolean needCamera) {
        String[] permissions = needCamera
                ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // One missing permission is enough to request the whole set again.
        if (PermissionsCheckerUtil.lacksPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return false;
        }
        return true;
    }
}
