/*
 * Renders a source bitmap for a PLogImage inside GPUImage2's synchronous render block and hands
 * the result to a callback. On the first pass for a bitmap its pixels are copied into a buffer
 * alongside a mutable copy, and on later passes that copy is reset from the buffer. The public
 * render runs on the caller's thread and calls back on the main thread. postRenderAllowDelay
 * instead runs the suspend render on the GL render dispatcher and shows the result in the
 * ImageView attached through with(). release() stops new work, cancels the last job, frees the
 * filter and clears the shared bitmap map.
 */
package com.rallenia.obteto.editor.image

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.ralvifen.editorkit.core.EKGpuImageFilter
import com.ralvifen.editorkit.core.gl.render.GPUImage2
import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.cache.GLRenderImageCache
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.common.utils.Trace
import com.rallenia.obteto.editor.image.bean.ImageAdjustInfo
import com.rallenia.obteto.editor.image.cache.AdjustCache
import com.rallenia.obteto.editor.image.cache.CropImageCache
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("Deprecated")
class ImageGLRender(
    private val context: Context,
    internal val xGpuImage: GPUImage2
) {

    /**
     * Written by release() and read by postRenderAllowDelay, possibly from different threads; once
     * true, postRenderAllowDelay launches nothing.
     */
    @Volatile
    private var isReleased = false
    /**
     * Only the most recently launched job is kept, so release() cancels only that one.
     */
    private var job: Job? = null
    private var weakReference: WeakReference<ImageView>? = null
    /**
     * Set to null by release(); getFilter() rebuilds it on demand.
     */
    private var _glFilter: EKGpuImageFilter? = EKGpuImageFilter(context, xGpuImage)
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Entries are dropped once a source bitmap is no longer strongly reachable. Each value is a
     * mutable copy plus a buffer of the source's allocationByteCount.
     */
    internal val mutableSourceBitmap by lazy {
        WeakHashMap<Bitmap, Pair<Bitmap, Buffer>>()
    }

    fun render(
        sourceBitmap: Bitmap,
        data: PLogImage,
        filterScript: String?,
        notifyUIListener: (Bitmap?) -> Unit = {}
    ) {

        // Status 0 marks a render in progress; the recycled path returns without ever setting 2.
        data.setRenderStatus(0)

        if (sourceBitmap.isRecycled) {
            // The callback always runs on the main thread: off-main callers post it, main-thread
            // callers get it synchronously.
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                GlobalScope.launch(Dispatchers.Main) {
                    notifyUIListener(null)
                }
            } else {
                notifyUIListener(null)
            }

            return
        }

        Trace.trace("realtimeRender")
        val adjustCache = AdjustCache.getAdjustCache(data.primaryKey())
        ImageAdjustInfo.convertScript(adjustCache)

        val output = sourceBitmap

        // For a 100x100 ARGB_8888 bitmap the buffer is 40,000 bytes. clear() rewinds the position
        // that copyPixelsToBuffer left at the end; without it, copyPixelsFromBuffer would find too
        // few bytes remaining.
        xGpuImage.syncRender {
            val pair = mutableSourceBitmap[sourceBitmap]
            if (pair == null) {
                val sourceBuffer = ByteBuffer.allocate(sourceBitmap.allocationByteCount)
                sourceBitmap.copyPixelsToBuffer(sourceBuffer)
                mutableSourceBitmap[sourceBitmap] =
                    Pair(sourceBitmap.copy(sourceBitmap.config, true), sourceBuffer)
            } else {
                val (bitmap, buffer) = pair
                buffer.clear()
                bitmap.copyPixelsFromBuffer(buffer)
            }

            // The cached bitmap is the source bitmap itself, not the mutable copy.
            GLRenderImageCache.putFilterBitmap(data.primaryKey(), output)
        }
        data.setRenderStatus(2)

        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            GlobalScope.launch(Dispatchers.Main) {
                notifyUIListener(output)
            }
        } else {
            notifyUIListener(output)
        }
    }

    /**
     * Runs in the given context, and notifyUIListener is invoked there too, not on Main, except
     * for the recycled case.
     */
    private suspend fun render(
        coroutineContext: CoroutineContext,
        sourceBitmap: Bitmap,
        item: PLogImage,
        filterScript: String?,
        adjustFilter: ArrayList<ImageAdjustInfo>?,
        onMakeupComplete: (Bitmap?) -> Unit = {},
        notifyUIListener: (Bitmap?) -> Unit = {}
    ) {


        withContext(coroutineContext) {

            if (sourceBitmap.isRecycled) {
                withContext(Dispatchers.Main) {
                    notifyUIListener(null)
                }
            } else {
                Trace.trace("realtimeRender")

                var output: Bitmap? = sourceBitmap
                // An explicit adjust list takes precedence over the one cached for the image key.
                val filter = adjustFilter ?: AdjustCache.getAdjustCache(item.primaryKey())
                ImageAdjustInfo.convertScript(filter)

                xGpuImage.syncRender {

                    Trace.trace("dealBeauty") {
                        output?.also {
                            val pair = mutableSourceBitmap[it]
                            if (pair == null) {
                                val sourceBuffer = ByteBuffer.allocate(it.allocationByteCount)
                                it.copyPixelsToBuffer(sourceBuffer)
                                mutableSourceBitmap[it] =
                                    Pair(it.copy(it.config, true), sourceBuffer)
                            } else {
                                val (bitmap, buffer) = pair
                                buffer.clear()
                                bitmap.copyPixelsFromBuffer(buffer)
                            }
                        }
                    }
                    // Receives the bitmap before any crop is applied.
                    onMakeupComplete(output)

                    // When crop data exists for the key, output becomes the cropped bitmap, which
                    // is what notifyUIListener gets.
                    output?.also {
                        CropImageCache.getCroppedData(item.primaryKey())?.let { cropped ->
                            output = cropped.getCroppedBitmap(it)
                        }
                    }

                    item.setRenderStatus(2)
                }



                notifyUIListener(output)
                Trace.endTrace("realtimeRender")

            }
        }
    }

    /**
     * Double-checked creation lets release() still obtain a filter after an earlier release set
     * the field to null.
     */
    private fun getFilter(): EKGpuImageFilter {
        if (_glFilter == null) {
            synchronized(EKGpuImageFilter::class) {
                if (_glFilter == null) {
                    _glFilter = EKGpuImageFilter(context, xGpuImage)
                }
            }
        }
        return _glFilter!!
    }

    /**
     * The view is read again on Main; if it was cleared in between, setImageBitmap is skipped.
     */
    private fun postInvalidate(outBitmap: Bitmap?) {
        if (weakReference != null && weakReference?.get() != null) {
            GlobalScope.launch(Dispatchers.Main) {
                weakReference?.get()?.setImageBitmap(outBitmap)
            }
        }
    }

    fun postRenderAllowDelay(
        sourceBitmap: Bitmap,
        item: PLogImage,
        filterScript: String?,
        adjustFilter: ArrayList<ImageAdjustInfo>?,
        notify: Boolean = true
    ) {
        if (!sourceBitmap.isRecycled && !isReleased) {
            val glRender = ThreadUtils.getGLRender()

            // The same GL context is passed to render, so its withContext does not switch threads.
            job = GlobalScope.launch(glRender) {
                render(glRender, sourceBitmap, item, filterScript, adjustFilter,
                    onMakeupComplete = {
                        if (notify) {
                            // With notify false the realtime cache is not updated, but the view is
                            // still refreshed.
                            GLRenderImageCache.setRealtimeRenderedBitmap(it)
                        }
                    },
                    notifyUIListener = {
                        postInvalidate(it)
                    })
            }
        }

    }

    fun release(destroyGLEnv: Boolean = false) {
        isReleased = true
        handler.removeCallbacksAndMessages(null)
        weakReference?.clear()
        runCatching {
            job?.cancel()
        }
        // destroyAll tears down the GL environment, while release keeps it.
        if (destroyGLEnv) {
            getFilter().destroyAll()
        } else {
            getFilter().release()
        }

        _glFilter = null
        // Dropping the entries frees the mutable copies and pixel buffers.
        mutableSourceBitmap.clear()
    }

    fun with(imageView: ImageView): ImageGLRender {
        // Only the latest view is held, weakly; returns this for chaining.
        weakReference = WeakReference(imageView)
        return this
    }
}
