/*
 * Reads and writes one boolean, IS_PRIVACY_DOEN, in the FlutterSharedPreferences store through
 * Preferences, and reads it as false when it has not been set.
 */
package com.ralvifen.common.utils

import com.ralvifen.utils.Preferences

class PrivacyCheckUtil {

    companion object{
        fun isPrivacyDown(): Boolean {
            return Preferences.getSP("FlutterSharedPreferences").getValue("IS_PRIVACY_DOEN",false)
        }

        fun setPrivacyDown(isPrivacyDown: Boolean) {
            Preferences.getSP("FlutterSharedPreferences").putValue("IS_PRIVACY_DOEN",isPrivacyDown)
        }
    }

}
