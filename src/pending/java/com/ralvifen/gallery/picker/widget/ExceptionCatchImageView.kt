/*
 * Image view that draws as AppCompatImageView does but swallows any Exception from super.onDraw,
 * so a failing frame is left unfinished instead of crashing; Errors still propagate.
 */
package com.ralvifen.gallery.picker.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ExceptionCatchImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        //忽略绘制过程中抛出的异常
        try {
            super.onDraw(canvas)
        } catch (ce: Exception) {
        }

    }
}
