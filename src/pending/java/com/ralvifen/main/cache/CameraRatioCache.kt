/*
 * Keeps the chosen camera frame size as an integer id in its own MMKV store, reached through one
 * lazily built, synchronized instance.
 */
package com.ralvifen.main.cache

import com.ralvifen.camera.core.camerabase.BaseCamera.AspectRatio2
import com.ralvifen.camera.core.camerabase.BaseCamera.FrameSize
import com.tencent.mmkv.MMKV

class CameraRatioCache {

    companion object {
        private const val ratioKey = "CAMERA_RATIO"
        private val defaultRatio = AspectRatio2.RATIO_4_3.id
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CameraRatioCache() }
    }

    private val store = MMKV.mmkvWithID("camera_ratio_cache")

    val ratio: FrameSize
        get() = FrameSize.fromId(store?.getInt(ratioKey, defaultRatio)?: defaultRatio)?: AspectRatio2.RATIO_4_3

    fun saveRatio(ratio: FrameSize) {
        store?.putInt(ratioKey, ratio.id)
    }

}
