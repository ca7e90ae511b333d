/*
 * Crops a bitmap to a centered square and draws it as a circle, then strokes a ring of the given
 * color over its edge. The border width is given in dp and is turned into pixels with the system
 * display density when the object is built. transform sends every bitmap to circleCrop and ignores
 * the requested output size. Equality, hash code and disk cache key all come from the pixel border
 * width and the color, so two instances with equal values share cached results.
 */
package com.ralvifen.common.utils.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GlideCircleWithBorder(borderWidth: Int, borderColor: Int) : BitmapTransformation() {

    private var mBorderWidth: Float = 0.toFloat()
    private var mBorderPaint: Paint? = null

    init {
        // The width is scaled by the system density, not the Context's, so a width of 2 at density
        // 2.0 gives a 4 px stroke.
        this.mBorderWidth = Resources.getSystem().displayMetrics.density * borderWidth
        this.mBorderPaint = Paint()
        this.mBorderPaint!!.isDither = true
        this.mBorderPaint!!.isAntiAlias = true
        this.mBorderPaint!!.color = borderColor
        this.mBorderPaint!!.style = Paint.Style.STROKE
        this.mBorderPaint!!.strokeWidth = this.mBorderWidth
    }

    private fun circleCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null

        val size = Math.min(source.width, source.height).toFloat()
        // The side length of the square output, e.g. size 100 with a 4 px border gives 98.
        val side = (size - this.mBorderWidth / 2).toInt()

        // The crop is centered: a 120x100 source with side 98 starts at x 11, y 1.
        val squared = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)

        // A bitmap from the pool is reused when one fits, and a new one is made only when the pool
        // returns null.
        var result: Bitmap? = pool.get(side, side, Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        }

        var canvas: Canvas? = null
        if (result != null) {
            canvas = Canvas(result)
        }

        val paint = Paint()
        // The CLAMP shader paints the cropped square, and drawing a circle of radius r at the
        // center keeps only the round part.
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val r = side.toFloat() / 2f

        canvas?.drawCircle(r, r, r, paint)

        val borderPaint = mBorderPaint
        if (borderPaint != null) {
            // A stroke is drawn centered on its path, so taking half the width off the radius
            // keeps the whole ring inside the bitmap. With side 98 and a 4 px border the radius is
            // 47 and the ring spans 45 to 49.
            val borderRadius = r - mBorderWidth / 2
            canvas?.drawCircle(r, r, borderRadius, borderPaint)
        }

        return result
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return circleCrop(pool, toTransform)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((javaClass.name + mBorderWidth + "," + mBorderPaint?.color).toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideCircleWithBorder && other.mBorderWidth == mBorderWidth && other.mBorderPaint?.color == mBorderPaint?.color
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal instances get equal hashes.
        return 31 * (31 * javaClass.name.hashCode() + mBorderWidth.hashCode()) + (mBorderPaint?.color ?: 0)
    }


}
