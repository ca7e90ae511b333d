/*
 * Applies the same per-mode, per-model filtering as the flash filter to four camera focus modes:
 * auto, continuous picture, continuous video and fixed. isFocusModeAllowed consults the Excluded
 * arrays and isFocusModeAllowedStrict the Blocked arrays; all eight arrays are empty, so both
 * methods now return true for any non-null mode.
 */
package com.rallenia.obteto.camera.core.quirks;

import android.hardware.Camera.Parameters;
import android.os.Build;

public class FocusModeFilter {

    /**
     * Entries are matched against Build.MODEL as whole strings, ignoring case; adding one makes
     * the strict check refuse auto focus on that model.
     */
    public static final String[] autoFocusBlockedModels = new String[]{
    };

    /**
     * Read only by the lenient check; listing a model here leaves the strict check unaffected,
     * since the two use separate arrays.
     */
    public static final String[] autoFocusExcludedModels = new String[]{
    };

    public static final String[] continuousPictureBlockedModels = new String[]{
    };

    public static final String[] continuousPictureExcludedModels = new String[]{
    };

    public static final String[] continuousVideoBlockedModels = new String[]{
    };

    public static final String[] continuousVideoExcludedModels = new String[]{
    };

    public static final String[] fixedFocusBlockedModels = new String[]{
    };

    public static final String[] fixedFocusExcludedModels = new String[]{
    };

    public static boolean isFocusModeAllowed(String focusMode) {
        // A null focusMode makes the String switch throw NullPointerException; modes with no case
        // here, such as infinity or macro, skip every loop.
        switch (focusMode) {
            case Parameters.FOCUS_MODE_AUTO:
                for (String model : autoFocusExcludedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FOCUS_MODE_CONTINUOUS_PICTURE:
                for (String model : continuousPictureExcludedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FOCUS_MODE_CONTINUOUS_VIDEO:
                for (String model : continuousVideoExcludedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FOCUS_MODE_FIXED:
                for (String model : fixedFocusExcludedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
        }
        // Reached when no excluded model matched or the mode has no case, so unknown modes count
        // as allowed.
        return true;
    }

    public static boolean isFocusModeAllowedStrict(String focusMode) {
        // Same checks as above but over the Blocked arrays, so a model can be refused here while
        // the lenient check still allows it.
        switch (focusMode) {
            case Parameters.FOCUS_MODE_AUTO:
                for (String model : autoFocusBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FOCUS_MODE_CONTINUOUS_PICTURE:
                for (String model : continuousPictureBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FOCUS_MODE_CONTINUOUS_VIDEO:
                for (String model : continuousVideoBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FOCUS_MODE_FIXED:
                for (String model : fixedFocusBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
        }
        return true;
    }
}
