/*
 * Groups the camera screen's saved settings in one singleton; each entry is a preference object
 * built from the same shared name, its own key and a default value.
 */
package com.rallenia.obteto.camera.util

import com.rallenia.obteto.camera.core.camerabase.BaseCamera
import com.rallenia.obteto.common.preference.Preferences

object CameraPreferences : Preferences() {

    private const val LOCALLY_PREFERENCE_NAME = "CameraGloballyName"

    /**
     * Stored as an Int: typeToInt writes the ratio's id and intToType rebuilds it with valueOf, so
     * valueOf must map every id back to the same ratio for a saved value to read back unchanged;
     * the default is ratio4to3.
     */
    val cameraAspectRation = object : TypePreference<BaseCamera.AspectRatio>(
        LOCALLY_PREFERENCE_NAME,
        "key_camera_aspect_ration",
        BaseCamera.AspectRatioGroup.ratio4to3
    ) {
        override fun intToType(value: Int): BaseCamera.AspectRatio {
            return BaseCamera.AspectRatio.valueOf(value)
        }

        override fun typeToInt(value: BaseCamera.AspectRatio): Int {
            return value.id
        }
    }

    val cameraFlashMode = StringPreference(
        LOCALLY_PREFERENCE_NAME,
        "key_camera_flash_mode",
        "off"
    )

    val lastFilterData = StringPreference(
        LOCALLY_PREFERENCE_NAME,
        "key_last_filter_data",
        ""
    )

    val cameraBeautyMode = BooleanPreference(
        LOCALLY_PREFERENCE_NAME,
        "key_camera_beauty_mode",
        true
    )

    val cameraFacingMode = StringPreference(
        LOCALLY_PREFERENCE_NAME,
        "key_camera_facing_mode",
        "FRONT_FACING"
    )
}
