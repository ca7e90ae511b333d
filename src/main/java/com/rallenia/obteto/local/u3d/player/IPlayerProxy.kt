/*
 * Declares the operations callers use on a Unity player view. BaseUnityPlayer implements them over
 * UnityPlayer, and SkyUnityPlayer implements them on a plain FrameLayout. asView returns the view
 * to place in a layout. isInitialized defaults to true, and neither shown implementation overrides
 * it.
 */
package com.rallenia.obteto.local.u3d.player

import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import java.lang.reflect.InvocationTargetException

interface IPlayerProxy {
    fun setOpaque(opaque: Boolean)
    /**
     * Nullable: implementations return null when no frame can be captured.
     */
    fun screenshots(): Bitmap?

    fun sendSurfaceChangedEvent()
    fun updateGLDisplay(index: Int, surface: Surface?)

    fun changeRenderView(useTextureView: Boolean)
    fun setTouchEnabled(touchEnabled: Boolean)
    fun asView(): View
    fun checkUnityResume(): Boolean
    fun onTouchEvent(motionEvent: MotionEvent?): Boolean
    fun getUnityThread(): Thread?

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun isWindowTranslucent(): Boolean
    fun injectEvent(keyEvent: KeyEvent): Boolean
    fun isInitialized(): Boolean = true

    fun unload()
    fun quit()
    fun lowMemory()
    fun pause()
    fun resume()
    fun windowFocusChanged(focus: Boolean)
}
