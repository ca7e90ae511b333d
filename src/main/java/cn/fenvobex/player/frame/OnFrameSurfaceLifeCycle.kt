/*
 * Receives notice when a drawing surface is created or its size changes.
 */
package cn.fenvobex.player.frame

interface OnFrameSurfaceLifeCycle {
    /**
     * 画布大小发生改变回调
     */
    fun onSurfaceChanged(width: Int, height: Int)

    /**
     * 画布创建回调
     */
    fun onSurfaceCreated()
}
