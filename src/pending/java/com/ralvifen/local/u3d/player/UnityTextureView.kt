/*
 * Renders into a TextureView whose surface lifecycle is forwarded to
 * NativeUnityFramework.unityPlayer. When the texture becomes available or is resized, a new
 * Surface wrapping it is passed to updateGLDisplay for display 0, and when it is destroyed that
 * display is set to null. Attaching a surface also arms a one-shot flag that the next invalidate()
 * consumes to call the registered FirstFrameListener, so the listener fires once per attach rather
 * than on every redraw.
 */
package com.ralvifen.local.u3d.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

import com.ralvifen.local.u3d.NativeUnityFramework

import unnamed.AppLogger
import unnamed.FirstFrameListener

class UnityTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    // Set once a surface is attached; cleared by the first invalidate() afterwards.
    private var awaitingFirstFrame = false

    /**
     * The listener can be replaced at any time; if none is set when the flag is consumed, the
     * first-frame notice for that attach is lost.
     */
    private var firstFrameListener: FirstFrameListener? = null

    fun setFirstFrameListener(listener: FirstFrameListener) {
        firstFrameListener = listener
    }

    init {
        surfaceTextureListener = this
        isFocusable = true
        isFocusableInTouchMode = true
        isOpaque = true
    }

    override fun invalidate() {
        super.invalidate()
        if (awaitingFirstFrame) {
            AppLogger.log("UnityTextureView invalidate, $parent")
            awaitingFirstFrame = false
            firstFrameListener?.onFirstFrame()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        AppLogger.log("UnityTextureView onSurfaceTextureAvailable. $surface")
        NativeUnityFramework.unityPlayer.updateGLDisplay(0, Surface(this.surfaceTexture))
        awaitingFirstFrame = true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        AppLogger.log("UnityTextureView onSurfaceTextureSizeChanged. $surface")
        val unityPlayer = NativeUnityFramework.unityPlayer
        unityPlayer.updateGLDisplay(0, Surface(this.surfaceTexture))
        unityPlayer.sendSurfaceChangedEvent()
    }

    /**
     * Returning true tells TextureView to release the SurfaceTexture itself, so nothing may render
     * into it after display 0 is cleared here.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        AppLogger.log("UnityTextureView onSurfaceTextureDestroyed. $surface")
        NativeUnityFramework.unityPlayer.updateGLDisplay(0, null)
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

}
