/*
 * Keeps finished doodle strokes and draws them over the image, and also draws the stroke currently
 * being drawn. Both draw methods share one Paint, so the pen color and width set in onDrawImage
 * carry over into later onDrawDoodles calls.
 */
package com.rallenia.obteto.editor.layer.layer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF

class LayerDoodle {

    private val doodles = mutableListOf<LayerPath>()
    /**
     * Starts as a red round-capped stroke 20 wide and is then changed by onDrawImage.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 20f
        paint.color = Color.RED
        paint.pathEffect = CornerPathEffect(20f)
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
    }

    fun addPath(path: LayerPath) {
        doodles.add(path)
    }

    fun isDoodleEmpty(): Boolean {
        return doodles.isEmpty()
    }

    fun onDrawDoodles(canvas: Canvas, scale: Float, frame: RectF) {
        if (isDoodleEmpty()) return

        canvas.save()
        // Stored paths are in unscaled image coordinates, so each point p lands at frame.left + p
        // * scale, e.g. 100 + 10 * 2 = 120.
        canvas.translate(frame.left, frame.top)
        canvas.scale(scale, scale)

        for (path in doodles) {
            path.onDrawDoodle(canvas, paint)
        }

        canvas.restore()
    }

    fun onDrawImage(canvas: Canvas, mode: LayerMode, pen: LayerPen,
                    frame: RectF, scale: Float, rotate: Float, scrollX: Float, scrollY: Float) {

        // The outer save here is matched by the restore at the end.
        canvas.save()
        if (mode == LayerMode.DOODLE && !pen.isEmpty()) {
            paint.color = pen.color
            // The live pen path is in screen space, not on the scaled canvas, so the width is
            // scaled by hand: 0.5 gives 10.
            paint.strokeWidth = 20f * scale

            // doodle is always drawn at 0°-rotate
            canvas.save()
            canvas.rotate(-rotate, frame.centerX(), frame.centerY())
            canvas.translate(scrollX, scrollY)
            canvas.drawPath(pen.path, paint)
            canvas.restore()
        }

        canvas.restore()
    }

    fun undoDoodle() {
        if (doodles.isNotEmpty())
            // Removes only the most recently added path, and does nothing when there are none.
            doodles.removeAt(doodles.size - 1)
    }
}
