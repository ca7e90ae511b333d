/*
 * Loads an image's edited file at list width into a shared reference and stores it in the source
 * cache, then releases a waiting thread.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import android.os.ConditionVariable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.cache.GLRenderImageCache
import com.rallenia.obteto.common.utils.Logger
import kotlin.jvm.internal.Ref

/**
 * 此处去取磁盘中的原图
 */
private fun ImageListAdapter.loadSourceBitmapTask(
	src: Ref.ObjectRef<Bitmap?>,
	item: PLogImage,
	imageHeight: Int,
	conditionVariable: ConditionVariable
) {
	try {
		// get() blocks until decoding ends, so this must run off the main thread; skipMemoryCache
		// bypasses Glide's memory cache.
		src.element = Glide.with(context.applicationContext)
			.asBitmap()
			.load(item.modifiedImagePath)
			.apply(RequestOptions().skipMemoryCache(true).override(recyclerView.width, imageHeight))
			.submit(recyclerView.width, imageHeight).get()
		GLRenderImageCache.putSourceBitmap(item.primaryKey(), src.element)
	} catch (e: Throwable) {
		if (Logger.enabled()) Logger.e("getSourceBitmapSafe", e)
	} finally {
		// This is opened even on failure so the waiter is released; src.element then keeps its
		// earlier value.
		conditionVariable.open()
	}
}
