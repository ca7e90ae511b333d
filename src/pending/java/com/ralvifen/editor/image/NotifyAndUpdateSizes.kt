/*
 * Refreshes every row, then reports the current image count to the UI.
 */
package com.ralvifen.editor.image

/**
 * 通知数据集变化并更新数量
 * @param adapter 适配器
 */
internal fun notifyAndUpdateSizes(adapter: ImageListAdapter) {
    adapter.notifyDataSetChanged()
    adapter.uiCallbacks.updateAllSizes(adapter.plogImages.size)
}
