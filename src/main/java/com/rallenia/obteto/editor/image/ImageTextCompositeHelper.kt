/*
 * Flattens text sticker views onto a list of images and writes each result to a JPEG file,
 * returning a map from image to saved path in the order the images were handled. compositeBitmap
 * reports the start on the main thread, runs compositeBitmapReal on the IO dispatcher, then
 * delivers the map on the main thread. compositeBitmapReal stacks the images vertically to give
 * each one a rectangle in the stickers' coordinate space, renders each sticker whose bounds
 * intersect that rectangle with createTextBitmap, and draws it with mergeBitmap. The single Matrix
 * is shared by every createTextBitmap call and reset each time, and clear cancels the scope that
 * all launches use.
 */
package com.rallenia.obteto.editor.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.bean.PLogImage
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.editor.image.cache.CropImageCache
import com.rallenia.obteto.editor.layer.view.StickerFreestyleView

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("Deprecated")
class ImageTextCompositeHelper(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val imageLoaderListener: ImageLoaderListener
) {
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Reused by createTextBitmap; reset before each use, so no transform carries over between
     * stickers.
     */
    private val matrix = Matrix()

    private suspend fun compositeBitmapReal(
        images: List<PLogImage>,
        textViewList: List<StickerFreestyleView>?
    ): LinkedHashMap<PLogImage, String> {
        val newSrcMap = LinkedHashMap<PLogImage, String>()

        // With no stickers each image is only cropped and saved, and saveBitmapWithoutTexts leaves
        // out images whose modifiedImagePath is null or empty.
        if (textViewList.isNullOrEmpty()) {
            images.forEach { image ->
                saveBitmapWithoutTexts(image)?.let { newSrcMap[image] = it }
            }
        } else {
            val totalRect = Rect()
            // Running top edge of the vertical stack: heights 800 and 600 give rectangles 0..800
            // and 800..1400.
            var top = 0
            images.forEach data@{ image ->
                totalRect.setEmpty()
                // 依次加载图片bitmap，存在则继续走下面步骤，否则遍历下一个
                val key = image.primaryKey()
                val bitmap = imageLoaderListener.loadFinallyBitmap(image)
                // An image with no usable bitmap gets no entry and does not advance top.
                if (bitmap == null || bitmap.isRecycled) return@data
                // A cached crop yields a separate bitmap that this loop recycles later; the
                // loader's own bitmap is never recycled here.
                val finalBitmap = CropImageCache.getCroppedData(key)?.getCroppedBitmap(bitmap)
                    ?: bitmap
                totalRect.set(0, top, finalBitmap.width, top + finalBitmap.height)
                top += finalBitmap.height
                val translationY = recyclerView.translationY.toInt()

                // 查找当前图片能够叠加的字体列表
                val textList = ArrayList<Bitmap>()
                // Keyed by the rendered bitmap so the drawing loop can find each sticker's
                // destination rectangle.
                val textMap = ArrayMap<Bitmap, Rect>()
                textViewList.forEach { textView ->
                    val itemViewRect = textView.rectInViewGroup
                    // Moves sticker bounds by the list's translation: with translationY 50, a
                    // sticker top of 300 becomes 250.
                    itemViewRect.offset(0f, -translationY.toFloat())

                    val rect = Rect()
                    itemViewRect.roundOut(rect)
                    // 检查字体文本框是否和图片存在相交部分
                    if (Rect.intersects(rect, totalRect)) {
                        // 字体图片可能会因为内存异常导致创建Bitmap失败
                        val textBitmap = createTextBitmap(textView)
                        if (textBitmap != null && !textBitmap.isRecycled) {
                            textList.add(textBitmap)
                            val rect1 = Rect()
                            itemViewRect.roundOut(rect1)
                            textMap[textBitmap] = rect1
                        }
                    }
                }

                // 合并字体
                if (textList.isEmpty()) {
                    // 无字体，直接保存图片
                    newSrcMap[image] = saveImageBitmap(finalBitmap)
                } else {
                    try {
                        // Canvas needs a mutable bitmap, so the cropped or loaded bitmap is copied
                        // before drawing.
                        val newBitmap = finalBitmap.copy(finalBitmap.config, true)
                        // Frees the crop intermediate once it has been copied, but only when it is
                        // distinct from both the copy and the loader's bitmap.
                        if (finalBitmap != newBitmap
                            && finalBitmap != bitmap && !finalBitmap.isRecycled
                        ) finalBitmap.recycle()
                        val itemViewRect = totalRect
                        val canvas = Canvas(newBitmap)
                        textList.forEach { textBitmap ->
                            canvas.save()
                            // Safe to force-unwrap because each bitmap in textList was put into
                            // textMap in the same step.
                            val textRect = textMap[textBitmap]!!
                            // totalRect gives the image's top in the stack, so a sticker top of
                            // 900 on an image starting at 800 is drawn at y 100.
                            mergeBitmap(canvas, textRect, itemViewRect, textBitmap)
                            canvas.restore()
                        }
                        newSrcMap[image] = saveImageBitmap(newBitmap)
                    } catch (e: OutOfMemoryError) {
                        Logger.e("compositeBitmapReal", e)
                    }
                }

                // Sticker bitmaps are rendered again for each image, so they are recycled after
                // each pass.
                textMap.keys.forEach { if (!it.isRecycled) it.recycle() }
                textList.clear()
                textMap.clear()
                if (finalBitmap != bitmap && !finalBitmap.isRecycled) finalBitmap.recycle()
            }
        }

        return newSrcMap
    }

    /**
     * Renders one sticker into its own ARGB bitmap sized by the sticker's scale, e.g. a 200 by 100
     * rectangle at scale 1.5 gives 300 by 150. The shared matrix scales and rotates about the
     * sticker's pivot before onSticker draws. Returns null on OutOfMemoryError so the caller skips
     * that sticker.
     */
    private fun createTextBitmap(textView: StickerFreestyleView): Bitmap? {
        val rect = textView.rectInViewGroup

        val textBitmap = try {
            val bitmap = Bitmap.createBitmap(
                (rect.width() * textView.scale).roundToInt(),
                (rect.height() * textView.scale).roundToInt(),
                Bitmap.Config.ARGB_8888
            )

            val tempCanvas = Canvas(bitmap)
            val saveCount = tempCanvas.save()

            matrix.reset()
            matrix.postScale(
                textView.scale,
                textView.scale,
                textView.pivotX,
                textView.pivotY
            )
            matrix.postRotate(
                textView.rotation,
                textView.pivotX,
                textView.pivotY
            )
            tempCanvas.concat(matrix)
            textView.onSticker(tempCanvas)
            tempCanvas.restoreToCount(saveCount)
            bitmap
        } catch (e: OutOfMemoryError) {
            Logger.e("createTextBitmap", e)
            null
        }
        return textBitmap
    }

    private fun mergeBitmap(
        canvas: Canvas,
        textRect: Rect,
        itemViewRect: Rect,
        textBitmap: Bitmap?
    ) {
        // A null bitmap draws nothing; the caller's save and restore undo the translation either
        // way.
        textBitmap ?: return
        // 先平移画布到字体文本框的左上角, 再画自身
        canvas.translate(
            textRect.left.toFloat(),
            (textRect.top - itemViewRect.top).toFloat()
        )
        canvas.drawBitmap(textBitmap, 0f, 0f, null)
    }

    /**
     * Returns null when modifiedImagePath is missing or no usable bitmap loads; otherwise saves
     * the cropped image, then frees the crop intermediate.
     */
    private suspend fun saveBitmapWithoutTexts(data: PLogImage): String? {
        if (data.modifiedImagePath.isNullOrEmpty()) return null
        val bitmap = imageLoaderListener.loadFinallyBitmap(data)
        if (bitmap == null || bitmap.isRecycled) return null
        val finalBitmap = CropImageCache.getCroppedData(data.primaryKey())?.getCroppedBitmap(bitmap)
            ?: bitmap
        val path = saveImageBitmap(finalBitmap)
        if (finalBitmap != bitmap && !finalBitmap.isRecycled) finalBitmap.recycle()
        return path
    }

    /**
     * Runs on the IO dispatcher and names the file from the current time in milliseconds.
     */
    private suspend fun saveImageBitmap(imageBitmap: Bitmap): String {
        return withContext(Dispatchers.IO) {
            val file =
                FileUtils.getImageExternalFilesDir(context, "${System.currentTimeMillis()}.jpg")
            FileUtils.saveBitmap(file, imageBitmap)
            file.absolutePath
        }
    }

    /**
     * Cancels the shared scope, so pending launches stop and later compositeBitmap calls do not
     * run.
     */
    fun clear() {
        scope.cancel()
    }

    /**
     * 开始合成
     */
    fun compositeBitmap(
        images: List<PLogImage>,
        textViewList: List<StickerFreestyleView>?,
        onImageTextCompositeListener: OnImageTextCompositeListener
    ) {
        scope.launch(Dispatchers.Main) {
            onImageTextCompositeListener.onBeginComposite()
            // The work runs as its own launch on the scope, so clear also stops it.
            scope.launch(Dispatchers.IO) {
                val newImages = compositeBitmapReal(images, textViewList)
                scope.launch(Dispatchers.Main) {
                    onImageTextCompositeListener.onCompositeSuccess(newImages)
                }
            }
        }
    }

    interface OnImageTextCompositeListener {
        fun onBeginComposite()
        /**
         * Receives the map built by compositeBitmapReal, keyed by image with the saved file path
         * as value.
         */
        fun onCompositeSuccess(path: LinkedHashMap<PLogImage, String>)
    }

    companion object {
        interface ImageLoaderListener {
            /**
             * A null or recycled return is treated as no image for that entry.
             */
            suspend fun loadFinallyBitmap(data: PLogImage): Bitmap?
        }
    }
}
