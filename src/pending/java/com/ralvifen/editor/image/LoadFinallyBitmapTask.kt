/*
 * Delivers an image's final bitmap through loadFinish. A still-live cached finished bitmap is
 * passed on directly. Otherwise the source bitmap is loaded and rendered by glRender on a
 * GlobalScope coroutine in threadContext, or null is reported if the source is unusable.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.common.cache.GLRenderImageCache
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private suspend fun ImageListAdapter.loadFinallyBitmapTask(threadContext : CoroutineContext, data: PLogImage, loadFinish: (Bitmap?) -> Unit): Unit? {
    val finallyCache = GLRenderImageCache.getFinallyBitmap(data.primaryKey())
    if (finallyCache == null) {
        // A null return means there is no cache entry, and loadFinish is not called here.
        return null
    }
    // The cache entry may hold a reference that is already cleared.
    val finallyBitmap = finallyCache.ref?.get()
    if (finallyBitmap != null && !finallyBitmap.isRecycled) { // 成片缓存
        loadFinish(finallyBitmap)
    } else { // 实时渲染结果
        loadSourceBitmap(data) { sourceBitmap ->
            if (sourceBitmap != null && !sourceBitmap.isRecycled) {
                GlobalScope.launch(threadContext) {
                    glRender.render(sourceBitmap, data, filterKey, loadFinish)
                }
            } else {
                loadFinish(null)
            }
        }
    }
    return Unit
}
