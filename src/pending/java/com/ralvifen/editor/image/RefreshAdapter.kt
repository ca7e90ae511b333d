/*
 * Refreshes all rows and the image count, then queues a full filter re-render.
 */
package com.ralvifen.editor.image

/**
 * 刷新适配器
 */
internal fun ImageListAdapter.refreshWithFilters(): Boolean {
    notifyDataSetChanged()
    uiCallbacks.updateAllSizes(plogImages.size)
    // 列表刷新完成后重新渲染所有滤镜
    return recyclerView.post {
        refreshAllFilter()
    }
}
