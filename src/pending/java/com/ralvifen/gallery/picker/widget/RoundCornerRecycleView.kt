/*
 * Masks its children with a cached bitmap so they are cut to rounded bottom corners while the top
 * corners stay square. The mask is rebuilt only when the measured size changes, tracked through
 * lastWidth and lastHeight. Each frame must go in this order: save a layer, draw the children,
 * apply the mask with DST_IN, then restore.
 */
package com.ralvifen.gallery.picker.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RoundCornerRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maskBitmap: Bitmap? = null
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0
    private var maskRect: RectF? = null

    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun dispatchDraw(canvas: Canvas) {

        // With a zero size nothing is drawn, not even the children, and no mask bitmap is created.
        if (measuredWidth == 0 || measuredHeight == 0) return

        if (measuredWidth != lastWidth || measuredHeight != lastHeight) {
            maskRect = null
        }

        if (maskRect == null) {
            //首次或尺寸变化时创建
            maskRect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
            lastWidth = measuredWidth
            lastHeight = measuredHeight
            //创建蒙版 bitmap
            maskBitmap =
                Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_4444).apply {
                    // The two 30px squares fill the top corners that the rounded rect leaves open;
                    // at width 600 the right one covers 570 to 600. As a result only the bottom
                    // corners end up transparent in the mask.
                    Canvas(this).apply {
                        //画圆角矩形
                        maskRect?.let { drawRoundRect(it, 30f, 30f, maskPaint) }
                        //左上角矩形
                        drawRect(0f, 0f, 30f, 30f, maskPaint)
                        //右上角矩形
                        maskRect?.let {
                            drawRect(it.right - 30, 0f, it.right, 30f, maskPaint)
                        }
                    }
                }
        }
        // 将绘制操作保存到新的图层（用于与mask进行DST_IN Xfermode处理）
        val sc = canvas.saveLayer(maskRect, maskPaint, Canvas.ALL_SAVE_FLAG)

        super.dispatchDraw(canvas)

        //将bitmap作为maskbitmap写入
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(maskBitmap!!, 0f, 0f, maskPaint)
        // Reset so that the next frame's saveLayer and mask drawing do not use DST_IN.
        maskPaint.xfermode = null

        //将之前 layer绘制的图像复写到 canvas上
        canvas.restoreToCount(sc)
    }

}
