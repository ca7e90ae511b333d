/*
 * Holds the camera aspect-ratio setting in an MMKV store named "camera_ratio_cache", shared
 * through one lazily created instance. saveRatio writes the ratio id under CAMERA_RATIO. The ratio
 * getter returns AspectRatioGroup's 4:3 ratio.
 */
package com.rallenia.obteto.main.cache

import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatio
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatioGroup
import com.tencent.mmkv.MMKV

class CameraRatioCache {
    private val ratioCache: MMKV? = MMKV.mmkvWithID("camera_ratio_cache")

    val ratio: AspectRatio
        get() = AspectRatioGroup.ratio4to3


    fun saveRatio(ratio: AspectRatio) {
        // Skipped silently when the store is null.
        ratioCache?.putInt(CAMERA_RATIO, ratio.id)
    }

    companion object {
        val CAMERA_RATIO = "CAMERA_RATIO"

        val defaultRatio = AspectRatioGroup.ratio4to3.id

        val instance: CameraRatioCache by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CameraRatioCache()
        }
    }
}
