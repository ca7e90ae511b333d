package com.rallenia.obteto.common.filter.gpuimage

import com.pribezo.gpuimage.filter.Filter

/**
 * Written from its caller (ImageProcess): the pipeline node that moves the picture by a 4x4 matrix before it is
 * cropped. It keeps the matrix and the anchor; the GL drawing is the device's.
 */
class TransformFilter : Filter() {

    var anchorTopLeft = false
        private set

    val transform3D = FloatArray(16).also { it[0] = 1f; it[5] = 1f; it[10] = 1f; it[15] = 1f }

    fun setAnchorTopLeft(topLeft: Boolean) {
        anchorTopLeft = topLeft
    }

    fun setTransform3D(matrix: FloatArray) {
        matrix.copyInto(transform3D, 0, 0, minOf(16, matrix.size))
    }
}
