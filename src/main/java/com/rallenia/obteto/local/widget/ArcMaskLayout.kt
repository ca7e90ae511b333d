package com.rallenia.obteto.local.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import service.banner.SoulmateContainer

/**
 * 底部弧形遮罩容器
 *
 * Clips its children to a rectangle whose bottom edge bows down by waveOffset pixels in the middle;
 * the move-up gesture comes from SoulmateContainer.
 */
class ArcMaskLayout : SoulmateContainer {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    private val maskPath = Path()
    private var waveOffset = 0

    init {
        setWillNotDraw(false)
    }

    /**
     * 0 (the default) leaves the bottom edge straight.
     */
    fun setWaveOffset(offset: Int) {
        waveOffset = offset
        updatePath(width, height)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }

    private fun updatePath(w: Int, h: Int) {
        maskPath.reset()
        if (w <= 0 || h <= 0) return
        val arcTop = (h - waveOffset).coerceAtLeast(0).toFloat()
        maskPath.moveTo(0f, 0f)
        maskPath.lineTo(w.toFloat(), 0f)
        maskPath.lineTo(w.toFloat(), arcTop)
        // The control point lies below the view so that the curve itself reaches the bottom edge.
        maskPath.quadTo(w / 2f, arcTop + 2f * (h - arcTop), 0f, arcTop)
        maskPath.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (maskPath.isEmpty) {
            super.dispatchDraw(canvas)
            return
        }
        val save = canvas.save()
        canvas.clipPath(maskPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
