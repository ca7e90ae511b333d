package com.rallenia.obteto.common.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Drawable that draws one bitmap scaled into its bounds with a filtering paint. Its intrinsic size
 * is the bitmap's size, or 0 without a bitmap.
 */
class FastBitmapDrawable(val bitmap: Bitmap?) : Drawable() {

  private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

  override fun draw(canvas: Canvas) {
    val bm = bitmap ?: return
    if (!bm.isRecycled) {
      canvas.drawBitmap(bm, null, bounds, paint)
    }
  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
    invalidateSelf()
  }

  override fun getAlpha(): Int = paint.alpha

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
    invalidateSelf()
  }

  @Deprecated("Deprecated in Java")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  override fun getIntrinsicWidth(): Int = bitmap?.width ?: 0

  override fun getIntrinsicHeight(): Int = bitmap?.height ?: 0

  override fun getMinimumWidth(): Int = intrinsicWidth

  override fun getMinimumHeight(): Int = intrinsicHeight
}
