/*
 * Reports an unsupported device by joining Build.MANUFACTURER and Build.MODEL with one space and
 * comparing that string, case included, with each blacklist entry.
 */
package com.rallenia.obteto.camera.core.quirks;

import android.os.Build;

public class ManufacturerModelQuirks {
    // Entries are "<manufacturer> <model>"
    public static final String[] modelBlacklist = new String[] {
            "nubia NX531J",
            "vivo vivo Y22iL"
    };
    public static boolean isUnsupportedDevice() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String mixedModel = manufacturer + " " + model;
        for (int i = 0; i < modelBlacklist.length; i++) {
            // contentEquals needs an exact match: manufacturer abc with model X1 must be listed as
            // abc X1.
            if (modelBlacklist[i].contentEquals(mixedModel)) {
                return true;
            }
        }
        return false;
    }
}
