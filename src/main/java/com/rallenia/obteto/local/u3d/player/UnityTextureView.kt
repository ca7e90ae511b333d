/*
 * Hosts Unity rendering in a TextureView that listens to its own surface and hands each surface
 * change to the shared NativeUnityFramework.unityPlayer through updateGLDisplay with display index
 * 0. A new surface arms a flag, and the next invalidate call clears it and fires the first-frame
 * listener once. Destroying the surface gives the player null. A size change sends the surface
 * again and then a surface-changed event.
 */
package com.rallenia.obteto.local.u3d.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import com.rallenia.obteto.local.u3d.NativeUnityFramework
import com.rallenia.obteto.local.u3d.UnityLog
import com.rallenia.obteto.local.u3d.listener.IUnityFirstFrameListener

class UnityTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var mUnityFirstFrameListener: IUnityFirstFrameListener? = null

    init {
        // Registering itself here makes the surface callbacks below run for every surface this
        // view gets.
        this.surfaceTextureListener = this
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        this.isOpaque = true
    }

    fun hookSurfaceListener(surface: SurfaceTexture?) {
        surface?.setOnFrameAvailableListener { _ ->
            UnityLog.log("UnityTextureView setOnFrameAvailableListener. ${surface}")
        }
    }


    fun setFirstFrameListener(listener: IUnityFirstFrameListener) {
        mUnityFirstFrameListener = listener
    }

    /**
     * Set by onSurfaceTextureAvailable and cleared by invalidate, so onFirstFrame fires at most
     * once per new surface.
     */
    private var hasFirstFrameListener = false

    override fun invalidate() {
        super.invalidate()
        if (hasFirstFrameListener) {
            UnityLog.log("UnityTextureView invalidate, ${parent}")
            hasFirstFrameListener = false
            mUnityFirstFrameListener?.onFirstFrame()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        UnityLog.log("UnityTextureView onSurfaceTextureAvailable. $surface")
        val mUnityPlayer = NativeUnityFramework.unityPlayer
        mUnityPlayer.updateGLDisplay(0, Surface(surfaceTexture))
        hasFirstFrameListener = true
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        UnityLog.log("UnityTextureView onSurfaceTextureDestroyed. $surface")
        val mUnityPlayer = NativeUnityFramework.unityPlayer
        mUnityPlayer.updateGLDisplay(0, null)
        // Returning true lets TextureView release the SurfaceTexture, since the player has just
        // been given null in its place.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        UnityLog.log("UnityTextureView onSurfaceTextureSizeChanged. $surface")
        val mUnityPlayer = NativeUnityFramework.unityPlayer
        mUnityPlayer.updateGLDisplay(0,
            Surface(surfaceTexture))
        mUnityPlayer.sendSurfaceChangedEvent()
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
