/*
 * Data source for a thumbnail preview: it pages neighbouring images in a given direction and
 * resolves the original image path. Both results come back through completion callbacks marked for
 * the main thread.
 */
package com.rallenia.obteto.common

import androidx.annotation.MainThread

interface ThumbnailPreviewInterface {
    /**
     * 获取上一张图片或下一张图片
     */
    fun loadMoreData(
        direction: PreviewDirection,
        currentModel: ThumbnailPreviewModel,
        @MainThread completion: (PreviewDirection, ThumbnailPreviewModel, List<ThumbnailPreviewModel>) -> Unit
    )

    /**
     * 获取原图路径；completion出参：原图路径或者缩略图路径
     */
    fun requestOriginalImage(model: ThumbnailPreviewModel, @MainThread completion: (ThumbnailPreviewModel) -> Unit)
}
