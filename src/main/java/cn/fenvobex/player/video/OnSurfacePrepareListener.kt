/*
 * Lets the renderer report when its output surface is ready and when that surface is resized.
 */
package cn.fenvobex.player.video

import android.view.Surface

interface OnSurfacePrepareListener {
    fun surfacePrepared(surface: Surface?)
    fun surfaceSizeChanged(width: Int, height: Int)
}
