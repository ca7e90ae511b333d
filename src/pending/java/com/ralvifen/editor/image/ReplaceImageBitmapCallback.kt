/*
 * Ignores the bitmap passed in; on the main dispatcher it shows loading, reloads the final bitmap
 * for the new image data and applies it to the row at the replaced position.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import com.ralvifen.common.bean.PLogImage
import unnamed.CoroutineDispatchers
import unnamed.GlobalCoroutineScope
import unnamed.launchJob

/**
 * 替换图片Bitmap回调
 * @param adapter 适配器
 * @param replacePosition 替换位置
 * @param newPLogImageInfo 新图片数据
 */
class ReplaceImageBitmapCallback(private val adapter: ImageListAdapter, private val replacePosition: Int, private val newPLogImageInfo: PLogImage) :
    (Bitmap?) -> Unit {
    override fun invoke(p1: Bitmap?) {
        GlobalCoroutineScope.launchJob(CoroutineDispatchers.main) {
            adapter.uiCallbacks.showLoading()
            // Null when no holder is bound at that position; then nothing is reloaded.
            adapter.recyclerView.findViewHolderForAdapterPosition(replacePosition)?.let { holder ->
                GlobalCoroutineScope.launchJob(CoroutineDispatchers.main) {
                    adapter.loadFinallyBitmap(CoroutineDispatchers.main, newPLogImageInfo) { loadedBitmap ->
                        ImageListAdapter.applyBitmapToHolder(adapter, loadedBitmap, newPLogImageInfo, holder as ImageListViewHolder)
                    }
                }
            }
        }
    }
}
