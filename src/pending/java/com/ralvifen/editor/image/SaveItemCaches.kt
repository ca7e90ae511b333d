/*
 * Keeps filter adjustments and a crop state from construction, then writes them under the key
 * passed when invoked.
 */
package com.ralvifen.editor.image

import com.ralvifen.editor.image.bean.ImageAdjustInfo
import unnamed.CropStateCache
import unnamed.FilterCacheManager
import unnamed.ImageCropState

class SaveItemCaches(
    private val adjustParams: ArrayList<ImageAdjustInfo>?,
    private val cropBitmap: ImageCropState?
) : (String) -> Unit {

    override fun invoke(key: String) {
        // 记忆新姿态
        adjustParams?.let { FilterCacheManager.put(key, it) }
        cropBitmap?.let { CropStateCache.put(key, it) }
    }
}
