/*
 * Loads an image's source bitmap synchronously through Glide at recycler width by imageHeight,
 * bypassing the memory cache. The result is stored both in bitmapRef and in GLRenderImageCache
 * under the image's primary key. The condition variable is opened in every case, so a thread
 * waiting on it is released even when loading fails.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import android.os.ConditionVariable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.common.cache.GLRenderImageCache
import com.ralvifen.common.utils.Logger
import kotlin.jvm.internal.Ref

private fun ImageListAdapter.loadSourceBitmapTask(bitmapRef: Ref.ObjectRef<Bitmap?>, plog: PLogImage, imageHeight: Int, conditionVariable: ConditionVariable) {
    try {
        bitmapRef.element = Glide.with(context.applicationContext)
                .asBitmap()
                .load(plog.modifiedImagePath)
                .apply(RequestOptions().skipMemoryCache(true).override(recyclerView.width, imageHeight))
                .submit(recyclerView.width, imageHeight)
                .get()

        GLRenderImageCache.putSourceBitmap(plog.primaryKey(), bitmapRef.element)
    } catch (th: Throwable) {
        // On failure bitmapRef keeps its previous value and nothing is cached.
        if (Logger.enabled()) { Logger.e("getSourceBitmapSafe", th) }
    } finally {
        conditionVariable.open()
    }
}
