/*
 * Implements IPlayerProxy on a plain FrameLayout with no Unity engine behind it. Nearly every
 * operation does nothing, and the only state is the pause/resume flag read by checkUnityResume.
 * screenshots and isWindowTranslucent return null and false, injectEvent always reports the event
 * as handled, and onTouchEvent reports it as unhandled. It takes the same view id as
 * BaseUnityPlayer, so lookups by that id find whichever player is in the layout.
 */
package com.rallenia.obteto.local.u3d.player

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceView
import android.widget.FrameLayout
import com.rallenia.obteto.R
import com.unity3d.player.IUnityPlayerLifecycleEvents

class SkyUnityPlayer @JvmOverloads constructor(
    context: Context, lifecycleEvents: IUnityPlayerLifecycleEvents? = null
) : FrameLayout(context), IPlayerProxy {

    private var isUnityResume = false

    init {
        id = R.id.view_unity_player
    }

    override fun asView() = this

    override fun changeRenderView(useTextureView: Boolean) {}

    private fun getSurfaceView(): SurfaceView? = null

    override fun setOpaque(opaque: Boolean) {}

    override fun sendSurfaceChangedEvent() {}

    override fun updateGLDisplay(index: Int, surface: Surface?) {}

    override fun setTouchEnabled(touchEnabled: Boolean) {}

    /**
     * Returns the calling thread, so comparing the result with Thread.currentThread() always
     * matches.
     */
    override fun getUnityThread(): Thread? {
        return Thread.currentThread()
    }

    override fun injectEvent(keyEvent: KeyEvent): Boolean = true

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean = false

    override fun isWindowTranslucent() = false

    override fun screenshots() = null

    override fun pause() {
        isUnityResume = false
    }

    override fun resume() {
        isUnityResume = true
    }

    override fun checkUnityResume() = isUnityResume

    override fun lowMemory() {}

    override fun quit() {}

    override fun unload() {}

    override fun windowFocusChanged(focus: Boolean) {}
}
