package com.rallenia.obteto.editor.layer.layer

import android.graphics.Path

/**
 * LayerPen: A subclass of LayerPath, represents a special path.
 *
 *   There is a member variable named identity which is used to mark itself.
 */
class LayerPen : LayerPath() {

    /**
     * Int.MIN_VALUE is the unmarked state, and both reset overloads restore it.
     */
    var identity = Int.MIN_VALUE

    fun reset() {
        path.reset()
        identity = Int.MIN_VALUE
    }

    fun reset(x: Float, y: Float) {
        path.reset()
        path.moveTo(x, y)
        identity = Int.MIN_VALUE
    }

    fun isEmpty(): Boolean {
        return path.isEmpty
    }

    fun isIdentity(identity: Int): Boolean {
        return this.identity == identity
    }

    fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
    }

    /**
     * The path is copied, so resetting the pen afterwards leaves the stored stroke intact.
     */
    fun toPath(): LayerPath {
        return LayerPath(Path(path), mode, color, width)
    }

}
