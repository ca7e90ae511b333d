/*
 * An image view that draws normally but catches any Exception thrown while drawing, so the failure
 * never leaves onDraw.
 */
package com.rallenia.obteto.gallery.picker.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ExceptionCatchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attr: Int = 0
) : AppCompatImageView(context, attrs, attr) {

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: java.lang.Exception) {
            // Drawing failures are swallowed so the view does not crash
        }
    }
}
