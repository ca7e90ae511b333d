/*
 * Turns an edited image or video plus an on-screen layer view into output files on disk.
 * compositeBitmap and compositeVideoAndText launch on the main-thread scope, fire
 * onBeginComposite, do the bitmap and video work on IO, and report back on Main. For images, the
 * bitmap is cropped with BitmapCropUtil and saved as a temp JPEG. The layer view is rendered to an
 * ARGB bitmap, drawn over the crop at image scale, optionally letterboxed in black to a background
 * rect, and saved again; live photos also get the layer burned into their video. Bitmaps handed to
 * saveImageBitmap are recycled, and the global VideoFormat is set before each export.
 */
package com.rallenia.obteto.editor.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.RectF

import com.rallenia.obteto.common.utils.BitmapCropUtil
import com.rallenia.obteto.common.utils.FileUtil
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.video.VideoInfoUtil
import com.rallenia.obteto.editor.newLayer.LayerLayout
import com.ralvifen.editorkit.core.video.AddImageToVideoProcessor
import com.ralvifen.editorkit.core.video.VideoFormat

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图文合成辅助类 - 将图片和文字合成为最终文件
 *
 * 功能：
 * - 合成图片+文字 -> 图片文件
 * - 合成视频+文字 -> 视频文件  
 * - 合成图片+文字+视频 -> 视频文件（Live图合成）
 */
class SingleImageTextCompositeHelper(private val context: Context) {

    /**
     * Main is the default dispatcher for launches; the SupervisorJob keeps one failed composite
     * from cancelling the scope and so the composites that follow.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))
    /**
     * Fallback of 2 * 1000 * 1000 = 2,000,000, handed to VideoFormat whenever the probed source
     * bitrate is zero or negative.
     */
    private val defaultBitrate = 2 * 1000 * 1000

    /**
     * 图文合成结果回调
     */
    interface OnImageTextCompositeListener {
        fun onBeginComposite()
        /**
         * Delivered on the main thread. srcImagePath is the cropped temp JPEG, and targetImagePath
         * equals it only when there are no layers and no background rect. resultPath is a new copy
         * or overlaid export of videoPath, videoPath itself when nothing was done to it, or null.
         * isCrop tells whether cropping changed the pixel size.
         */
        fun onCompositeSuccess(
            srcImagePath: String,
            targetImagePath: String,
            videoPath: String?,
            resultPath: String?,
            isCrop: Boolean
        )
    }

    /**
     * 视频文字合成结果回调
     */
    interface OnVideoTextCompositeListener {
        fun onBeginComposite()
        /**
         * resultPath names a new file from createVideoOutputFile, holding either a plain copy of
         * videoPath or the 720P export with the layer.
         */
        fun onCompositeSuccess(videoPath: String, resultPath: String)
    }

    /**
     * 根据排列信息合成图片
     * @param imageBitmap 图片Bitmap - 待裁剪的原始图片
     * @param currentImageRect 图片矩形 - 图片显示的矩形区域
     * @param currentScale 缩放比例 - 图片缩放比例
     * @param currentAngle 旋转角度 - 图片旋转角度
     * @param onImageTextCompositeListener 合成结果回调
     */
    fun compositeBitmap(
        imageBitmap: Bitmap,
        currentImageRect: RectF,
        currentScale: Float,
        currentAngle: Float,
        imagePath: String,
        videoPath: String?,
        isLivePhoto: Boolean,
        imageViewRect: RectF,
        textLayerContainsView: LayerLayout,
        isFromGallery: Boolean,
        backgroundRectF: RectF?,
        onImageTextCompositeListener: OnImageTextCompositeListener
    ) {
        coroutineScope.launch(Dispatchers.Main) {

            // onBeginComposite always runs on the main thread before any cropping or file work starts on
            // IO.
            onImageTextCompositeListener.onBeginComposite()

            withContext(Dispatchers.IO) {

                // BitmapCropUtil maps the displayed rect, scale and angle back onto imageBitmap;
                // every later step draws on and saves this crop, not imageBitmap.
                val cropBitmap = BitmapCropUtil(
                    imageBitmap,
                    imageViewRect,
                    currentImageRect,
                    currentScale,
                    currentAngle
                ).crop()

                // The crop is written first, so srcImagePath exists even when no layers are drawn.
                val compositeImagePath = saveBitmapToTempFile(cropBitmap, imagePath, isFromGallery)

                // Read before compositeBitmapReal, which can recycle cropBitmap through
                // saveImageBitmap. Example: a 4000x3000 source cropped to 3000x3000 gives true,
                // and a crop of the same size gives false.
                val isCrop = cropBitmap.width != imageBitmap.width || cropBitmap.height != imageBitmap.height

                val compositeModel = compositeBitmapReal(
                    bitmap = cropBitmap,
                    srcPath = compositeImagePath,
                    videoPath = videoPath,
                    isLivePhoto = isLivePhoto,
                    imageViewRect = imageViewRect,
                    layout = textLayerContainsView,
                    backgroundRectF = backgroundRectF
                )

                // The callback runs on Main while the IO block stays suspended, so this coroutine
                // ends only after the listener returns.
                withContext(Dispatchers.Main) {
                    onImageTextCompositeListener.onCompositeSuccess(
                        compositeModel.srcImagePath,
                        compositeModel.targetImagePath,
                        compositeModel.videoPath,
                        compositeModel.resultPath,
                        isCrop
                    )
                }
            }
        }
    }

    /**
     * srcPath passes through unchanged, and targetImagePath and resultPath depend on two switches:
     * whether the layout has any layer items and whether a background rect was given. Example: no
     * layers and no background gives a target equal to srcPath, with no new image file.
     */
    private suspend fun compositeBitmapReal(
        bitmap: Bitmap,
        srcPath: String,
        videoPath: String?,
        isLivePhoto: Boolean,
        imageViewRect: RectF,
        layout: LayerLayout,
        backgroundRectF: RectF?,
    ): CompositeModel {
        val hasLayers = layout.hasLayerItem()
        if (!hasLayers) {
            // 如果没有layer，直接返回原始文件
            var finalVideoPath = videoPath
            // A live photo with a video gets its own copy, so resultPath names a new file.
            // Otherwise finalVideoPath stays as videoPath, which may be null.
            if (isLivePhoto && videoPath?.isNotEmpty() == true) {
                val targetFile = createVideoOutputFile()
                val targetPath = targetFile.absolutePath
                FileUtil.copyFile2(File(videoPath), File(targetPath))
                finalVideoPath = targetPath
            }

            if (backgroundRectF == null) {
                return CompositeModel(srcPath, srcPath, videoPath, finalVideoPath)
            } else {
                // padBitmapToRect may return bitmap itself when the ratios already match, and
                // saveImageBitmap then recycles it, so bitmap must not be used after this.
                val padBitmap = padBitmapToRect(bitmap, backgroundRectF)
                val targetPath = saveImageBitmap(padBitmap)
                return CompositeModel(srcPath, targetPath, videoPath, finalVideoPath)
            }
        }
        // 直接在传入的bitmap上绘制图层
        val resultBitmap = bitmap.let {
            val editableBitmap = it
            val canvas = Canvas(editableBitmap)
            // Ratio of image pixels to on-screen view size. Example: a 2000-pixel-wide crop shown
            // in a 1000-pixel-wide view gives scaleX 2, so the layer, rendered at view size, is
            // drawn twice as large.
            val scaleX = editableBitmap.width / imageViewRect.width()
            val scaleY = editableBitmap.height / imageViewRect.height()

            // Turns on bilinear filtering for the scaled layer draw and clears no flags.
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG)

            // 将layoutLayer合成到可编辑的bitmap上
            val layerBmp = createTextBitmap(layout)
            // When createTextBitmap returns null, the image is saved without a layer and
            // resultVideoPath stays null.
            var resultVideoPath: String? = null
            layerBmp?.let { layerBitmap ->
                if (!layerBitmap.isRecycled) {
                    canvas.save()

                    val matrix = Matrix()
                    // The layer is scaled uniformly by the horizontal factor from the top-left
                    // origin, so its top-left corner stays on the image's top-left corner.
                    matrix.postScale(scaleX, scaleX)
                    canvas.drawBitmap(layerBitmap, matrix, null)
                    canvas.restore()

                    // 将layoutLayer合成到video上面
                    if (isLivePhoto) {
                        // The same layer bitmap, still at view size, goes to the video exporter.
                        // resultVideoPath stays null when the photo is not live, the video path is
                        // empty, or the export throws.
                        resultVideoPath = overlayBitmapOnVideo(
                            layerBitmap,
                            scaleX,
                            videoPath
                        )
                    }
                    // Recycled only after both the image draw and the video overlay have used it.
                    layerBitmap.recycle()
                }
            }

            // Saving recycles editableBitmap, which is the cropped bitmap that was passed in.
            if (backgroundRectF == null) {
                // 将最终合成的bitmap保存到image文件夹
                var targetPath = saveImageBitmap(editableBitmap)
                return CompositeModel(srcPath, targetPath, videoPath, resultVideoPath)
            } else {
                val padBitmap = padBitmapToRect(editableBitmap, backgroundRectF)

                // 将最终合成的bitmap保存到image文件夹
                var targetPath = saveImageBitmap(padBitmap)
                return CompositeModel(srcPath, targetPath, videoPath, resultVideoPath)
            }
        }
    }

    /**
     * Returns the path of a new video with layerBitmap added by AddImageToVideoProcessor, or null
     * when videoPath is null or empty.
     */
    private fun overlayBitmapOnVideo(
        layerBitmap: Bitmap,
        scaleX: Float,
        videoPath: String?
    ): String? {
        var resultVideoPath: String? = null
        if (videoPath?.isNotEmpty() == true) {
            val videoInfo = VideoInfoUtil().getVideoInfo(videoPath)
            val bitrate = videoInfo.videoBitrate
            // This global format must be set before process runs, and it stays in effect for any
            // export that follows.
            VideoFormat.initGlobalFormat(
                VideoFormat.Builder(
                    bitRate = if (bitrate > 0) bitrate else defaultBitrate
                )
            )

            val finalFile = createVideoOutputFile()
            // A failed export throws and leaves the result null, so no broken file is handed on.
            try {
                AddImageToVideoProcessor().process(
                    finalFile.absolutePath,
                    videoPath,
                    layerBitmap
                )
                resultVideoPath = finalFile.absolutePath
            } catch (e: Exception) {
            }
        }
        return resultVideoPath
    }

    /**
     * Same flow as overlayBitmapOnVideo, but it neither probes nor sets the bitrate, using the
     * VideoFormat that buildCompositeModel set. It also passes isVideoMute and the 720P quality to
     * the processor.
     */
    private fun overlayBitmapOnVideoCompressed(
        layerBitmap: Bitmap,
        scaleX: Float,
        videoPath: String?,
        isVideoMute: Boolean
    ): String? {
        var resultVideoPath: String? = null
        if (videoPath?.isNotEmpty() == true) {
            val finalFile = createVideoOutputFile()
            // A failed export throws and leaves the result null, which suppresses onCompositeSuccess.
            try {
                AddImageToVideoProcessor().process(
                    finalFile.absolutePath,
                    videoPath,
                    layerBitmap,
                    isVideoMute,
                    AddImageToVideoProcessor.VideoCompressQuality.VideoCompressQuality720P
                )
                resultVideoPath = finalFile.absolutePath
            } catch (e: Exception) {
            }
        }
        return resultVideoPath
    }

    /**
     * 合成视频和文字
     * @param videoPath 视频路径
     * @param textLayerContainsView 文字图层
     * @param onVideoTextCompositeListener 合成结果回调
     */
    fun compositeVideoAndText(
        videoPath: String?,
        textLayerContainsView: LayerLayout,
        isMute: Boolean,
        isLivePhoto: Boolean,
        onVideoTextCompositeListener: OnVideoTextCompositeListener
    ) {
        coroutineScope.launch(Dispatchers.Main) {
            onVideoTextCompositeListener.onBeginComposite()
            withContext(Dispatchers.IO) {

                // 合成视频
                val compositeModel = buildCompositeModel(isMute, videoPath = videoPath, layout = textLayerContainsView)

                withContext(Dispatchers.Main) {
                    // onCompositeSuccess fires only when both the source and result paths are non-blank.
                    // Otherwise the listener gets onBeginComposite and no completion.
                    compositeModel.videoPath?.let {
                        if (it.isNotBlank()) {
                            compositeModel.resultPath?.let { result ->
                                if (result.isNotBlank()) {
                                    onVideoTextCompositeListener.onCompositeSuccess(it, result)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Plain holder without value equality. For video-only composites both image paths are empty
     * strings.
     */
    class CompositeModel(
        val srcImagePath: String,
        val targetImagePath: String,
        val videoPath: String?,
        val resultPath: String?,
    )

    /**
     * Chooses between a plain copy when there are no layers and a 720P overlay export. The global
     * VideoFormat is set first in both cases, even when videoPath is null and an empty path is
     * probed.
     */
    private fun buildCompositeModel(
        isVideoMute: Boolean,
        videoPath: String?,
        layout: LayerLayout,
    ): CompositeModel {
        val videoInfo = VideoInfoUtil().getVideoInfo(videoPath.orEmpty())
        val originBitrate = videoInfo.videoBitrate
        VideoFormat.initGlobalFormat(
            VideoFormat.Builder(
                bitRate = if (originBitrate > 0) originBitrate else defaultBitrate
            )
        )
        // 检查是否有文字图层
        val hasLayers = layout.hasLayerItem()
        if (!hasLayers) {
            // 如果没有文字，直接处理视频
            var resultVideoPath: String? = videoPath
            // With a null or empty videoPath nothing is copied and resultPath equals videoPath, so
            // compositeVideoAndText reports no success.
            if (videoPath?.isNotEmpty() == true) {
                val targetFile = createVideoOutputFile()
                val targetPath = targetFile.absolutePath
                FileUtil.copyFile2(File(videoPath), File(targetPath))
                resultVideoPath = targetPath
            }
            return CompositeModel("","", videoPath, resultVideoPath)
        }

        // 创建文字图层的bitmap
        val textBitmap = createTextBitmap(layout)
        textBitmap?.let {
            if (!it.isRecycled) {
                var resultVideoPath: String? = overlayBitmapOnVideoCompressed(it, 0f, videoPath, isVideoMute)
                // Recycled after the export returns, whether or not it succeeded, since export
                // errors are caught inside.
                it.recycle()
                return CompositeModel("","", videoPath, resultVideoPath)
            }
        }
        /**
         * This is reached when the layer bitmap could not be created or was already recycled. The
         * null result suppresses onCompositeSuccess.
         */
        return CompositeModel("","", videoPath, null)
    }

    /**
     * 创建文字图层的Bitmap
     */
    private fun createTextBitmap(layout: LayerLayout): Bitmap? {
        // Renders the layout at its current pixel size. An unmeasured layout has width or height
        // 0, which makes createBitmap throw IllegalArgumentException, so the result is null;
        // running out of memory also gives null. The caller owns the returned bitmap.
        return try {
            val textBitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(textBitmap)
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG)
            layout.draw(canvas)
            textBitmap
        } catch (e: OutOfMemoryError) {
            Logger.e("createTextBitmap", e)
            null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 为Bitmap添加Padding，使其与目标矩形比例一致
     * 
     * @param bitmap 原始图片
     * @param targetLayoutRect 目标矩形
     * @return 添加Padding后的Bitmap
     */
    private fun padBitmapToRect(bitmap: Bitmap, targetLayoutRect: RectF): Bitmap {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val bitmapRatio = bitmapWidth.toFloat() / bitmapHeight.toFloat()
        
        val targetWidth = targetLayoutRect.width()
        val targetHeight = targetLayoutRect.height()
        val targetRatio = targetWidth / targetHeight
        
        // 如果比例已经相同，直接返回原图
        if (Math.abs(bitmapRatio - targetRatio) < 0.01f) {
            return bitmap
        }
        
        // 保持原图宽度或高度，按目标矩形比例计算另一边
        val finalWidth = if (targetRatio > bitmapRatio) (targetWidth * bitmapHeight / targetHeight).toInt() else bitmapWidth
        // For a narrower target the width is kept and the height follows the target ratio. For example, a 1000x1000
        // bitmap with a 1080x1920 target gives 1920 * 1000 / 1080 = 1777. For a wider target the height is kept.
        val finalHeight = if (targetRatio > bitmapRatio) bitmapHeight else (targetHeight * bitmapWidth / targetWidth).toInt()
        
        // 创建黑色背景
        val colors = IntArray(finalWidth * finalHeight) { Color.BLACK }
        // A bitmap built from a pixel array is immutable, so it is copied into a mutable one for
        // the Canvas. The array holds one int per pixel, 1000 * 1777 = 1,777,000 in the earlier
        // example.
        val tempBitmap = Bitmap.createBitmap(colors, finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        val paddedBitmap = tempBitmap.copy(tempBitmap.config, true)
        tempBitmap.recycle()
        
        val canvas = Canvas(paddedBitmap)
        
        // 将原图居中绘制
        val left = (finalWidth - bitmapWidth) / 2f
        // With the example above, top is (1777 - 1000) / 2 = 388.5. When the target is wider than
        // the bitmap, top is 0 and the left and right are padded instead.
        val top = (finalHeight - bitmapHeight) / 2f
        
        // Drawn at its original size without scaling, so the padding is only black bars. The
        // source bitmap is not recycled here.
        canvas.drawBitmap(bitmap, left, top, null)
        
        return paddedBitmap
    }

    /**
     * The name depends only on the current millisecond; FileUtils picks the directory and returns
     * the File itself.
     */
    private fun createVideoOutputFile(): File {
        val outputDir = FileUtils.getVideoExternalFilesDir(
            context,
            "videoWithTextTemp_${System.currentTimeMillis()}.mp4"
        )
        return outputDir
    }

    /**
     * 将裁剪后的Bitmap保存到临时目录
     */
    private fun saveBitmapToTempFile(
        bitmap: Bitmap,
        imagePath: String?,
        isFromGallery: Boolean
    ): String {
        // A random 0..100 inclusive is added to the millisecond timestamp, lowering the chance
        // that two crops share a name.
        val random = (0..100).random()
        val file = FileUtils.getImageExternalFilesDir(context, "imageCropTemp_${System.currentTimeMillis()}_$random.jpg")
        FileUtils.saveBitmap(file, bitmap)
        return file.absolutePath
    }

    /**
     * Hops to IO even when already there, and recycles imageBitmap after writing, so callers hand
     * over ownership of the bitmap.
     */
    private suspend fun saveImageBitmap(imageBitmap: Bitmap) = withContext(Dispatchers.IO) {
        val file = FileUtils.getImageExternalFilesDir(
            context,
            "imageWithTextTemp_${System.currentTimeMillis()}.jpg"
        )
        FileUtils.saveBitmap(file, imageBitmap)
        imageBitmap.recycle()
        file.absolutePath
    }

    /**
     * 将图层绘制为Bitmap并回调
     */
    fun composeLayerBitmap(
        textLayerContainsView: LayerLayout?,
        listener: OnBitmapComposedListener
    ) {
        // With no layout, the listener is called at once on the caller's thread rather than on
        // Main.
        if (textLayerContainsView == null) {
            listener.onComposed(null)
            return
        }

        // Rendering runs on IO and delivery on Main; the listener receives ownership of the
        // bitmap, which is null if rendering failed.
        coroutineScope.launch(Dispatchers.IO) {
            val layerBitmap = createTextBitmap(textLayerContainsView)
            withContext(Dispatchers.Main) {
                listener.onComposed(layerBitmap)
            }
        }
    }

    /**
     * 图层合成结果回调
     */
    fun interface OnBitmapComposedListener {
        /**
         * Called on Main after rendering, or directly on the caller's thread for a null layout.
         */
        fun onComposed(composedBitmap: Bitmap?)
    }
}
