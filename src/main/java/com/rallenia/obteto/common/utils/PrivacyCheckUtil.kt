/*
 * Reads and writes one boolean flag under the key "IS_PRIVACY_DOEN" in the
 * "FlutterSharedPreferences" store; reading before any write gives false.
 */
package com.rallenia.obteto.common.utils

import com.rallenia.obteto.utils.Preferences

class PrivacyCheckUtil private constructor() {
    companion object {
        fun isPrivacyDown(): Boolean {
            return Preferences.getSP("FlutterSharedPreferences")
                .getValue("IS_PRIVACY_DOEN", false)
        }

        fun setPrivacyDown(value: Boolean) {
            Preferences.getSP("FlutterSharedPreferences")
                .putValue("IS_PRIVACY_DOEN", value)

        }
    }
}
