/*
 * Reads and writes camera settings in the private "setting_config" SharedPreferences: the saved
 * image orientation for each facing, the auto-mirror flag, and the supported picture and preview
 * sizes. Each method handles a null context by returning a default or doing nothing. The
 * front-camera keys are used only when facing is exactly "FRONT_FACING"; any other value,
 * including null, selects the rear or back keys.
 */
package com.rallenia.obteto.camera.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CameraStore {

    public static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(
                "setting_config",
                Context.MODE_PRIVATE);
    }

    public static int getImageOrientation(Context context, String facing) {
        // Stays 0 when context is null or no orientation was saved.
        int degree = 0;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            degree = preferences.getInt(
                    "FRONT_FACING".equals(facing) ? "NEW_FRONT_IMAGE_ORITATION_NEW" :
                            "NEW_REAR_IMAGE_ORITATION_NEW",
                    0);
        }
        return degree;
    }

    public static boolean isAutoMirror(Context context) {
        // Mirroring defaults to on except for one specific Build.MODEL; the result is false when
        // context is null.
        boolean defaultMirror = !"M032".equals(Build.MODEL);
        boolean autoMirror = false;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            autoMirror = preferences.getBoolean("auto_mirror", defaultMirror);
        }
        return autoMirror;
    }

    public static void saveSupportedPictureSizes(Context context, String facing, List<? extends BaseCamera.Size> sizes) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String key = "FRONT_FACING".equals(facing) ?
                    "supported_picture_sizes_of_front" :
                    "supported_picture_sizes_of_back";
            // TreeSet drops duplicates and sorts the strings by character, so "1920x1080" comes
            // before "640x480"; apply() writes the change asynchronously.
            Set<String> set = new TreeSet<>();
            for (BaseCamera.Size size : sizes) {
                set.add(size.width + "x" + size.height);
            }
            preferences.edit().putStringSet(key, set).apply();
        }
    }

    public static void saveSupportedPreviewSizes(Context context, String facing, List<? extends BaseCamera.PreviewSize> sizes) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String key = "FRONT_FACING".equals(facing) ?
                    "supported_preview_sizes_of_front" :
                    "supported_preview_sizes_of_back";
            // Uses the same "WxH" encoding as picture sizes, but under separate preview keys.
            Set<String> set = new TreeSet<>();
            for (BaseCamera.PreviewSize size : sizes) {
                set.add(size.width + "x" + size.height);
            }
            preferences.edit().putStringSet(key, set).apply();
        }
    }
}
