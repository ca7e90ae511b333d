/*
 * Decides per camera flash mode whether the current device may use it, by comparing Build.MODEL
 * with per-mode model lists. isFlashModeAllowed checks the four Excluded arrays, which are all
 * empty, so it returns true for every non-null mode; isFlashModeAllowedStrict checks the four
 * Blocked arrays, which hold the same 23 model names, so a listed device is refused torch, off, on
 * and auto alike.
 */
package com.rallenia.obteto.camera.core.quirks;

import android.hardware.Camera.Parameters;
import android.os.Build;

public class FlashModeFilter {

    /**
     * Matched whole and without regard to case against Build.MODEL; a prefix or part of a listed
     * name does not match.
     */
    public  static final String[] autoBlockedModels = new String[]{
            "A1601", "GT-I9500", "OPPO R9 Plusm A", "OPPO A59m", "OPPO R11", "OPPO R11s", "m2 note",
            "Letv X500", "vivo Y66", "vivo Y55", "vivo X5L", "vivo V3Max A", "Redmi Note2",
            "ASUS_T00F", "vivo Y22iL",
            "X9009", "TAG-TL00", "F100", "OPPO R9s","PRO 7-S","OPPO A57","m1 metal","OPPO R9tm",

    };

    /**
     * Empty, so the lenient check never rejects auto; adding a model here blocks auto there
     * without changing the strict check.
     */
    public static final String[] autoExcludedModels = new String[]{
    };


    public static final String[] onBlockedModels = new String[]{
            "A1601", "GT-I9500", "OPPO R9 Plusm A", "OPPO A59m", "OPPO R11", "OPPO R11s", "m2 note",
            "Letv X500", "vivo Y66", "vivo Y55", "vivo X5L", "vivo V3Max A", "Redmi Note2",
            "ASUS_T00F", "vivo Y22iL",
            "X9009", "TAG-TL00", "F100", "OPPO R9s","PRO 7-S","OPPO A57","m1 metal",
            "OPPO R9tm",
    };

    public static final String[] onExcludedModels = new String[]{
    };

    public static final String[] offBlockedModels = new String[]{
            "A1601", "GT-I9500", "OPPO R9 Plusm A", "OPPO A59m", "OPPO R11", "OPPO R11s", "m2 note",
            "Letv X500", "vivo Y66", "vivo Y55", "vivo X5L", "vivo V3Max A", "Redmi Note2",
            "ASUS_T00F", "vivo Y22iL",
            "X9009", "TAG-TL00", "F100", "OPPO R9s","PRO 7-S","OPPO A57","m1 metal",
            "OPPO R9tm",
    };

    public static final String[] offExcludedModels = new String[]{
    };

    public static final String[] torchBlockedModels = new String[]{
            "A1601", "GT-I9500", "OPPO R9 Plusm A", "OPPO A59m", "OPPO R11", "OPPO R11s", "m2 note",
            "Letv X500", "vivo Y66", "vivo Y55", "vivo X5L", "vivo V3Max A", "Redmi Note2",
            "ASUS_T00F", "vivo Y22iL",
            "X9009", "TAG-TL00", "F100", "OPPO R9s","PRO 7-S","OPPO A57","m1 metal",
            "OPPO R9tm",
    };

    public static final String[] torchExcludedModels = new String[]{
    };


    /**
     * Lenient check: returns false only when Build.MODEL appears, ignoring case, in the Excluded
     * array for the given mode.
     */
    public static boolean isFlashModeAllowed(String flashMode) {
        // Switching on a String calls its hashCode, so a null flashMode throws
        // NullPointerException instead of returning true.
        switch (flashMode) {
            case Parameters.FLASH_MODE_TORCH:
                for (String model : torchExcludedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FLASH_MODE_OFF:
                for (String model : offExcludedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FLASH_MODE_ON:
                for (String model : onExcludedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FLASH_MODE_AUTO:
                for (String model : autoExcludedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
        }
        // Reached when no model matched or when the mode has no case above, such as red-eye, so
        // unknown modes count as allowed.
        return true;
    }

    /**
     * Same shape as the lenient check but over the Blocked arrays; a Build.MODEL that differs from
     * a listed entry only in letter case still matches, so that device gets false for
     * FLASH_MODE_ON.
     */
    public static boolean isFlashModeAllowedStrict(String flashMode) {
        switch (flashMode) {
            case Parameters.FLASH_MODE_TORCH:
                for (String model : torchBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FLASH_MODE_OFF:
                for (String model : offBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FLASH_MODE_ON:
                for (String model : onBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
            case Parameters.FLASH_MODE_AUTO:
                for (String model : autoBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        return false;
                    }
                }
                break;
        }
        return true;
    }
}
