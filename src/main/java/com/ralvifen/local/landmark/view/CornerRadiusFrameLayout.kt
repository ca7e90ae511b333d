/*
 * Clips this FrameLayout's drawing to a rounded rectangle built from the view's bounds and the
 * stored corner radii. The path is rebuilt when the size changes, or when setCornerRadius is
 * called on a view that has already been laid out. draw clips only after a nonzero radius has been
 * set.
 */
package com.ralvifen.local.landmark.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class CornerRadiusFrameLayout : FrameLayout {
    private val clipPath = Path()
    private val bounds = RectF()
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * Starts true, so drawing is not clipped until setCornerRadius is given a nonzero radius.
     */
    private var clipDisabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun updateClipPath() {
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
        clipPath.close()
    }

    override fun draw(canvas: Canvas) {
        if (clipDisabled) {
            super.draw(canvas)
        } else {
            // Saving and restoring to this count keeps the clip from affecting anything drawn on
            // the canvas after this view.
            val save = canvas.save()
            canvas.clipPath(clipPath)
            super.draw(canvas)
            canvas.restoreToCount(save)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        updateClipPath()
    }

    // Only the top-left and top-right corners are rounded.
    fun setCornerRadius(radius: Float) {
        cornerRadii[0] = radius
        cornerRadii[1] = radius
        cornerRadii[2] = radius
        cornerRadii[3] = radius
        // For example, 16f gives radii [16,16,16,16,0,0,0,0] and turns clipping on, while 0f turns
        // it off.
        clipDisabled = radius == 0f
        // Before the first layout both sizes are 0, so the path waits for onSizeChanged, which
        // uses the radii stored here.
        if (width != 0 && height != 0) {
            updateClipPath()
            invalidate()
        }
    }
}
