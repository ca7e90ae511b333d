/*
 * Builds an image span whose drawable is sized through getDpToPx and drawn vertically centred
 * between the line's top and bottom. Each constructor first turns its source (a drawable, a bitmap
 * or a resource id) into a drawable and sets its bounds before handing it to ImageSpan. draw then
 * reads those bounds to place the image.
 */
package com.rallenia.obteto.common.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import com.rallenia.obteto.extend.getDpToPx

class CustomSizeImageSpan : ImageSpan {

    constructor(drawable: Drawable, width: Int, height: Int, align: Int = ALIGN_BOTTOM)
            : super(drawable.apply { setBounds(0, 0, getDpToPx(width), getDpToPx(height)) }, align)

    constructor(bitmap: Bitmap, width: Int, height: Int, align: Int = ALIGN_BOTTOM)
            : super(BitmapDrawable(Resources.getSystem(), bitmap).apply { setBounds(0, 0, getDpToPx(width), getDpToPx(height)) }, align)

    constructor(context: Context, resourceId: Int, width: Int, height: Int, align: Int = ALIGN_BOTTOM)
            : super(context.resources.getDrawable(resourceId, context.theme).apply {
        setBounds(0, 0, getDpToPx(width), getDpToPx(height))
    }, align)

    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable: Drawable = drawable
        // Saving before the translate and restoring afterwards keeps the shift from moving text or
        // spans drawn later on the same canvas.
        canvas.save()
        // Starts from the line top, then shifts by half the spare line
        // height. Example: top=0, bottom=50, image height 20 gives 0+(50-20)/2 = 15.
        val offsetY = top + (bottom - top - drawable.bounds.height()) / 2
        canvas.translate(x, offsetY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
