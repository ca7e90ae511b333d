/*
 * Maps a touch point from parent space into a child view's local space by undoing the parent's
 * scroll, the child's offset and the child's matrix, then tests it against the child's size.
 * isTransformedTouchPointInView runs these steps in that order.
 */
package com.rallenia.obteto.editor.newLayer

import android.graphics.Matrix
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup

// 用于决定一个点击事件是否在 view 上
class LayerItemViewDelegate {
    /**
     * Points on an edge count as outside, so 0 or the full width or height fails.
     */
    private fun pointInView(child: View, x: Float, y: Float): Boolean {
        return (x > 0 && y > 0 && x < child.right - child.left && y < child.bottom - child.top)
    }

    private fun transformPointToViewLocal(point: FloatArray, child: View) {
        // Example: x 120, parent scrollX 0 and child left 100 give a local x of 20.
        point[0] += (child.parent as ViewGroup).scrollX - child.left
        point[1] += (child.parent as ViewGroup).scrollY - child.top

        // (1)处理平移旋转等因素如果转换矩阵存在
        val matrix: Matrix? = child.matrix
        // The inverted matrix undoes the child's transform; a matrix that cannot be inverted
        // leaves the point unchanged.
        if (!matrix!!.isIdentity && matrix.invert(tempMatrix)) {
            tempMatrix!!.mapPoints(point)
        }

    }

    private val tempPosition: FloatArray? by lazy {
        FloatArray(
            2
        )
    }
    private val tempMatrix: Matrix? by lazy {
        Matrix()
    }

    /**
     * Check whether x and y fall within the given view. If so, outLocalPoint will be set with
     * coordinates in the view-local coordinate system.
     */
    fun isTransformedTouchPointInView(
        x: Float, y: Float, child: View,
        outLocalPoint: PointF?
    ): Boolean {

        // One buffer is reused, so each call overwrites it; outLocalPoint is set only on a hit.
        tempPosition!!.let {
            it[0] = x
            it[1] = y
            transformPointToViewLocal(it, child)
            var isInView = pointInView(child, it[0], it[1])

            if (isInView && outLocalPoint != null) {
                outLocalPoint.set(it[0], it[1])
            }
            return isInView
        }
    }
}
