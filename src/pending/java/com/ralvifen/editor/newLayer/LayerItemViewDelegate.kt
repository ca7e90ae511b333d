/*
 * Checks whether a point in a parent ViewGroup's coordinates lands inside a child view. It adds
 * the parent's scroll, subtracts the child's position, then applies the inverse of the child's
 * transform matrix. The scratch array and matrix are shared across calls, so each call overwrites
 * them.
 */
package com.ralvifen.editor.newLayer

import android.graphics.Matrix
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup

class LayerItemViewDelegate {

    private val mTempPosition: FloatArray by lazy { FloatArray(2) }
    private val mTempMatrix: Matrix by lazy { Matrix() }


    /**
     * result is written only on a hit and receives the child-local point.
     */
    fun hitTestChild(x: Float, y: Float, child: View, result: PointF?): Boolean {
        val localPoint = mTempPosition
        localPoint[0] = x
        localPoint[1] = y
        convertToChildCoordinates(localPoint, child)
        val res = containsPoint(child, localPoint[0], localPoint[1])
        if (res && result != null) {
            result.set(localPoint[0], localPoint[1])
        }
        return res
    }

    private fun containsPoint(child: View, localX: Float, localY: Float): Boolean {
        // The bounds are strict, so a point exactly on an edge counts as outside.
        return localX > 0 && localY > 0 && localX < child.right - child.left && localY < child.bottom - child.top
    }


    private fun convertToChildCoordinates(localPoint: FloatArray, child: View) {
        // Requires the child's parent to be a ViewGroup, or the cast throws.
        localPoint[0] += (child.parent as ViewGroup).scrollX - child.left
        localPoint[1] += (child.parent as ViewGroup).scrollY - child.top
        val childMatrix: Matrix = child.matrix
        if (!childMatrix.isIdentity) {
            val mReverseChildMatrix = mTempMatrix
            // If the matrix cannot be inverted, the point keeps only the scroll and offset
            // adjustment.
            if (childMatrix.invert(mReverseChildMatrix)) {
                mReverseChildMatrix.mapPoints(localPoint)
            }
        }
    }
}
