/*
 * Holds the state of one crop: the drawing matrix, crop rectangle, turn, mirror and frame values.
 * getCroppedBitmap draws the origin through matrix onto a new canvas sized for imgAngle, then cuts
 * cropRect out of that with BitmapUtils.cropBitmap.
 */
package com.rallenia.obteto.editor.image.cache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import com.rallenia.obteto.common.utils.BitmapUtils

/**
 * Description: 裁剪数据
 *
 */
data class CropData(
    // 裁剪指定的矩阵
    private val matrix: Matrix,

    // 裁剪矩形区域
    val cropRect: Rect,

    // 裁剪比例
    val bitmapRatio: Float,

    // 归正旋转偏移角度
    private val bitmapRotation: Int,

    // 归正处理矩阵
    val normalMatrix: Matrix,

    // 裁剪模式
    val cropMode: Int,

    // 裁剪缩放值
    val cropScale: Float,

    // 微调时旋转偏移角度
    val angleAdjustmentRatio: Float,

    val imgAngle: Float,

    // 纠正率
    val xRedressRatio: Float,
    val yRedressRatio: Float,

    // 缓存的裁剪框
    val frameRect: RectF,

    val mirrorX: Float,
    val mirrorY: Float
) {
    // To save performances, create only one instance.
    companion object {
        private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * When imgAngle is a multiple of 180, the canvas keeps the origin's width and height.
     * Otherwise, for example 90 on a 400x300 bitmap, it becomes 300x400 so the turned image fits.
     */
    fun getCroppedBitmap(origin: Bitmap): Bitmap {
        // 创建需要创建的bitmap宽高
        val temp = Bitmap.createBitmap(
            if (imgAngle % 180 == 0f) origin.width else origin.height,
            if (imgAngle % 180 == 0f) origin.height else origin.width,
            origin.config
        )

        val canvas = Canvas(temp)
        canvas.drawBitmap(origin, matrix, bitmapPaint)
        val targetBitmap = BitmapUtils.cropBitmap(temp, cropRect)

        // Recycle origin bitmap if necessary.
        if (origin != origin) {
            if (targetBitmap != origin && !origin.isRecycled) {
                origin.recycle()
            }
        }

        // temp is recycled only when the crop returned a different bitmap, so a crop that hands
        // back temp itself still returns a live bitmap.
        if (targetBitmap != temp) {
            if (temp != origin && !temp.isRecycled) {
                temp.recycle()
            }
        }

        return targetBitmap
    }
}
