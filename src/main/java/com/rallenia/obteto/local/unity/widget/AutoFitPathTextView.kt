/*
 * Draws its text along a path made of one or more cubic curves instead of on normal lines.
 * setCurves stores the curves, and rebuildPath joins them into one path in pixels. If the text is
 * longer than the path, rebuildPath shortens it with an end ellipsis, then computes an offset that
 * centers it. onDraw paints the text along that path. rebuildPath runs again on every text or
 * curve change.
 */
package com.rallenia.obteto.local.unity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx

class AutoFitPathTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val path = Path()
    private var pathPaint = Paint()
    private var hOffset = 0f
    private var currentCurves: List<CubicCurve>? = null

    init {
        paint.isFakeBoldText = true
        paint.color = resources.getColor(R.color.content_1_p100)
        paint.textSize = 10.getDpToPx().toFloat()
        pathPaint.color = R.color.quantum_googgreen200.getColorRes()
        pathPaint.strokeWidth = 2f.getDpToPx().toFloat()
        pathPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        pathPaint.style = Paint.Style.STROKE
    }

    private fun rebuildPath() {
        // Nothing is built until curves have been set; text set earlier is laid out when setCurves
        // runs.
        val curves = currentCurves ?: return
        var txt = text?.toString() ?: return
        path.reset()
        curves.forEachIndexed { index, curve ->
            if (index == 0)
                // Only the first curve's start point is used; each later cubicTo continues from
                // the previous end point, so later start coordinates are ignored.
                path.moveTo(curve.startX.getDpToPx().toFloat(), curve.startY.getDpToPx().toFloat())
            path.cubicTo(
                curve.control1X.getDpToPx().toFloat(),
                curve.control1Y.getDpToPx().toFloat(),
                curve.control2X.getDpToPx().toFloat(),
                curve.control2Y.getDpToPx().toFloat(),
                curve.endX.getDpToPx().toFloat(),
                curve.endY.getDpToPx().toFloat()
            )
        }
        // The path length in pixels is the room the text may take.
        val distance = PathMeasure(path, false).length
        if (paint.measureText(txt) > distance) {
            txt = TextUtils.ellipsize(
                txt,
                paint,
                distance,
                TextUtils.TruncateAt.END
            ).toString()
        }
        // Centers the text along the path; for example, a 200 px path and 120 px of text give an
        // offset of 40 px.
        hOffset = (distance - paint.measureText(txt)) / 2
        (txt as? CharSequence).apply {
            // Calls the superclass setText so this class's override does not run again, which
            // would rebuild the path a second time.
            super.setText(this, BufferType.NORMAL)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (text.isEmpty()) return super.onDraw(canvas)
        val count = canvas.save()
        canvas.translate(0f, 0f)
        try {
            // The vertical offset of -10 lifts the glyphs 10 px above the path line.
            canvas.drawTextOnPath(text.toString(), path, hOffset, -10f, paint)
        } finally {
            canvas.restoreToCount(count)
        }
    }

    fun setCurve(curve: CubicCurve) {
        setCurves(listOf(curve))
    }

    fun setCurves(curves: List<CubicCurve>) {
        currentCurves = curves
        rebuildPath()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Rebuilding after each text change keeps the ellipsis and the centering in step with the
        // new text.
        rebuildPath()
    }
}
