/*
 * Defines the controls a frame-sequence player view exposes: the player view with its view and
 * surface sizes, loading FrameDrawable lists, preparing a decoded buffer before playback,
 * transport and seek calls, frame-rate and repeat settings, and listener and surface-lifecycle
 * hooks.
 */
package cn.fenvobex.player.frame

import android.view.View

interface FramePlayerController {
    val playerView: View
    val frameViewWidth:Int
    val frameViewHeight:Int
    val frameSurfaceWidth:Int
    val frameSurfaceHeight:Int
    val frameSize:Int
    fun loadFrameDrawables(list: ArrayList<FrameDrawable>)
    /**
     * Defaults are begin 0 and foreground decoding; onPrepared is the callback for when the
     * buffered frames are ready.
     */
    fun prepare(begin: Int = 0, decodeInBackground: Boolean = false, onPrepared: () -> Unit)
    fun pause()
    fun start()
    fun stop()
    fun setOnFramePlayListener(listener: OnFramePlayListener)
    fun seekTo(frame: Int)
    fun seekToDelay(frame: Int, delay: Long)
    fun startFromFrame(begin: Int)
    fun onDestroy()
    var fps: Int
    val drawableFrameSize:Int
    fun timeToFrameSize(time: Long): Int
    fun getCurrentFrameIndex(): Int
    fun isPaused(): Boolean
    fun isComplete(): Boolean
    fun reset()
    fun isAlive():Boolean
    fun setPrepareBufferSize(prepareBufferFrames: Int, prepareBufferOffset: Int)
    fun addSurfaceLifeCycle(lifecycle: OnFrameSurfaceLifeCycle)
    fun addPauseFrameIndexes(vararg indexes: Int)
    fun setEndFrameCount(frames:Int)
    var repeatCount:Int
}
