/*
 * Renders the given image's source bitmap into the holder for a before/after comparison. The
 * adjust settings depend on the editor target: Face uses the cached adjust infos for the image
 * key, Adjust uses the defaults, and any other target uses none. The adapter's current filterKey
 * is passed along.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.bean.PLogImage
import com.ralvifen.editor.image.bean.ImageAdjustInfo
import androidx.recyclerview.widget.RecyclerView
import unnamed.FilterCacheManager

/**
 * 与原片做 原图对比
 */
private suspend fun ImageListAdapter.contrastWithDefaultEffectsTask(currentPLog: PLogImage?, target: SingleImageEditorFragment.Companion.EditorTarget?, holder: RecyclerView.ViewHolder) {
    // With no image, nothing is loaded or rendered.
    currentPLog ?: return
    loadSourceBitmap(currentPLog) { bitmap->
        val imageAdjustInfos =
            when (target) {
                SingleImageEditorFragment.Companion.EditorTarget.Face -> FilterCacheManager.getAdjustInfos(currentPLog.primaryKey())
                SingleImageEditorFragment.Companion.EditorTarget.Adjust -> ImageAdjustInfo.defaultAdjustInfos()
                else -> null
            }
        (holder as ImageListViewHolder).renderImage(bitmap, currentPLog, filterKey, imageAdjustInfos, false)
    }
}
