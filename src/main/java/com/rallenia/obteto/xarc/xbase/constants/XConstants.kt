/*
 * Holds shared string constants: request parameter keys and the Android platform value.
 */
package com.rallenia.obteto.xarc.xbase.constants

object XConstants {

    object RequestKey {

        const val SYSTEM_VERSION = "system_version"

        const val APP_VERSION = "app_version"

        const val PACKAGE_VERSION = "package_version"

        const val PLATFORM = "platform"

        /**
         * This is a key name, unlike the outer PLATFORM constant, which is a value.
         */
        const val PLATFORM_ID = "platform_id"

        const val DEVICE_FINGER = "device_finger"

        const val APP_ID = "app_id"

        const val ANDROID_CHANNEL = "android_channel"

        const val DEVICE_BRAND = "device_brand"

    }

    /**
     * 设备平台: Android
     */
    const val PLATFORM = "Android"


}
