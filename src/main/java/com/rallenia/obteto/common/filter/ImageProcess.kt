/*
 * Runs a still-image GPU chain on its own handler thread: a Picture source feeds a
 * TransformFilter, which feeds a CropFilter that acts as the last node for output views and bitmap
 * results. initProcess must come first; it starts the thread and builds the chain in a posted
 * block, so every node stays null until that block runs. Some calls are posted to detectHandler,
 * while others touch the nodes directly on the caller's thread. release posts teardown, then stops
 * the thread and waits for it.
 */
package com.rallenia.obteto.common.filter

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import com.pribezo.gpuimage.Callback
import com.pribezo.gpuimage.CallbackParam
import com.pribezo.gpuimage.GLContext
import com.pribezo.gpuimage.Size
import com.pribezo.gpuimage.filter.CropFilter
import com.pribezo.gpuimage.filter.Filter
import com.pribezo.gpuimage.outputs.Input
import com.rallenia.obteto.common.filter.gpuimage.Picture
import com.rallenia.obteto.common.filter.gpuimage.TransformFilter
import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.utils.Logger

class ImageProcess {
    companion object {
        private const val TAG = "ImageProcess"
    }

    private var picture: Picture? = null
    private var lastFilter: Filter? = null
    private var cropFilter: CropFilter? = null
    private var transformFilter: TransformFilter? = null
    /**
     * This is null before initProcess, so posts through it are silently skipped.
     */
    var detectHandler: Handler? = null
    private var detectThread: HandlerThread? = null

    fun initProcess() {
        detectThread = HandlerThread("DetectThread")
        detectThread?.start()
        // getLooper waits until the started thread has prepared its looper.
        detectHandler = Handler(detectThread!!.looper)
        detectHandler?.post {
            Logger.d(TAG, "initProcess")
            picture = Picture(null, false)
            transformFilter = TransformFilter()
            picture?.addTarget(transformFilter)
            transformFilter?.setAnchorTopLeft(true)
            cropFilter = CropFilter()
            // lastFilter is the end of the chain, so output views and bitmap capture receive both
            // the transform and the crop.
            lastFilter = cropFilter
            transformFilter?.addTarget(cropFilter)
        }
    }

    /**
     * This is not posted: if the init block has not yet run, picture is null and the bitmap is
     * ignored.
     */
    fun loadImageView(source: Bitmap) {
        Logger.d(TAG, "loadImageView")
        picture?.setBitmap(source)
    }

    fun processPicture() {
        Logger.d(TAG, "processPicture")
        picture?.processPictureSingle()
    }

    fun release() {
        // Teardown runs synchronously in the shared GL context on the handler thread. quitSafely
        // lets this queued task finish first, and join blocks the caller until the thread ends.
        detectHandler?.post {
            GLContext.sharedProcessingContext()?.runSynchronous {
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

    fun loadImageView(source: Bitmap, callback: CallbackParam<Bitmap>) {
        detectHandler?.post {
            Logger.d(TAG, "loadImageView")
            picture?.setBitmap(source)
            processPictureLastToBitmap(callback)
        }
    }

    /**
     * Takes the same steps as the callback overload of loadImageView.
     */
    fun loadRealityImage(source: Bitmap, callback: CallbackParam<Bitmap>) {
        detectHandler?.post {
            Logger.d(TAG, "loadRealityImage")
            picture?.setBitmap(source)
            processPictureLastToBitmap(callback)
        }
    }

    fun processPicture(callback: Callback) {
        Logger.d(TAG, "processPicture")
        picture?.processPicture(callback)
    }

    fun processPictureLastToBitmap(callback: CallbackParam<Bitmap>) {
        picture?.processImageUpToFilter(lastFilter, callback)
    }

    fun getTransformNode(): Filter? {
        return transformFilter
    }

    fun setFilterParam(filter: FilterDataItem?) {
        Logger.d(TAG, "setFilterParam")
    }

    /**
     * Android's row-major 3x3 values are rescaled: translation is divided by width and height,
     * with y also scaled by height/width, and the perspective terms are multiplied back. For
     * example, width 200, height 100 and translation (50, 20) become (0.25, 0.1).
     */
    fun setTransform3D(matrix: Matrix, width:Float,height:Float) {
        val values = FloatArray(9)
        matrix.getValues(values)
        Logger.d(TAG, "source matrix:${values.contentToString()}")
        val ratio = height / width
        values[2] =values[2] / width
        values[5] =values[5] / height * ratio
        values[6] =values[6] * width
        values[7] =values[7] * height / ratio
        Logger.d(TAG, "dest matrix:${values.contentToString()}")
        // Each group of four is one column of the 3x3, with its third row moved to the w slot, and
        // an identity z axis is inserted.
        transformFilter?.setTransform3D(floatArrayOf(
            values[0], values[3], 0F, values[6],
            values[1], values[4], 0F, values[7],
            0F, 0F, 1F, 0F,
            values[2], values[5], 0F, values[8],))
    }

    /**
     * Posting makes this run after the chain is built, so outView receives the cropped output.
     */
    fun addOutputView(outView: Input?) {
        Logger.d(TAG, "addOutputView:$outView")
        detectHandler?.post {
            lastFilter?.addTarget(outView)
        }
    }

    fun removeOutputView(outView: Input?) {
        Logger.d(TAG, "removeOutputView:$outView")
        detectHandler?.post {
            lastFilter?.removeTarget(outView)
        }
    }

    /**
     * Reads the framebuffer on the caller's thread and gives 0 by 0 before any output exists.
     */
    fun getImageSize(): Size {
        val width = picture?.outputFramebuffer?.width ?: 0
        val height = picture?.outputFramebuffer?.height ?: 0

        return Size(width, height)
    }

    fun resetTransformAndCrop() {
        detectHandler?.post {
            // An identity Matrix at 1 by 1 passes through unchanged, and the crop covers the whole
            // normalised frame.
            setTransform3D(Matrix(),1f,1f)
            cropFilter?.setCropRegion(RectF(0f, 0f, 1f, 1f))
        }
    }

    /**
     * Unlike resetTransformAndCrop, this is not posted and applies on the calling thread.
     */
    fun setCropRect(rectF: RectF) {
        cropFilter?.setCropRegion(rectF)
    }
}
