/*
 * Merges text sticker views onto the images shown in a RecyclerView stack and saves each result as
 * a JPEG file, giving back a map from image to saved path. compositeBitmap reports the start, runs
 * compositeBitmapReal, then reports the finished map. compositeBitmapReal loads each bitmap and
 * applies its cached crop if one exists. It renders each text view that overlaps the image's
 * vertical band through createTextBitmap and draws it onto a mutable copy with drawBitmapAtOffset.
 * Every createTextBitmap call reuses the one shared matrix, so those calls must not overlap.
 */
package com.ralvifen.editor.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.bean.PLogImage
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.editor.layer.view.StickerFreestyleView
import unnamed.CropStateCache
import unnamed.b56
import unnamed.g66
import unnamed.i3
import unnamed.r76
import unnamed.s66
import kotlin.math.roundToInt

/**
 * 图文合并辅助类
 */
@Deprecated("Deprecated")
class ImageTextCompositeHelper(
        private val context: Context,
        private val recyclerView: RecyclerView,
        private val imageLoaderListener: Companion.BitmapLoader
) {
    /**
     * Held so that cancel() can pass this same object to g66.d; every block started in
     * compositeBitmap runs against it.
     */
    private val scope = g66.a(r76.b() + s66.c())

    /**
     * Reset at the start of each createTextBitmap call, so no transform carries over between text
     * views.
     */
    private val matrix = Matrix()

    fun cancel() {
        g66.d(scope)
    }

    /**
     * 图文合并
     * @param onImageTextCompositeListener 当图文合并结束时回调，异常是不会回调
     */
    fun compositeBitmap(images: List<PLogImage>, textViewList: List<StickerFreestyleView>?, onImageTextCompositeListener: CompositeListener) {
        b56.d(scope, s66.c()) {
            onImageTextCompositeListener.onCompositeStart()
            b56.d(scope, s66.b()) {
                // The map can have fewer entries than images, because images that fail to load or
                // to save are left out.
                val newImages = compositeBitmapReal(images, textViewList)
                b56.d(scope, s66.c()) {
                    onImageTextCompositeListener.onCompositeFinished(newImages)
                }
            }
        }
    }

    private suspend fun compositeBitmapReal(
            images: List<PLogImage>,
            textViewList: List<StickerFreestyleView>?
    ): LinkedHashMap<PLogImage, String> {
        val map = LinkedHashMap<PLogImage, String>()
        // With no text views, an image gets an entry only when its modifiedImagePath is non-empty
        // and its bitmap loads.
        if (textViewList.isNullOrEmpty()) {
            for (image in images) {
                val path = saveBitmapWithoutTexts(image)
                if (path != null) {
                    map[image] = path
                }
            }
        } else {
            //当前图片在RecyclerView中所在的区域
            val imageBounds = Rect()
            // Running sum of the heights of the loaded images. For example, heights 1000 and 800
            // give bands [0,1000) and [1000,1800). An image that fails to load adds nothing, so
            // the images after it move up.
            var top = 0
            for (image in images) {
                imageBounds.setEmpty()
                val key = image.primaryKey()
                val source = imageLoaderListener.loadBitmap(image)
                if (source != null && !source.isRecycled) {
                    var imageBitmap = source
                    //如果裁剪过，则使用裁剪后的Bitmap
                    val cropResult = CropStateCache.find(key)
                    if (cropResult != null) {
                        imageBitmap = cropResult.cropBitmap(imageBitmap)
                    }
                    val imageWidth = imageBitmap.width
                    val imageHeight = imageBitmap.height
                    // The band starts at x=0 and is as wide as the bitmap, so overlap is tested
                    // against the image's left edge at 0.
                    imageBounds.set(0, top, imageWidth, top + imageHeight)
                    top += imageHeight
                    //RecyclerView的偏移距离
                    val translationY = recyclerView.translationY.toInt()
                    val textBitmapList = mutableListOf<Bitmap>()
                    //保存textBitmap的textView在RecyclerView的位置
                    val textBounds = i3<Bitmap, Rect>()
                    for (textView in textViewList) {
                        val rect = textView.rectInViewGroup
                        //扣除RecyclerView的偏移，得到textView在RecyclerView上的位置
                        rect.offset(0f, -translationY.toFloat())
                        val textBoundsInRecyclerView = Rect()
                        // The overlap test uses the unscaled view rect, while the bitmap made for
                        // it is scaled.
                        rect.roundOut(textBoundsInRecyclerView)
                        //textView有与当图片相交，说明textView是在图片上绘制的
                        if (Rect.intersects(textBoundsInRecyclerView, imageBounds)) {
                            //合并的是按scale缩放后的Text
                            val textBitmap = createTextBitmap(textView)
                            if (textBitmap != null && !textBitmap.isRecycled) {
                                textBitmapList.add(textBitmap)
                                val textBitmapRect = Rect()
                                // Reuses the same shifted rect, so the draw position matches the
                                // bounds used in the overlap test.
                                rect.roundOut(textBitmapRect)
                                textBounds[textBitmap] = textBitmapRect
                            }
                        }
                    }
                    if (textBitmapList.isEmpty()) {
                        //说明没有text绘制在该图片上，不需要图文合并
                        val path = saveImageBitmap(imageBitmap)
                        map[image] = path
                    } else {
                        try {
                            val mutableCompositeBitmap = imageBitmap.copy(imageBitmap.config, true)
                            // A cropped bitmap is freed here once copy has produced a separate
                            // object. The loader's own bitmap is never recycled.
                            if (imageBitmap != mutableCompositeBitmap && imageBitmap != source && !imageBitmap.isRecycled) {
                                //如果imageBitmap不是复制出的Bitmap，且不是从bitmapLoader中加载的，则需要将其回收，节约内存
                                imageBitmap.recycle()
                            }
                            val canvas = Canvas(mutableCompositeBitmap)
                            //开始绘制textBitmap
                            for (textBitmap in textBitmapList) {
                                canvas.save()
                                val textBounds = textBounds[textBitmap]
                                // The !! holds because every bitmap added to textBitmapList got an
                                // entry in textBounds at the same time.
                                drawBitmapAtOffset(canvas, textBounds!!, imageBounds, textBitmap)
                                canvas.restore()
                            }

                            val path = saveImageBitmap(mutableCompositeBitmap)
                            map[image] = path
                        } catch (e: OutOfMemoryError) {
                            // On OutOfMemoryError the image gets no map entry, but its text
                            // bitmaps are still recycled below.
                            Logger.e("compositeBitmapReal", e)
                        }
                    }

                    //合成完成后，textBitmap就是多余的了，需要消耗
                    if (textBounds.isNotEmpty()) {
                        for ((textBitmap, _) in textBounds) {
                            //判断是否被回收，防止多次处理
                            if (!textBitmap.isRecycled) textBitmap.recycle()
                        }
                    }
                    textBitmapList.clear()
                    textBounds.clear()
                    //裁剪得到的Bitmap不再需要，回收
                    if (imageBitmap != source && !imageBitmap.isRecycled) {
                        imageBitmap.recycle()
                    }
                }
            }
        }
        return map
    }

    /**
     * The bitmap size is the view rect times scale, rounded; a 200x100 rect at scale 1.5 gives
     * 300x150. Scale and rotation are applied about the view's pivot, and an OutOfMemoryError is
     * logged and returns null.
     */
    private fun createTextBitmap(textView: StickerFreestyleView): Bitmap? {
        val rect = textView.rectInViewGroup
        var textBitmap: Bitmap?
        try {
            textBitmap = Bitmap.createBitmap((rect.width() * textView.scale).roundToInt(), (rect.height() * textView.scale).roundToInt(), Bitmap.Config.ARGB_8888)

            val canvas = Canvas(textBitmap!!)
            //记录初始状态
            val saveCount = canvas.save()
            //按textView的缩放和旋转绘制
            matrix.reset()
            matrix.postScale(textView.scale, textView.scale, textView.pivotX, textView.pivotY)
            matrix.postRotate(textView.rotation, textView.pivotX, textView.pivotY)
            canvas.concat(matrix)
            textView.drawContent(canvas)
            //回到初始状态
            canvas.restoreToCount(saveCount)
        } catch (e: OutOfMemoryError) {
            Logger.e("createTextBitmap", e)
            textBitmap = null
        }
        return textBitmap
    }

    private fun drawBitmapAtOffset(canvas: Canvas, bounds: Rect, imageBounds: Rect, bitmap: Bitmap?) {
        if (bitmap != null) {
            // x uses bounds.left as is, because the image band starts at 0. y is made relative to
            // the band, so a text top of 1200 on a band starting at 1000 draws at y=200.
            canvas.translate(bounds.left.toFloat(), (bounds.top - imageBounds.top).toFloat())
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
    }

    private suspend fun saveBitmapWithoutTexts(image: PLogImage): String? {
        // An empty or null modifiedImagePath yields null, so that image is left out of the result
        // map.
        return if (image.modifiedImagePath.isNullOrEmpty()) null else {
            val bitmap = imageLoaderListener.loadBitmap(image)
            if (bitmap != null && !bitmap.isRecycled) {
                saveImageBitmap(bitmap)
            } else null
        }
    }

    private suspend fun saveImageBitmap(imageBitmap: Bitmap): String {
        return b56.g(s66.b()) {
            // The file name is the current time in milliseconds, and
            // FileUtils.getImageExternalFilesDir gives its folder.
            val file = FileUtils.getImageExternalFilesDir(context, "${System.currentTimeMillis()}.jpg")
            FileUtils.saveBitmap(file, imageBitmap)
            file.absolutePath
        }
    }

    interface CompositeListener {
        fun onCompositeStart()

        /**
         * Entries follow the order of the images list, because they are inserted into a
         * LinkedHashMap while the list is walked in order.
         */
        fun onCompositeFinished(data: LinkedHashMap<PLogImage, String>)

    }

    companion object {
        interface BitmapLoader {

            /**
             * The returned bitmap stays owned by the loader; this class reads and copies it but
             * never recycles it.
             */
            suspend fun loadBitmap(image: PLogImage): Bitmap?

        }
    }
}
