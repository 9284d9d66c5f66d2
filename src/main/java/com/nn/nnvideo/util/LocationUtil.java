/*
 * Checks whether location is switched on and fetches a position for a LocationListener, asking for
 * location permission instead when it is missing. getLocation can call the listener twice: first
 * with the cached position, then when a single fresh fix arrives on the main looper.
 */
package com.nn.nnvideo.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.example.test.andlang.util.PermissionsCheckerUtil;

/**
 * 定位：定位服务是否打开；取一次位置（没有权限时以 234 申请一次）
 */
public class LocationUtil {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    // 只申请一次：拒绝后 234 的重试不再弹出
    private static boolean asked;

    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 先回调最近一次的位置，再回调一次新的定位
     */
    @SuppressLint("MissingPermission")
    public static void getLocation(Activity activity, LocationListener listener) {
        // Without permission nothing reaches the listener; the caller has to call again after the
        // grant.
        if (PermissionsCheckerUtil.lacksPermissions(activity, PERMISSIONS)) {
            if (!asked) {
                asked = true;
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 234);
            }
            return;
        }
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Prefers the network provider when it is enabled and otherwise falls back to GPS, even if
        // GPS is also off.
        String provider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        Location last = lm.getLastKnownLocation(provider);
        // The cached fix reaches the listener on the calling thread, before the fresh update is
        // requested.
        if (last != null) {
            listener.onLocationChanged(last);
        }
        lm.requestSingleUpdate(provider, listener, Looper.getMainLooper());
    }
}
