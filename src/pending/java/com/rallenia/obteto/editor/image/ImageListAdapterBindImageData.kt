/*
 * Binds one image row: it uses a live bitmap from the payload or from loadFinallyBitmap, otherwise
 * has Glide draw the edited file at list width. It then resets zoom when nothing is selected and
 * passes the result to showBitmap.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.common.bean.PLogImage
import kotlinx.coroutines.Dispatchers
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

private suspend fun ImageListAdapter.bindImageData(
	payloads: Any?,
	data: PLogImage,
	position: Int,
	holder: ImageListViewHolder
) {
	var finallyBitmap: Bitmap? = null
	if (payloads is Bitmap && !payloads.isRecycled) {
		finallyBitmap = payloads
	} else {
		loadFinallyBitmap(Dispatchers.Main, data) { finallyBitmap = it }
	}
	// A recycled result is dropped, so the Glide fallback below runs instead.
	if (finallyBitmap?.isRecycled == true) {
		finallyBitmap = null
	}
	
	if (finallyBitmap == null) {
		// 没有最佳缩放就是使用原始宽高比
		val width = recyclerView.width
		// Height keeps the image's own ratio, for example width 1080 with ratio 1.25 gives 1350.
		val height = (width * getNoScaledBitmapRatioHW(position)).roundToInt()
		var finalHandler: ImageLoaderListener? = null
		// The listener is attached only when this path already has a size entry.
		if (noScaledBitmapSizeCache.containsKey(data.modifiedImagePath)) {
			holder.imageLoaderListener = ImageLoaderListener(WeakReference(holder), position)
			finalHandler = holder.imageLoaderListener
		}
		
		Glide.with(context.applicationContext)
			.asBitmap()
			.load(data.modifiedImagePath)
			.apply(RequestOptions().override(width, height))
			.listener(finalHandler)
			.into(holder.imageView)
	}
	
	if (selectedPosition == -1) {
		holder.imageView.scaleX = 1f
		holder.imageView.scaleY = 1f
	}
	
	onBindNotDragHolder(holder, position)
	
	// 显示滤镜的 bitmap
	showBitmap(finallyBitmap, data, holder)
}
