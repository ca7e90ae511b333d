@file:JvmName("MatrixExtKt")

package com.rallenia.obteto.common.utils

import android.graphics.Matrix
import kotlin.math.atan2

fun Matrix.getAngle(): Float {
    val values = FloatArray(9)
    getValues(values)
    // For rotation θ at scale s, MSKEW_X is -s·sinθ and MSCALE_X is s·cosθ, so atan2 gives -θ and
    // the negation returns θ in degrees; a 90° rotation gives atan2(-1, 0) = -90, reported as 90.
    return -(atan2(values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble()) * (180 / Math.PI)
        ).toFloat()
}

fun Matrix.getScale(): Float {
    val values = FloatArray(9)
    getValues(values)
    // Length of the first column, which equals s when scaling is uniform.
    return Math.sqrt(Math.pow(values[Matrix.MSCALE_X].toDouble(), 2.toDouble())
        + Math.pow(values[Matrix.MSKEW_Y].toDouble(), 2.0)).toFloat()
}

/**
 * GL 4x4矩阵转换为GraphicsMatrix
 */
fun FloatArray.glMatrixToGraphicsMatrix(): Matrix {
    // Reads the array as column-major and needs at least 16 values; rows x, y and w come from
    // columns 0, 1 and 3, z is dropped, and translation comes from indices 12 and 13.
    val nineValues = floatArrayOf(
        this[0], this[4], this[12],
        this[1], this[5], this[13],
        this[3], this[7], this[15]
    )
    val matrix = Matrix()
    matrix.setValues(nineValues)
    return matrix
}
