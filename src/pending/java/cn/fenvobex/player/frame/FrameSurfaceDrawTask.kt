/*
 * Drives frame playback for a FrameSurfaceView: each run draws one frame, then reposts itself on
 * the stored Handler after framePeriod. Both the view and the handler are held weakly, so the loop
 * ends once either is collected or the view stops being alive.
 */
package cn.fenvobex.player.frame

import android.os.Handler

import java.lang.ref.WeakReference

internal class FrameSurfaceDrawTask(surfaceView: FrameSurfaceView) : Runnable {

    private val ref: WeakReference<FrameSurfaceView>

    private var handlerRef: WeakReference<Handler>? = null

    init {
        this.ref = WeakReference(surfaceView)
    }

    override fun run() {
        val surfaceView = this.ref.get()
        if (surfaceView == null || !surfaceView.isAlive()) {
            return
        }
        surfaceView.drawFrame()
        // reschedule the next frame while the handler is still alive
        handlerRef?.get()?.postDelayed(this, surfaceView.framePeriod)
    }

    fun setHandler(handler: Handler) {
        this.handlerRef = WeakReference(handler)
    }
}
