/*
 * Geometry helpers for Rect and RectF: areas, intersection area, whether a segment crosses a
 * rectangle, in-place scaling, corner and centre arrays, and turning a flat x,y point array into
 * side lengths or a bounding box. Rect versions convert to RectF and delegate.
 */
package com.rallenia.obteto.common.utils

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

// 计算矩形的面积
fun RectF.area(): Float = abs(width() * height())

// 计算交集面积
fun RectF.intersectArea(rectF: RectF): Float {
    // RectF.intersect overwrites its receiver, so the copy keeps this rectangle unchanged.
    val intersection = RectF(this)
    return if (intersection.intersect(rectF)) intersection.area() else 0f
}

// 判断一条线是否穿过此矩形
fun RectF.isLineIntersectRect(start: PointF, end: PointF): Boolean {
    // 如果线段的任一端点在矩形内，则视为相交
    if (contains(start.x, start.y) || contains(end.x, end.y)) {
        return true
    }

    // 检查线段是否与矩形的四条边相交
    return isLinesColliding(start, end, PointF(left, top), PointF(left, bottom)) ||  // 左边
            isLinesColliding(start, end, PointF(left, top), PointF(right, top)) ||   // 上边
            isLinesColliding(start, end, PointF(right, top), PointF(right, bottom)) || // 右边
            isLinesColliding(start, end, PointF(left, bottom), PointF(right, bottom))  // 下边
}

// 计算矩形的面积
fun Rect.area(): Float = abs(width() * height()).toFloat()

// 计算矩形的交集面积
fun Rect.intersectArea(rect: Rect): Float {
    return RectF(this).intersectArea(RectF(rect))
}

// 判定一条线是否穿过此矩形
fun Rect.isLineIntersectRect(start: PointF, end: PointF): Boolean {
    return RectF(this).isLineIntersectRect(start, end)
}

fun RectF.getCenterArray(): FloatArray {
    return floatArrayOf(
        centerX(), centerY()
    )
}

/**
 * Corners run left-top, right-top, right-bottom, left-bottom; getRectSidesFromCorners relies on
 * this order.
 */
fun RectF.getCornersArray(): FloatArray {
    return floatArrayOf(
        left, top,
        right, top,
        right, bottom,
        left, bottom
    )
}

/**
 * Solves both segments parametrically: r is the position along the first segment and s along the
 * second, and a hit needs both within 0..1. Parallel or collinear segments make the denominator
 * zero; the resulting infinity or NaN fails the checks, so they return false.
 */
private fun isLinesColliding(start1: PointF, end1: PointF, start2: PointF, end2: PointF): Boolean {
    val denominator = ((end2.y - start2.y) * (end1.x - start1.x) -
            (end2.x - start2.x) * (end1.y - start1.y))

    val numerator1 = ((end2.x - start2.x) * (start1.y - start2.y) -
            (end2.y - start2.y) * (start1.x - start2.x))

    val numerator2 = ((end1.x - start1.x) * (start1.y - start2.y) -
            (end1.y - start1.y) * (start1.x - start2.x))

    val r = numerator1 / denominator
    val s = numerator2 / denominator

    return r >= 0 && r <= 1 && s >= 0 && s <= 1
}


/**
 * Scales about the origin, not the centre, in place: (1,2,3,4) by 2 becomes (2,4,6,8).
 */
fun RectF.scale(factor: Float) {
    left *= factor
    top *= factor
    right *= factor
    bottom *= factor
}


/**
 * Returns the lengths of the edges from corner 0 to 1 and from 1 to 2; corners of (0,0,4,3) give
 * [4,3].
 */
fun FloatArray.getRectSidesFromCorners(): FloatArray {
    val rectSides = floatArrayOf(
        sqrt((this[0] - this[2]).toDouble().pow(2.0) + (this[1] - this[3]).toDouble().pow(2.0)).toFloat(),
        sqrt((this[2] - this[4]).toDouble().pow(2.0) + (this[3] - this[5]).toDouble().pow(2.0)).toFloat()
    )
    return rectSides
}

/**
 * Builds the bounding box of x,y pairs, starting from an inverted infinite box so the first point
 * sets every edge.
 */
fun FloatArray.trapToRect(): RectF {
    val rectF = RectF(
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
    )
    for (i in 1..this.size step 2) {
        // Rounds to one decimal: 1.26 becomes 12.6, rounds to 13, then 1.3.
        val x = (this[i - 1] * 10).roundToInt() / 10f
        val y = (this[i] * 10).roundToInt() / 10f
        rectF.left = if (x < rectF.left) {
            x
        } else {
            rectF.left
        }
        rectF.top = if (y < rectF.top) {
            y
        } else {
            rectF.top
        }
        rectF.right = if (x > rectF.right) {
            x
        } else {
            rectF.right
        }
        rectF.bottom = if (y > rectF.bottom) {
            y
        } else {
            rectF.bottom
        }
    }
    rectF.sort()
    return rectF
}
