/*
 * Supplies an image's rendered bitmap: a live cached one if present, otherwise a fresh GL render
 * of the source bitmap on the given context, or null when no source exists.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.cache.GLRenderImageCache
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 此处的缓存 bitmap 是已经渲染好的
 */
private fun ImageListAdapter.loadFinallyBitmap2(
	data: PLogImage,
	loadFinish: (Bitmap?) -> Unit,
	threadContext: CoroutineContext
) {
	// 此处取缓存中的最终滤镜后的图片来显示
	val filterBitmap = GLRenderImageCache.getFinallyBitmap(data.primaryKey()) ?: return
	// Without a cache entry the function has already returned, and loadFinish is not called.
	val finallyBitmap = filterBitmap.ref?.get()
	
	if (finallyBitmap != null && !finallyBitmap.isRecycled) {
		loadFinish(finallyBitmap)
	} else {
		loadSourceBitmap(data) { sourceBitmap ->
			if (sourceBitmap != null && !sourceBitmap.isRecycled) {
				// The render runs in GlobalScope, so it is not cancelled along with its caller.
				GlobalScope.launch(threadContext) {
					glRender.render(sourceBitmap, data, currentFilterScript, loadFinish)
				}
			} else loadFinish(null) //最后再去取磁盘中
		}
	}
}
