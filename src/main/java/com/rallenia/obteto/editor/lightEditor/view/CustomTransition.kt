/*
 * Animates a view between two scenes by changing only its scale. The start and end bounds are
 * captured the same way. The end view is set to the start size at once, then animated back to its
 * natural scale. For the app's TextureView, the captured bounds come from its showRectF instead of
 * the layout box, but only when that rect fits inside the layout box. No translation is animated,
 * so a change in position jumps, and scaling uses the view's current pivot.
 */
package com.rallenia.obteto.editor.lightEditor.view

import android.animation.Animator
import android.animation.FloatArrayEvaluator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.RectF
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.common.filter.gpuimage.TextureView

class CustomTransition : Transition() {
    companion object {
        private const val TAG = "CustomTransition"
        private const val PROPNAME_BOUNDS = "com.rallenia.obteto.editor.customtransition:changeBounds:bounds"
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        //只有view已经layout过或者宽高不为0时才记录边界
        if (view.isLaidOut || view.width != 0 || view.height != 0) {
            val bounds = Rect(view.left, view.top, view.right, view.bottom)
            if (view is TextureView) {
                val showRectF = view.showRectF
                val showRect = Rect()
                showRectF.roundOut(showRect)
                // The rounded-out rect replaces the layout bounds only when it is non-empty and no
                // larger in either dimension. For example, 300x200 inside a 400x400 view is used,
                // while 500x200 is ignored.
                if (!showRect.isEmpty && showRect.width() <= bounds.width() && showRect.height() <= bounds.height()) {
                    bounds.set(showRect)
                }
            }
            transitionValues.values[PROPNAME_BOUNDS] = bounds
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
    }

    override fun createAnimator(sceneRoot: ViewGroup?, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues != null && endValues != null) {
            val view = endValues.view
            val startBounds = startValues.values[PROPNAME_BOUNDS] as? Rect ?: return null
            val endBounds = endValues.values[PROPNAME_BOUNDS] as? Rect ?: return null
            // Guards the divisions below against zero. A zero-size start rect still passes this
            // check and gives a scale of 0.
            if (endBounds.width() == 0 || endBounds.height() == 0) return null
            val scaleX = startBounds.width().toFloat() / endBounds.width().toFloat()
            val scaleY = startBounds.height().toFloat() / endBounds.height().toFloat()
            view.setScaleX(scaleX)
            view.setScaleY(scaleY)
            // Example: a start width of 200 and an end width of 400 give scaleX 0.5. That scale is
            // applied above before the animator runs, so the first frame already shows the start
            // size; the animator then interpolates both axes to 1.
            val animator = ValueAnimator.ofObject(FloatArrayEvaluator(), floatArrayOf(scaleX, scaleY), floatArrayOf(1f, 1f))
            animator.addUpdateListener {
                val values = it.animatedValue as FloatArray
                view.setScaleX(values[0])
                view.setScaleY(values[1])
            }
            return animator
        }
        return null
    }

}
