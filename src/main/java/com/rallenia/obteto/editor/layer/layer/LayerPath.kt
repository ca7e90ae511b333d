package com.rallenia.obteto.editor.layer.layer

import android.graphics.Color
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path

/**
 * One stroke on the image layer: its path, the mode it was drawn in (doodle or mosaic), colour and width. Written
 * from its callers (LayerPen, LayerDoodle, LayerMosaic, LayerManager).
 */
open class LayerPath(
    val path: Path = Path(),
    var mode: LayerMode = LayerMode.DOODLE,
    var color: Int = Color.RED,
    var width: Float = BASE_MOSAIC_WIDTH
) {

    companion object {
        const val BASE_DOODLE_WIDTH = 20f
        const val BASE_MOSAIC_WIDTH = 72f
    }

    /** Draws a doodle stroke in its own colour (the paint's other settings stay the caller's). */
    fun onDrawDoodle(canvas: Canvas, paint: Paint) {
        if (mode == LayerMode.DOODLE) {
            paint.color = color
            paint.strokeWidth = BASE_DOODLE_WIDTH
            canvas.drawPath(path, paint)
        }
    }

    /** Draws a mosaic stroke at its own width, as the mask the mosaic bitmap fills. */
    fun onDrawMosaic(canvas: Canvas, paint: Paint) {
        if (mode == LayerMode.MOSAIC) {
            paint.strokeWidth = width
            canvas.drawPath(path, paint)
        }
    }

    fun transform(matrix: Matrix) {
        path.transform(matrix)
    }
}
