/*
 * Object callable as a (String) -> Unit that removes the crop-state and filter entries stored
 * under one key.
 */
package com.ralvifen.editor.image

import unnamed.CropStateCache
import unnamed.FilterCacheManager

object ClearItemCachesAgain : (String) -> Unit {

    override fun invoke(key: String) {
        // 清空旧姿态
        CropStateCache.remove(key)
        FilterCacheManager.remove(key)
    }
}
