/*
 * Implements UnityPlayerHolder on a plain FrameLayout with no Unity engine behind it. pause and
 * resume only toggle the flag that isResumed reports, captureBitmap returns null, touches are
 * never consumed, unityThread is whichever thread reads it, and the render, surface, opacity,
 * touch and focus calls do nothing.
 */
package com.ralvifen.local.u3d.player

import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.rallenia.obteto.R
import com.unity3d.player.IUnityPlayerLifecycleEvents
import unnamed.UnityPlayerHolder

class SkyUnityPlayer : FrameLayout, UnityPlayerHolder {

    private var resumed: Boolean = false

    constructor(context: Context) : this(context, null)

    /**
     * The lifecycle listener is ignored; the id is the same R.id.view_unity_player that
     * BaseUnityPlayer sets.
     */
    constructor(context: Context, listener: IUnityPlayerLifecycleEvents?) : super(context) {
        id = R.id.view_unity_player
    }

    override fun isResumed(): Boolean {
        return resumed
    }

    private fun getSurfaceView(): SurfaceView? {
        return null
    }

    override fun changeRenderView(useTextureView: Boolean) {
    }

    override fun captureBitmap(): Bitmap? {
        return null
    }

    /**
     * Reports the thread reading the property rather than a dedicated thread.
     */
    override val unityThread: Thread get() = Thread.currentThread()

    override fun asView(): View {
        return this
    }

    /**
     * Returning false leaves every touch to the parent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun pause() {
        resumed = false
    }

    override fun resume() {
        resumed = true
    }

    override fun sendSurfaceChangedEvent() {
    }

    override fun setOpaque(opaque: Boolean) {
    }

    override fun setTouchEnabled(set: Boolean) {
    }

    override fun updateGLDisplay(targetDisplay: Int, surface: Surface?) {
    }

    override fun windowFocusChanged(hasFocus: Boolean) {
    }
}
