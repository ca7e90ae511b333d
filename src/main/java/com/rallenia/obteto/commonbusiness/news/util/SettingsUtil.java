/*
 * Writes a string setting through a shared Preferences instance, and silently skips the write
 * while preferences is unset.
 */
package com.rallenia.obteto.commonbusiness.news.util;

import com.rallenia.obteto.utils.Preferences;

public class SettingsUtil {
    public static Preferences preferences;
    public static void saveSetting(String key, String value) {
        if (preferences != null) {
            preferences.putValue(key, value);
        }
    }
}
