/*
 * Checks Build.MODEL against small lists of model strings by exact, case-sensitive comparison. The
 * two isNot methods return true when the model is absent from their list; the others return true
 * on a match.
 */
package com.rallenia.obteto.camera.preview.util;

import android.os.Build;

public class PhoneAdaptUtils {

    /**
     * The lists are public, static and mutable, so changing one changes every later check.
     */
    public static String[] excludedModels = new String[]{"GT-N7100"};

    public static String[] nexus6Models = new String[]{"U9180", "Nexus 6P", "Nexus 6"};

    public static String[] nexus5xModels = new String[]{"Nexus 5X"};

    public static String[] mi8Models = new String[]{"MI 8"};

    public static String[] g8142Models = new String[]{"G8142"};

    public static boolean isNotG8142Device() {

        for (int i = 0; i < g8142Models.length; ++i) {
            if (g8142Models[i].contentEquals(Build.MODEL)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isMi8Device() {
        for (int i = 0; i < mi8Models.length; ++i) {
            if (mi8Models[i].contentEquals(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }

    /**
     * true checks the Nexus 6 list, false the Nexus 5X list; e.g. "Nexus 6P" matches with true,
     * but "nexus 6p" matches neither.
     */
    public static boolean isNexusDevice(final boolean is6) {
        if (true == is6) {
            for (int i = 0; i < nexus6Models.length; ++i) {
                if (nexus6Models[i].contentEquals(Build.MODEL)) {
                    return true;
                }
            }
        } else {
            for (int i = 0; i < nexus5xModels.length; ++i) {
                if (nexus5xModels[i].contentEquals(Build.MODEL)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNotGtN7100Device() {
        for (int i = 0; i < excludedModels.length; ++i) {
            if (excludedModels[i].contentEquals(Build.MODEL)) {
                return false;
            }
        }
        return true;
    }
}
