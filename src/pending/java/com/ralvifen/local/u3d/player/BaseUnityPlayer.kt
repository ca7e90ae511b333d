/*
 * Extends UnityPlayer to satisfy UnityPlayerHolder, reaching private UnityPlayer fields and
 * methods by reflection through readPlayerField and getDeclaredMethod. The constructor hooks a
 * SurfaceHolder callback on the private mGlView surface, sets a fixed id and, since DEBUG is true,
 * calls disableLogger. changeRenderView swaps the rendering child between that SurfaceView and a
 * lazily built UnityTextureView, and usingTextureView records the choice that captureBitmap reads.
 * pause and resume mirror their state into the resumed flag, which isResumed falls back on when
 * reflection fails.
 */
package com.ralvifen.local.u3d.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.os.Build
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.ralvifen.local.u3d.UnityContainerV2
import com.rallenia.obteto.R
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.AppLogger
import unnamed.FirstFrameListener
import unnamed.UnityPlayerHolder

@SuppressLint("ViewConstructor")
class BaseUnityPlayer : com.unity3d.player.UnityPlayer, UnityPlayerHolder {

    val DEBUG = true
    /**
     * Set only after super.pause or super.resume returns; isResumed uses it when reflection yields
     * nothing.
     */
    private var resumed = false
    private var usingTextureView: Boolean = false
    private var touchEnabled: Boolean = true
    /**
     * Created on the first switch to TextureView and reused afterwards; nothing here clears it.
     */
    private var mainTextureView: UnityTextureView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, listener: IUnityPlayerLifecycleEvents?) : super(
        context,
        listener
    ) {
        addSurfaceViewCallback()
        id = R.id.view_unity_player

        if (DEBUG) {
            disableLogger()
        }
    }

    /**
     * Any exception, such as a missing mGlView field, is swallowed and no callback is registered.
     */
    fun addSurfaceViewCallback() {
        try {
            val surfaceView = getSurfaceView()
            val holder = surfaceView?.holder
            if (surfaceView != null && holder != null) {
                AppLogger.log("BaseUnityPlayer addSurfaceViewCallback.")
                holder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceCreated(holder: SurfaceHolder) {
                        AppLogger.log("BaseUnityPlayer surfaceCreated. → ${holder.surface}")
                    }

                    override fun surfaceChanged(
                        holder: SurfaceHolder,
                        format: Int,
                        width: Int,
                        height: Int
                    ) {
                        AppLogger.log("BaseUnityPlayer surfaceChanged.")
                        val unityPlayer = this@BaseUnityPlayer
                        // On each surface change every child of the player except the SurfaceView
                        // is removed, gathered first so removal does not shift indices; with the
                        // surface view plus two other children, both others go and the logged
                        // count is 2.
                        val childCount = unityPlayer.childCount
                        val views = ArrayList<View>()
                        for (index in 0 until childCount) {
                            val child = unityPlayer.getChildAt(index)
                            if (child != surfaceView) {
                                views.add(child)
                            }
                        }
                        repeat(views.size) { index ->
                            unityPlayer.removeView(views[index])
                        }
                        AppLogger.log("BaseUnityPlayer surfaceChanged → removeViewCount: ${views.size}")
                    }

                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                        AppLogger.log("BaseUnityPlayer surfaceDestroyed.")
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    private fun getSurfaceView(): SurfaceView? {
        AppLogger.log("BaseUnityPlayer getSurfaceView")
        // Reads UnityPlayer's private mGlView; the cast throws if the field holds something else,
        // and every caller here wraps the call in a try.
        return readPlayerField("mGlView") as SurfaceView?
    }

    override fun changeRenderView(useTextureView: Boolean) {
        try {
            // Whichever render view is present is removed first, so only the chosen one stays
            // attached afterwards.
            val textureViewIndex = indexOfChild(mainTextureView)
            if (textureViewIndex != -1) {
                removeViewAt(textureViewIndex)
            }

            val surfaceViewIndex = indexOfChild(getSurfaceView())
            if (surfaceViewIndex != -1) {
                removeViewAt(surfaceViewIndex)
            }

            val layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            if (useTextureView) {
                if (mainTextureView == null) {
                    mainTextureView = UnityTextureView(context)
                    // When the first frame is drawn, screenshots in a UnityContainerV2 parent are
                    // removed; any other parent is ignored.
                    mainTextureView?.firstFrameListener = object : FirstFrameListener {
                        override fun onFirstFrame() {
                            val container = parent as? UnityContainerV2
                            container?.removeScreenshots()
                        }
                    }
                }
                addView(mainTextureView, layoutParams)
                usingTextureView = true
            } else {
                // If mGlView is null, addView throws and the catch below ends the switch with
                // usingTextureView unchanged.
                addView(getSurfaceView(), layoutParams)
                usingTextureView = false
            }
            AppLogger.log("BaseUnityPlayer changeRenderView. $useTextureView")
        } catch (ex: Exception) {
        }
    }

    override fun addPhoneCallListener() {
        if (Build.VERSION.SDK_INT >= 31) {
            // No phone call listener on API 31 and above
            return
        }
        super.addPhoneCallListener()
    }

    override fun isResumed(): Boolean {
        return try {
            // Reads a Boolean from the private mState object by reflection; any exception or a
            // null value falls back to the resumed flag.
            val lSuper = readPlayerField("mState")
            val mField = Class.forName("com.unity3d.player.l").getDeclaredField("c")
            mField.isAccessible = true
            mField.get(lSuper) as Boolean?
        } catch (e: Exception) {
            resumed
        } ?: resumed
    }

    override fun captureBitmap(): Bitmap? {
        try {
            // Only the TextureView hands back its current frame as a Bitmap; in SurfaceView mode
            // the result is null.
            if (usingTextureView) {
                return mainTextureView?.bitmap
            }
        } catch (e: Exception) {
        }
        return null
    }

    override fun disableLogger() {
        super.disableLogger()
        AppLogger.log("BaseUnityPlayer disableLogger")
        // After the base call, a runnable is queued on Unity's GL thread through the private
        // queueGLThreadEvent, and it installs a message logger on that thread's Looper.
        UnityPlayer::class.java.getDeclaredMethod("queueGLThreadEvent", Runnable::class.java)
            .apply {
                isAccessible = true
            }.invoke(this, Runnable {
                // On the GL thread, log the number of queued Unity events for each dispatched message
                Looper.myLooper()?.setMessageLogging {
                    // Looper starts its line with >>>>> before dispatching a message, so one line
                    // is printed per message together with the current size of the private
                    // m_Events queue.
                    if (it.contains(">>>>>")) {
                        val events = readPlayerField("m_Events") as ConcurrentLinkedQueue<Runnable>
                        AppLogger.print("print: $it, ${events.size}")
                    }
                }
            })
    }

    fun isWindowTranslucent(): Boolean {
        val declaredMethod = UnityPlayer::class.java.getDeclaredMethod("IsWindowTranslucent")
        declaredMethod.isAccessible = true
        return declaredMethod.invoke(this) as Boolean
    }

    val unityMainTextureView: TextureView? get() = mainTextureView

    /**
     * Reads the private m_MainThread field on every access.
     */
    override val unityThread: Thread? get() = readPlayerField("m_MainThread") as Thread?

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (touchEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    override fun pause() {
        AppLogger.log("BaseUnityPlayer pause.")
        super.pause()
        resumed = false
    }

    override fun resume() {
        AppLogger.log("BaseUnityPlayer resume.")
        super.resume()
        resumed = true
    }

    override fun sendSurfaceChangedEvent() {
        val declaredMethod = UnityPlayer::class.java.getDeclaredMethod("sendSurfaceChangedEvent")
        declaredMethod.isAccessible = true
        declaredMethod.invoke(this)
        AppLogger.log("BaseUnityPlayer sendSurfaceChangedEvent")
    }

    override fun setOpaque(value: Boolean) {
        // Once mainTextureView exists, only its opacity is set and the SurfaceView path below is
        // skipped.
        mainTextureView?.let {
            it.isOpaque = value
            return
        }
        try {
            val surfaceView = getSurfaceView()
            if (surfaceView != null) {
                // The pixel format follows the window's translucency rather than value; value only
                // decides whether the surface sits on top and acts as a media overlay.
                if (isWindowTranslucent()) {
                    surfaceView.holder.setFormat(PixelFormat.TRANSPARENT)
                } else {
                    surfaceView.holder.setFormat(PixelFormat.OPAQUE)
                }

                surfaceView.setZOrderOnTop(value)
                surfaceView.setZOrderMediaOverlay(value)
            }
            AppLogger.log("BaseUnityPlayer setOpaque. $value")
        } catch (ex: Exception) {
        }
    }

    override fun setTouchEnabled(isEnabled: Boolean) {
        touchEnabled = isEnabled
        // Alpha 0 hides the player while it stays laid out, and onTouchEvent rejects touches
        // through touchEnabled.
        alpha = if (isEnabled) 1.00f else 0.00f
        AppLogger.log("BaseUnityPlayer setTouchEnabled. $isEnabled")
    }

    override fun updateGLDisplay(targetDisplay: Int, surface: Surface?) {
        val declaredMethod =
            UnityPlayer::class.java.getDeclaredMethod(
                "updateGLDisplay",
                Int::class.java,
                Surface::class.java
            )
        declaredMethod.isAccessible = true
        declaredMethod.invoke(this, targetDisplay, surface)
    }

    override fun asView(): View {
        return this
    }

    fun readPlayerField(fieldName: String): Any? {
        // getDeclaredField looks only at fields declared on UnityPlayer itself and throws
        // NoSuchFieldException when the name is absent.
        val field = UnityPlayer::class.java.getDeclaredField(fieldName)
        field.isAccessible = true
        return field[this]
    }
}
