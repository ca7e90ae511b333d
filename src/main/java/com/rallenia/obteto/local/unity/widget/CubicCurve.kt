/*
 * Holds the start point, two control points and end point of one cubic Bézier curve.
 */
package com.rallenia.obteto.local.unity.widget

data class CubicCurve(
    val startX: Float,
    val startY: Float,

    val control1X: Float,
    val control1Y: Float,

    val control2X: Float,
    val control2Y: Float,

    val endX: Float,
    val endY: Float
)
