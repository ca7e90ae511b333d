/*
 * Declares frame animation callbacks with empty defaults, so implementers override only what they
 * need; per the annotations, start and draw hooks run on a worker thread, and pause and completion
 * hooks run on the main thread.
 */
package cn.fenvobex.player.frame

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

/**
 * The draw callbacks receive a nullable src bitmap, so implementations must handle a frame that
 * has no bitmap.
 */
interface OnFramePlayListener {
    /**
     * 帧动画开始回调
     */
    @WorkerThread
    fun onFramePlayStart() {
    }

    /**
     * 帧动画换帧前回调
     */
    @WorkerThread
    fun onFramePreDraw(controller: FramePlayerController, frameIndex: Int, src: Bitmap?, canvas: Canvas) {
    }

    /**
     * 帧动画换帧后回调
     */
    @WorkerThread
    fun onFrameAfterDraw(controller: FramePlayerController, frameIndex: Int, src: Bitmap?, canvas: Canvas) {
    }

    /**
     * 帧动画暂停回调
     */
    @MainThread
    fun onFramePaused(controller: FramePlayerController, frameIndex: Int) {
    }

    /**
     * 帧动画结束回调
     */
    @MainThread
    fun onFramePlayComplete(controller: FramePlayerController) {
    }
}
