/*
 * Keeps one app-wide GalleryOption plus per-mode overrides in a concurrent map; a lookup falls
 * back to the global option when no mode is given or none is registered.
 */
package com.rallenia.obteto.gallery.picker.global

import java.util.concurrent.ConcurrentHashMap

/**
 * Des: 全局配置中心
 *
 */
object GlobalConfig {

    private lateinit var globalGalleryOption: GalleryOption
    private val optionMap = ConcurrentHashMap<Int, GalleryOption>()

    fun initGlobalGallery(option: GalleryOption) {
        globalGalleryOption = option
    }

    fun initLocalGallery(key: Int, option: GalleryOption) {
        optionMap[key] = option
    }

    /**
     * initGlobalGallery must run first, because reading the unset lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun getGalleryOption(mode: Int? = null): GalleryOption {
        if (mode != null) {
            return optionMap[mode] ?: globalGalleryOption
        }
        return globalGalleryOption
    }

}
