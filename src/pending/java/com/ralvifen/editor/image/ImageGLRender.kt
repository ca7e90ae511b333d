/*
 * Renders a source bitmap through a shared GPUImage2, caching a pixel snapshot per source bitmap,
 * and hands the result to a weakly held ImageView or a callback on the main thread.
 * postRenderAllowDelay launches the private suspend render on the GL render dispatcher, which
 * applies adjust filters, cached crop state and render status. The public render does similar work
 * on the caller's thread without cropping and stores the result in GLRenderImageCache. release2
 * sets the destroyed flag, cancels the last job, and releases or destroys the filter.
 */
package com.ralvifen.editor.image

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.common.cache.GLRenderImageCache
import com.ralvifen.common.utils.ThreadUtils
import com.ralvifen.common.utils.Trace
import com.ralvifen.editor.image.bean.ImageAdjustInfo
import com.ralvifen.editorkit.core.EKGpuImageFilter
import com.ralvifen.editorkit.core.gl.render.GPUImage2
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
import unnamed.CropStateCache
import unnamed.FilterCacheManager

@Deprecated("Deprecated")
class ImageGLRender(private val context: Context, xGpuImage: GPUImage2) {

    private val gpuImage: GPUImage2 = xGpuImage

    /**
     * Volatile so that a release2 call on one thread is seen by postRenderAllowDelay on another.
     */
    @Volatile
    private var destroyed: Boolean = false

    /**
     * Only the latest launched job is kept, so release2 can cancel only that one.
     */
    private var renderJob: Job? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Built eagerly. release2 sets it to null, and getGpuFilter builds it again on demand.
     */
    private var gpuFilter: EKGpuImageFilter? = EKGpuImageFilter(context, gpuImage)
    /**
     * Held weakly so the renderer does not keep the view alive. Frames are dropped once the view
     * is collected.
     */
    private var imageViewRef: WeakReference<ImageView>? = null

    // 原始保存的第一帧位图
    private val mutableSourceBitmap: WeakHashMap<Bitmap, Pair<Bitmap, Buffer>> by lazy {
        // Entries vanish once their source bitmap is no longer strongly reachable. Each value
        // holds a mutable copy of the source and a buffer of its first-seen pixels.
        WeakHashMap()
    }

    /**
     * Double-checked creation. The lock is the class object, so it is shared by every instance.
     */
    private fun getGpuFilter(): EKGpuImageFilter {
        if (gpuFilter == null) {
            synchronized(EKGpuImageFilter::class) {
                if (gpuFilter == null) {
                    gpuFilter = EKGpuImageFilter(context, gpuImage)
                }
            }
        }
        return gpuFilter!!
    }

    /**
     * The early return avoids launching a coroutine for a view that is already gone. The view is
     * read again on Main because it may be collected in between.
     */
    private fun postInvalidate(bitmap: Bitmap?) {
        if (imageViewRef?.get() == null) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
            imageViewRef?.get()?.setImageBitmap(bitmap)
        }
    }

    fun setImageView(imageView: ImageView): ImageGLRender {
        imageViewRef = WeakReference(imageView)
        return this
    }

    fun postRenderAllowDelay(
        sourceBitmap: Bitmap,
        item: PLogImage,
        filterScript: String?,
        adjustFilter: ArrayList<ImageAdjustInfo>?,
        notify: Boolean
    ) {
        if (sourceBitmap.isRecycled) return

        if (destroyed) {
            return
        }
        // The same dispatcher is passed into render, so its withContext stays on the GL render
        // thread.
        val dispatcher = ThreadUtils.getGLRender()
        renderJob = GlobalScope.launch(dispatcher) {
            render(
                dispatcher,
                sourceBitmap,
                item,
                filterScript,
                adjustFilter,
                {
                    // This receives the bitmap before cropping. Only notifyUI gets the cropped
                    // result.
                    if (notify) GLRenderImageCache.setRealtimeRenderedBitmap(it)
                },
                {
                    postInvalidate(it)
                })
        }
    }

    fun release2(destroyAll: Boolean = false) {
        // Set first, so calls to postRenderAllowDelay made during teardown return early.
        destroyed = true
        mainHandler.removeCallbacksAndMessages(null)
        imageViewRef?.clear()
        // Any Throwable from cancel is swallowed, so the filter and map are still released.
        try {
            renderJob?.cancel()
        } catch (e: Throwable) {
        }
        if (destroyAll) {
            getGpuFilter().destroyAll()
        } else {
            getGpuFilter().release()
        }
        gpuFilter = null
        mutableSourceBitmap.clear()
    }

    private suspend fun render(
        context: CoroutineContext,
        bitmap: Bitmap,
        item: PLogImage,
        filterScript: String?,
        adjustFilter: ArrayList<ImageAdjustInfo>?,
        onMakeupComplete: (Bitmap?) -> Unit,
        notifyUI: (Bitmap?) -> Unit
    ) {
        withContext(context) {
            if (!bitmap.isRecycled) {
                Trace.trace("realtimeRender")
                var s: Bitmap? = bitmap
                // An explicit list takes precedence. Otherwise the list cached under the item's
                // primary key is used.
                val adjustFilter1 = adjustFilter ?: FilterCacheManager.getAdjustFilterInfo(item.primaryKey())
                ImageAdjustInfo.applyFilters(adjustFilter1)
                gpuImage.syncRender {
                    //化妆
                    Trace.trace("dealBeauty") {
                        s?.let { old ->
                            //重置第一帧
                            mutableSourceBitmap[old].let { g ->
                                if (g == null) {
                                    // On first sight, the pixels are copied into a buffer sized by
                                    // allocationByteCount. For example, a 100x100 ARGB_8888 bitmap
                                    // needs at least 40,000 bytes.
                                    val b = ByteBuffer.allocate(old.allocationByteCount)
                                    old.copyPixelsToBuffer(b)
                                    val copy = old.copy(old.config, true)
                                    mutableSourceBitmap[old] = Pair(copy, b)
                                } else {
                                    val (original, buffer) = g
                                    // clear resets the position to 0. Without it, the buffer stays
                                    // at the end left by copyPixelsToBuffer and the restore would
                                    // run out of data.
                                    buffer.clear()
                                    original.copyPixelsFromBuffer(buffer)
                                }
                            }
                        }
                    }
                    // Runs inside syncRender with the uncropped bitmap.
                    onMakeupComplete(s)
                    //裁剪
                    s?.let { old ->
                        CropStateCache.getCropState(item.primaryKey())?.also {
                            // Replaces s only when a crop state exists for this key. Otherwise s
                            // stays the source bitmap.
                            s = it.cropBitmap(old)
                        }
                    }
                    item.setRenderStatus(2)
                }
                // Invoked in the GL context. postInvalidate switches to Main itself.
                notifyUI.invoke(s)
                Trace.endTrace("realtimeRender")
            } else {
                withContext(Dispatchers.Main) {
                    notifyUI.invoke(null)
                }
            }
        }
    }

    fun render(
        sourceBitmap: Bitmap,
        data: PLogImage,
        filterScript: String?,
        notifyUIListener: (Bitmap?) -> Unit
    ) {
        // Status 0 at the start and 2 after syncRender.
        data.setRenderStatus(0)
        if (sourceBitmap.isRecycled) {
            // The null result is always delivered on the main thread, directly when already on it.
            if (Thread.currentThread() != Looper.getMainLooper().thread) {
                GlobalScope.launch(Dispatchers.Main) {
                    notifyUIListener.invoke(null)
                }
            } else {
                notifyUIListener.invoke(null)
            }
            return
        }
        Trace.trace("realtimeRender")

        // 获取当前图片的滤镜参数。
        val adjustFilter = FilterCacheManager.getAdjustFilterInfo(data.primaryKey())
        ImageAdjustInfo.applyFilters(adjustFilter)

        // Never reassigned, so the cache and the listener receive sourceBitmap itself.
        var s: Bitmap? = sourceBitmap
        // 在GL线程同步渲染图片。
        gpuImage.syncRender {
            // 重置第一帧图片。
            //原始缓存
            mutableSourceBitmap[sourceBitmap].let { g ->
                if (g == null) {
                    val b = ByteBuffer.allocate(sourceBitmap.allocationByteCount)
                    sourceBitmap.copyPixelsToBuffer(b)
                    val copy = sourceBitmap.copy(sourceBitmap.config, true)
                    mutableSourceBitmap[sourceBitmap] = Pair(copy, b)
                } else {
                    val (original, buffer) = g
                    buffer.clear()
                    original.copyPixelsFromBuffer(buffer)
                }
            }

            // 将处理结果保存到缓存。
            GLRenderImageCache.putFilterBitmap(data.primaryKey(), s)
        }
        // 在UI线程回调参数更新事件。
        data.setRenderStatus(2)

        // Avoids a posted hop when the caller is already on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            GlobalScope.launch(Dispatchers.Main) {
                notifyUIListener.invoke(s)
            }
        } else {
            notifyUIListener.invoke(s)
        }
    }
}
