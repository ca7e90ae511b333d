/*
 * Draws corner brackets over face rectangles held in image coordinates and lets a tap select one
 * of them. currentMatrix maps image space to view space. setCurrentMatrix rebuilds it as the crop
 * matrix followed by the given matrix, while setCropMatrix appends its matrix to whatever
 * currentMatrix already holds. onDraw concatenates currentMatrix onto the canvas, so stroke width
 * and clamping are worked out in image units by dividing by the matrix scale. A tap is tested
 * against each rect mapped into view space; a hit updates the selected index, notifies the
 * listener and redraws.
 */
package com.rallenia.obteto.editor.lightEditor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.getScale
import com.rallenia.obteto.editor.lightEditor.LightEditorViewModel
import kotlin.math.min

class FaceDataView : View {
    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private val faceList = ArrayList<FaceDataPosition>()
    private val paint by lazy {
        return@lazy Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            color = normalColor
        }
    }
    private var lineWidth = 2f.getDp()
    private var normalColor = Color.parseColor("#EBEBEB")
    private var selectedColor = Color.parseColor("#60EE55")
    /**
     * Matched against FaceDataPosition.index, not against the position in faceList.
     */
    var currentSelectedIndex = 0
        private set
    private val fixScale: Float = 1f

    private var onFaceDataListener: OnFaceDataListener? = null

    private var imageRect: RectF? = null
    private var showRect: RectF? = null
    private var cropData: LightEditorViewModel.CropData? = null
    private var cropMatrix: Matrix? = null
    val currentMatrix = Matrix()

    // 在人脸框的四个角各画两条短线
    private fun drawFaceBox(canvas: Canvas, rect: RectF) {
        // Clamps a copy of the stored rect, so the entry in faceList keeps its original coordinates
        // for later hit tests.
        val rect = fixRect(RectF(rect))
        // Each arm is a sixth of the shorter side; for example, a 120x90 box gets 15-unit arms.
        val lineLength = min(rect.width() / 6, rect.height() / 6)
        val lineWidth = getFixLineWidth()
        // Each vertical arm starts half a stroke beyond the edge so it covers the corner where the
        // horizontal arm meets it.
        canvas.drawLine(rect.left, rect.top - lineWidth / 2, rect.left, rect.top - lineWidth / 2 + lineLength, paint)
        canvas.drawLine(rect.left - lineWidth / 2, rect.top, rect.left - lineWidth / 2 + lineLength, rect.top, paint)

        canvas.drawLine(rect.right, rect.top - lineWidth / 2, rect.right, rect.top - lineWidth / 2 + lineLength, paint)
        canvas.drawLine(rect.right + lineWidth / 2, rect.top, rect.right + lineWidth / 2 - lineLength, rect.top, paint)

        canvas.drawLine(rect.right, rect.bottom + lineWidth / 2, rect.right, rect.bottom + lineWidth / 2 - lineLength, paint)
        canvas.drawLine(rect.right + lineWidth / 2, rect.bottom, rect.right + lineWidth / 2 - lineLength, rect.bottom, paint)

        canvas.drawLine(rect.left, rect.bottom + lineWidth / 2, rect.left, rect.bottom + lineWidth / 2 - lineLength, paint)
        canvas.drawLine(rect.left - lineWidth / 2, rect.bottom, rect.left - lineWidth / 2 + lineLength, rect.bottom, paint)
    }

    private fun fixRect(rect: RectF): RectF {
        val lineWidth = getFixLineWidth()
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val inverse = Matrix()
        // Maps the view's own bounds back into image coordinates. If the matrix cannot be
        // inverted, the bounds stay in view coordinates.
        if (currentMatrix.invert(inverse)) {
            inverse.mapRect(bounds)
        }
        // An edge that lies past the visible area is pulled half a stroke inside it, so the whole
        // bracket line stays on screen. Edges already inside are left unchanged.
        if (rect.left < bounds.left) {
            rect.left = bounds.left + lineWidth / 2
        }
        if (rect.top < bounds.top) {
            rect.top = bounds.top + lineWidth / 2
        }
        if (rect.right > bounds.right) {
            rect.right = bounds.right - lineWidth / 2
        }
        if (rect.bottom > bounds.bottom) {
            rect.bottom = bounds.bottom - lineWidth / 2
        }
        return rect
    }

    private fun getFixLineWidth(): Float {
        val scale = currentMatrix.getScale()
        // Divides by the scale that getScale reads from currentMatrix, so the stroke drawn after
        // concat keeps lineWidth on screen. For example, a scale of 2 halves the stroke in image
        // units.
        return lineWidth / scale
    }

    private fun notifyIndex() {
        onFaceDataListener?.onSelectedFaceIndex(currentSelectedIndex)
    }

    fun findCurrentClickFaceData(px: Float, py: Float): FaceDataPosition? {
        // px and py are view coordinates. When rects overlap, the first rect in list order that
        // contains the point wins, and a miss leaves the selection unchanged.
        for (positionRect in faceList) {
            val tempRectF = RectF(positionRect.positionRect)
            currentMatrix.mapRect(tempRectF)
            val contains = tempRectF.contains(px, py)
            if (contains) {
                currentSelectedIndex = positionRect.index
                notifyIndex()
                this.postInvalidate()
                return positionRect
            }
        }
        return null
    }

    override fun onDraw(canvas: Canvas) {
        for (positionBean in faceList) {
            // save and restore around each face stop concat from compounding the matrix across
            // iterations.
            canvas.save()
            paint.strokeWidth = getFixLineWidth()
            paint.color = if (positionBean.index == currentSelectedIndex) selectedColor else normalColor
            canvas.concat(currentMatrix)
            drawFaceBox(canvas, positionBean.positionRect)
            canvas.restore()
        }

    }

    fun setCropMatrix(matrix: Matrix?) {
        this.cropMatrix = matrix
        // Post-concatenated without a reset, so it changes currentMatrix at once. A later
        // setCurrentMatrix rebuilds the matrix from cropMatrix.
        if (matrix != null) currentMatrix.postConcat(matrix)
        postInvalidate()
    }

    fun setCurrentMatrix(matrix: Matrix) {
        currentMatrix.reset()
        cropMatrix?.also {
            currentMatrix.postConcat(it)
        }
        currentMatrix.postConcat(matrix)
        postInvalidate()
    }

    fun setOnFaceDataListener(onFaceDataListener: OnFaceDataListener) {
        this.onFaceDataListener = onFaceDataListener
    }

    interface OnFaceDataListener {
        fun onSelectedFaceIndex(index: Int)
    }

    companion object {
        private const val TAG = "FaceDataView"
    }
}
