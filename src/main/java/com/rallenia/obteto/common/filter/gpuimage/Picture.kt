package com.rallenia.obteto.common.filter.gpuimage

import android.graphics.Bitmap
import com.pribezo.gpuimage.Callback
import com.pribezo.gpuimage.CallbackParam
import com.pribezo.gpuimage.Size
import com.pribezo.gpuimage.filter.CropFilter
import com.pribezo.gpuimage.filter.Filter
import com.pribezo.gpuimage.outputs.Input

/**
 * Written from its callers (ImageProcess, LightEditorFragment): the picture at the head of the editor's GPU
 * pipeline. The GL drawing is the device's; here the picture hands its bitmap on, cut to the crop region when
 * the node asked for is a CropFilter.
 */
class Picture(private var bitmap: Bitmap?, private val recycleOnRelease: Boolean) {

    private val targets = ArrayList<Input>()

    /** The size of the picture's output; null before a bitmap is set. */
    val outputFramebuffer: Size?
        get() = bitmap?.let { Size(it.width, it.height) }

    fun setBitmap(source: Bitmap?) {
        bitmap = source
    }

    fun addTarget(target: Input?) {
        if (target != null && !targets.contains(target)) targets.add(target)
    }

    fun processPicture() {}

    fun processPictureSingle() {}

    fun processPicture(callback: Callback?) {
        callback?.function()
    }

    fun processImageUpToFilter(filter: Filter?, callback: CallbackParam<Bitmap>?) {
        val source = bitmap ?: return
        val region = (filter as? CropFilter)?.cropRegion
        val out = if (region == null) source else {
            val left = (region.left * source.width).toInt().coerceIn(0, source.width - 1)
            val top = (region.top * source.height).toInt().coerceIn(0, source.height - 1)
            val width = (region.width() * source.width).toInt().coerceIn(1, source.width - left)
            val height = (region.height() * source.height).toInt().coerceIn(1, source.height - top)
            Bitmap.createBitmap(source, left, top, width, height)
        }
        callback?.function(out)
    }

    fun release() {
        targets.clear()
        if (recycleOnRelease) bitmap?.recycle()
        bitmap = null
    }
}
