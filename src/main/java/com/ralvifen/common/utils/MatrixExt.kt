/*
 * Reads the rotation angle and uniform scale out of an android.graphics.Matrix by copying its nine
 * values. It also builds a Matrix from a column-major 4x4 OpenGL array by taking the rows and
 * columns of its 2D affine part.
 */
package com.ralvifen.common.utils

import android.graphics.Matrix
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 获取 [Matrix] 的旋转角度，单位为角度
 * 逆时针旋转为负数值
 * 顺时针旋转为正数值
 */
val Matrix.angle: Float
    get() {
        val matrixValues = FloatArray(9)
        this.getValues(matrixValues)
        // For a rotation by θ, MSKEW_X holds -sin θ and MSCALE_X holds cos θ, so negating atan2
        // returns θ in degrees.
        val degrees = -(atan2(
            matrixValues[Matrix.MSKEW_X].toDouble(),
            matrixValues[Matrix.MSCALE_X].toDouble()
        ) * (180f / PI))
        return degrees.toFloat()
    }

/**
 * 获取 [Matrix] 的缩放比例，[Matrix.MSCALE_X] 和 [Matrix.MSCALE_Y] 的缩放比例相同
 *
 * @return 缩放比例
 *
 */
val Matrix.scale: Float
    get() {
        val m = FloatArray(9)
        this.getValues(m)
        // Length of the first column, so rotation cancels out: MSCALE_X 0.6 and MSKEW_Y 0.8 give a
        // scale of 1.0.
        return sqrt(m[Matrix.MSCALE_X].toDouble().pow(2.0) + m[Matrix.MSKEW_Y].toDouble().pow(2.0))
            .toFloat()
    }

/**
 * [Matrix] 和 OpenGL 的 4x4 变换矩阵
 * 索引关系不同，4x4 变换矩阵可以转换成 [Matrix]
 */
fun FloatArray.glMatrixToGraphicsMatrix(): Matrix {
    val convertedMatrix = floatArrayOf(
        this[0],
        this[4],
        this[12],
        this[1],
        this[5],
        this[13],
        this[3],
        this[7],
        this[15]
    )
    val matrix = Matrix()
    matrix.setValues(convertedMatrix)
    return matrix
}
