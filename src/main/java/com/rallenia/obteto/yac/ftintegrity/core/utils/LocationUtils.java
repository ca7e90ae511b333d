/*
 * Returns the last fix cached by the GPS provider, or null when
 * PermissionUtils.INSTANCE.hasPermissionGroup rejects the fine and coarse location permissions,
 * when no fix is cached, or when any call throws.
 */
package com.rallenia.obteto.yac.ftintegrity.core.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationUtils {

    /**
     * The lint suppression is needed because the permission test goes through PermissionUtils,
     * which lint cannot follow.
     */
    @SuppressLint("MissingPermission")
    public static Location getLastLocation(Context context) {

        try {
            final ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (PermissionUtils.INSTANCE.hasPermissionGroup(list, context)) {

                final LocationManager locationManager = (LocationManager)
                        context.getSystemService(Context.LOCATION_SERVICE);
                return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
