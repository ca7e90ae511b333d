/*
 * Draws corner brackets over each face rectangle in positions and lets a tap select one.
 * Rectangles stay in unmapped coordinates and are mapped to the screen through currentMatrix. That
 * matrix is built as the crop matrix followed by the matrix given to setCurrentMatrix. onDraw
 * concatenates it onto the canvas and colours the rectangle whose index equals
 * currentSelectedIndex. findPositionAt maps each rectangle into view space, updates the selection,
 * notifies the listener and redraws.
 */
package com.ralvifen.editor.lightEditor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.getScale
import kotlin.math.min

class FaceDataView : View {

    private var cropMatrix: Matrix? = null
    private var listener: OnFaceDataListener? = null

    /**
     * Callers fill this list directly, and adding to it does not trigger a redraw.
     */
    val positions = arrayListOf<FaceDataPosition>()
    /**
     * Lazy, so strokeWidthDp and normalColor, declared further down, are already set on first use;
     * onDraw overwrites both for every rectangle anyway.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthDp
            color = normalColor
        }
    }

    /**
     * Matched against FaceDataPosition.index, not the list position.
     */
    var currentSelectedIndex = 0
        private set
    private var strokeWidthDp = getDp(2f)
    private var normalColor = Color.parseColor("#EBEBEB")
    private var selectedColor = Color.parseColor("#60EE55")

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Divides by the matrix scale so the stroke keeps the same on-screen width after
     * canvas.concat. If getScale() returns 3, a 6 px stroke becomes 2 units, which the matrix
     * scales back to 6 px.
     */
    private val fixLineWidth //线宽固定
        get() = strokeWidthDp / currentMatrix.getScale()

    /**
     * Each corner gets two lines whose length is one sixth of the shorter side. Offsetting by half
     * the stroke width makes the two lines meet flush instead of leaving a notch.
     */
    private fun drawCorners(canvas: Canvas, positionRect: RectF) {
        // Clamps the stored rectangle in place, so the change persists in positions.
        positionRect.clampToView()
        // A 120x60 rectangle gives min(20, 10) = 10 units per corner arm.
        val minEdge = min(positionRect.width() / 6, positionRect.height() / 6)
        val lineWidth = fixLineWidth
        val left = positionRect.left
        val top = positionRect.top
        val right = positionRect.right
        val bottom = positionRect.bottom
        //左上
        canvas.drawLine(left, top - lineWidth / 2, left, top - lineWidth / 2 + minEdge, paint)
        canvas.drawLine(left - lineWidth / 2, top, left - lineWidth / 2 + minEdge, top, paint)
        //右上
        canvas.drawLine(right, top - lineWidth / 2, right, top - lineWidth / 2 + minEdge, paint)
        canvas.drawLine(right + lineWidth / 2, top, right + lineWidth / 2 - minEdge, top, paint)

        //右下
        canvas.drawLine(
            right,
            bottom + lineWidth / 2,
            right,
            bottom + lineWidth / 2 - minEdge,
            paint
        )
        canvas.drawLine(
            right + lineWidth / 2,
            bottom,
            right + lineWidth / 2 - minEdge,
            bottom,
            paint
        )

        //左下
        canvas.drawLine(
            left,
            bottom + lineWidth / 2,
            left,
            bottom + lineWidth / 2 - minEdge,
            paint
        )
        canvas.drawLine(
            left - lineWidth / 2,
            bottom,
            left - lineWidth / 2 + minEdge,
            bottom,
            paint
        )
    }

    /**
     * x and y are in view coordinates. The first rectangle in list order that contains the point
     * wins. With no hit it returns null and leaves the selection unchanged.
     */
    fun findPositionAt(x: Float, y: Float): FaceDataPosition? {
        for (item in positions) {
            // mapRect mutates its argument, so a copy keeps the stored rectangle untouched.
            val temp = RectF(item.positionRect)
            currentMatrix.mapRect(temp)
            if (temp.contains(x, y)) {
                currentSelectedIndex = item.index
                notifyListener()
                postInvalidate()
                return item
            }
        }
        return null
    }

    fun setCurrentMatrix(matrix: Matrix) {
        // Reset first so repeated calls replace the transform rather than stacking it.
        this.currentMatrix.reset()
        if (this.cropMatrix != null) {
            this.currentMatrix.postConcat(this.cropMatrix)
        }
        this.currentMatrix.postConcat(matrix)
        postInvalidate()
    }

    /**
     * Mutated in place by both setters and read by drawing and hit testing.
     */
    val currentMatrix = Matrix()

    fun setCropMatrix(cropMatrix: Matrix?) {
        this.cropMatrix = cropMatrix
        // Unlike setCurrentMatrix, this appends to the existing matrix without a reset. The next
        // setCurrentMatrix call rebuilds it as crop then matrix.
        currentMatrix.apply {
            if (cropMatrix != null) postConcat(cropMatrix)
        }
        postInvalidate()
    }

    /**
     * Pulls edges lying outside 0..width or 0..height back inside by half a stroke, so the line is
     * not cut off. For example, width 500, stroke 4 and right 510 give right 498.
     */
    private fun RectF.clampToView(): RectF {
        val lineWidth = fixLineWidth
        if (left < 0) {
            left = 0.0f + lineWidth / 2
        }
        if (top < 0) {
            top = 0.0f + lineWidth / 2
        }

        if (right > width) {
            right = width - lineWidth / 2
        }
        if (bottom > height) {
            bottom = height - lineWidth / 2
        }
        return this
    }

    interface OnFaceDataListener {
        fun onFaceDataSelected(index: Int)
    }

    private fun notifyListener() {
        listener?.onFaceDataSelected(currentSelectedIndex)
    }

    override fun onDraw(canvas: Canvas) {
        positions.forEach {
            // Save and restore per item keep currentMatrix from being concatenated repeatedly
            // across iterations.
            canvas.save()
            // Recomputed on every draw because the matrix may have changed since the last frame.
            paint.strokeWidth = fixLineWidth
            paint.color = if (it.index == currentSelectedIndex) {
                selectedColor
            } else {
                normalColor
            }
            canvas.concat(currentMatrix)
            drawCorners(canvas, it.positionRect)
            canvas.restore()
        }
    }

    fun setOnFaceDataListener(onFaceDataListener: OnFaceDataListener) {
        this.listener = onFaceDataListener
    }


    companion object {
    }

}
