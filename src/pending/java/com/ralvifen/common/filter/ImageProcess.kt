/*
 * Runs a GPU pipeline for a single bitmap on a dedicated handler thread: a Picture source feeds a
 * top-left-anchored transform filter, then a crop filter, and output views attach to the crop end.
 * initProcess must come first, because the other methods reach the chain through its handler or
 * the fields it fills. Some calls post to that thread, while others, such as setCropRect,
 * setTransform3D and the process calls, run on the caller's thread.
 */
package com.ralvifen.common.filter

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import com.pribezo.gpuimage.GLContext
import com.ralvifen.common.filter.gpuimage.Picture
import com.ralvifen.common.filter.gpuimage.TransformFilter
import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.utils.Logger
import unnamed.BitmapCallback
import com.pribezo.gpuimage.filter.CropFilter
import unnamed.FilterNode
import unnamed.FilterTarget
import unnamed.ImageSize
import unnamed.PictureCallback

/**
 * 图片处理
 */
class ImageProcess {
    companion object {
        private const val TAG = "ImageProcess"
    }

    private var detectThread: HandlerThread? = null

    var detectHandler: Handler? = null

    private var picture: Picture? = null

    private var cropFilter: CropFilter? = null

    private var lastFilter: FilterNode? = null

    private var transformFilter: TransformFilter? = null

    fun getTransformNode(): FilterNode? {
        return transformFilter
    }

    /**
     * Each dimension falls back to 0 while the picture or its output framebuffer is null.
     */
    fun getImageSize(): ImageSize {
        return ImageSize(
            picture?.getOutputFramebuffer()?.o() ?: 0, picture?.getOutputFramebuffer()?.k() ?: 0
        )
    }

    fun initProcess() {
        detectThread = HandlerThread("DetectThread").also {
            it.start()
        }
        // Reading looper waits until the started thread has one; the chain is built in a posted
        // task, so its fields stay null until that task runs.
        detectHandler = Handler(detectThread!!.looper).also {
            it.post {
                Logger.d(TAG, "initProcess")
                picture = Picture(null, false)
                transformFilter = TransformFilter().also {
                    it.setAnchorTopLeft(true)
                }
                picture?.addTarget(transformFilter)
                val crop = CropFilter()
                cropFilter = crop
                // The crop filter is the end of the chain: outputs attach to it and bitmap reads
                // stop at it.
                lastFilter = crop
                transformFilter?.addTarget(crop)
            }
        }
    }

    fun addOutputView(outputView: FilterTarget?) {
        Logger.d(TAG, "addOutputView:$outputView")
        // Posted so the chain changes on its own thread; before initProcess the handler is null
        // and the call does nothing.
        detectHandler?.post {
            lastFilter?.addTarget(outputView)
        }
    }

    fun removeOutputView(outputView: FilterTarget?) {
        Logger.d(TAG, "removeOutputView:$outputView")
        detectHandler?.post {
            lastFilter?.removeTarget(outputView)
        }
    }

    fun loadImageView(source: Bitmap) {
        Logger.d(TAG, "loadImageView")
        picture?.setBitmap(source)
    }


    fun loadRealityImage(source: Bitmap, callback: BitmapCallback<Bitmap>) {
        detectHandler?.post {
            Logger.d(TAG, "loadRealityImage")
            picture?.setBitmap(source)
            // Setting the bitmap and rendering in one task keeps them in order on the handler
            // thread.
            processPictureLastToBitmap(callback)
        }
    }


    fun processPicture() {
        Logger.d(TAG, "processPicture")
        picture?.processPictureSingle()
    }

    fun processPictureLastToBitmap(callback: BitmapCallback<Bitmap>) {
        picture?.processImageUpToFilter(lastFilter, callback)
    }

    fun processPicture(callback: PictureCallback) {
        Logger.d(TAG, "processPicture")
        picture?.processPicture(callback)
    }

    fun loadImageView(source: Bitmap, callback: BitmapCallback<Bitmap>) {
        detectHandler?.post {
            Logger.d(TAG, "loadImageView")
            picture?.setBitmap(source)
            processPictureLastToBitmap(callback)
        }
    }


    fun setFilterParam(filter: FilterDataItem?) {
        Logger.d(TAG, "setFilterParam")
    }

    fun setCropRect(rectF: RectF) {
        cropFilter?.rect = rectF
    }

    fun setTransform3D(matrix: Matrix, width: Float, height: Float) {
        // Android stores the 3x3 as scaleX, skewX, transX, skewY, scaleY, transY, persp0, persp1,
        // persp2; translations end up divided by width and perspective terms multiplied by width,
        // e.g. width 200, height 100, transX 50, transY 20 give 0.25 and 0.1.
        val src = FloatArray(9) {
            0.0f
        }
        matrix.getValues(src)
        Logger.d(TAG, "source matrix:${src.contentToString()}")
        val convert = height / width
        src[2] = src[2] / width
        src[5] = src[5] / height
        src[5] *= convert
        src[6] = src[6] * width
        src[7] = src[7] * height
        src[7] /= convert
        // The array lists a 4x4 column by column: the 3x3 rows and columns land on x, y and w, and
        // z stays identity.
        Logger.d(TAG, "dest matrix:${src.contentToString()}")
        // 3x3矩阵转为4x4矩阵
        transformFilter?.setTransform3D(
            floatArrayOf(
                src[0], src[3], 0.0f, src[6], src[1], src[4], 0.0f, src[7], 0.0f, 0.0f, 1.0f, 0.0f, src[2], src[5], 0.0f, src[8]
            )
        )
    }

    fun resetTransformAndCrop() {
        detectHandler?.post {
            // An identity matrix at unit size plus the full 0-1 crop rect undo any earlier
            // transform and crop.
            setTransform3D(Matrix(), 1f, 1f)
            cropFilter?.rect = RectF(0f, 0f, 1f, 1f)
        }
    }

    fun release() = kotlin.run {
        // Teardown is posted before quitSafely, which still runs tasks already queued, and join
        // blocks until the thread ends.
        detectHandler?.post {
            GLContext.i.i()?.u {
                Logger.d(TAG, "release")
                picture?.release()
                transformFilter?.release()
                cropFilter?.release()
            }
        }
        detectThread?.quitSafely()
        detectThread?.join()
        detectThread = null
    }
}
