/*
 * Extends UnityPlayer with reflective access to its private methods and fields, and is used
 * through IPlayerProxy. On construction it registers a surface callback, starts a 5-second
 * watchdog and queues a probe on Unity's main thread; whichever runs first decides whether the
 * player is rebuilt. Reflected Method and Field objects are looked up on first use and cached in
 * the nullable fields and hookUnityFieldCache, so later calls skip the lookup. Output can switch
 * between Unity's own SurfaceView and a lazily created UnityTextureView, and useTextureView
 * records which one is attached for screenshots.
 */
package com.rallenia.obteto.local.u3d.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.common.utils.tryGet
import com.rallenia.obteto.local.u3d.NativeUnityFramework
import com.rallenia.obteto.local.u3d.UnityContainerV2
import com.rallenia.obteto.local.u3d.UnityLog
import com.rallenia.obteto.local.u3d.listener.IUnityFirstFrameListener
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentLinkedQueue
import utils.AppStateObservable
import utils.track.firebaseAnalytics
import zap.UnityHoldMsgHelper
import zap.record.UBridgetRecordHelper

class BaseUnityPlayer @JvmOverloads constructor(
    context: Context, lifecycleEvents: IUnityPlayerLifecycleEvents? = null
) : UnityPlayer(context, lifecycleEvents), IPlayerProxy {

    override fun asView() = this

    val DEBUG = false

    /**
     * Cached reflective handles, each filled by its wrapper on first call; null means it has not
     * been looked up yet.
     */
    private var updateGLDisplayMethod: Method? = null
    private var IsWindowTranslucentMethod: Method? = null
    private var queueGLThreadEventsMethod: Method? = null
    private var hidePreservedContentMethod: Method? = null
    private var sendSurfaceChangedEventMethod: Method? = null
    private var unityPlayerResumeField: Field? = null

    private var textureView: UnityTextureView? = null
    private var useTextureView = false

    private var isTouchEnabled = true
    private var isUnityResume = false

    /**
     * Field cache keyed by private field name, read by onHookUnityPlayerField. It is declared
     * above init so it already exists when init reaches the surfaceView getter, because Kotlin
     * runs initializers in source order.
     */
    private var hookUnityFieldCache = hashMapOf<String, Field>()

    /**
     * Last line printed by the disableLogger hook, kept so a repeat of the same line can be
     * dropped.
     */
    var debugPrintLog = ""

    /**
     * Is -1 before init, 0 once the watchdog is armed, and 1 after Unity's main thread has run the
     * queued probe.
     */
    var unityMainThreadStarted = -1

    /**
     * Watchdog posted on the UI thread. If the probe still has not run after 5000 ms, it pauses
     * NativeUnityFramework.unityPlayer, removes it from the UnityContainerV2 parent, rebinds it
     * and resumes it. It does nothing when the parent is not such a container.
     */
    private var safeRestartRunnable = Runnable {
        tryCatch {
            // Acts only while the main thread is still unconfirmed (0); once marked started (1)
            // nothing is restarted.
            if (unityMainThreadStarted == 0) {
                val unityContainer = parent as? UnityContainerV2
                if (unityContainer != null) {
                    NativeUnityFramework.unityPlayer.pause()
                    unityContainer.removeUnityPlayer()
                    unityContainer.onPrebindUnityPlayer()
                    NativeUnityFramework.unityPlayer.resume()
                    UnityLog.log("Unity Secondary safety startup.")
                    UBridgetRecordHelper.getRecord().onTrackLog("UnityEngine", "Unity Secondary safety startup.", "")
                    firebaseAnalytics.onCrashlyticsLog("UnityEngine", "UnityThread", "Unity Secondary safety startup.")
                }
            }
        }
    }

    init {
        addSurfaceViewCallback()
        id = R.id.view_unity_player
        if (DEBUG) {
            disableLogger()
        }
        // The flag is set to 0 before the probe is queued, so a probe that runs quickly can still
        // overwrite it with 1 and cancel the watchdog.
        unityMainThreadStarted = 0
        postDelayed(safeRestartRunnable, 5000L)
        // The probe runs on Unity's main thread, so running at all shows that thread started; it
        // cancels the watchdog and sets the flag to 1.
        postRunnableByUnityMain {
            UBridgetRecordHelper.getRecord().onTrackLog("UnityEngine", "UnityMain thread starts successfully", "")
            firebaseAnalytics.onCrashlyticsLog("UnityEngine", "UnityThread", "UnityMain thread starts successfully")
            UnityHoldMsgHelper.changeChannelState(2)
            UnityLog.logum("UnityMain thread starts successfully.")
            removeCallbacks(safeRestartRunnable)
            unityMainThreadStarted = 1
        }
    }

    /**
     * Reads Unity's private mGlView on every access and logs each time; the result is null when
     * the field holds no view.
     */
    private val surfaceView
        get() = run {
            UnityLog.log("BaseUnityPlayer getSurfaceView")
            onHookUnityPlayerField("mGlView") as SurfaceView?
        }

    fun getUnityMainTextureView(): TextureView? = textureView

    /**
     * Sets message logging on the Looper of Unity's main thread from a runnable queued there. Only
     * lines containing ">>>>>" (dispatch start) are logged, with the current m_Events queue size
     * appended. A line equal to the previous one is skipped, so two dispatches with the same text
     * and a size of 3 are logged once.
     */
    override fun disableLogger() {
        super.disableLogger()
        UnityLog.log("BaseUnityPlayer disableLogger")
        postRunnableByUnityMain {
            Looper.myLooper()?.setMessageLogging { s ->
                if (s.contains(">>>>>")) {
                    val ms = onHookUnityPlayerField("m_Events") as ConcurrentLinkedQueue<*>
                    val log = "print: $s, ${ms.size}"
                    if (debugPrintLog == log)
                        return@setMessageLogging
                    UnityLog.logum(log)
                    debugPrintLog = log
                }
            }
        }
    }

    // Queues the runnable on Unity's main thread through the private queueGLThreadEvent.
    @SuppressLint("DiscouragedPrivateApi")
    private fun postRunnableByUnityMain(runnable: Runnable) {
        // The Method is looked up once and then reused; a failed lookup throws and leaves the
        // field null, so the next call tries again.
        if (queueGLThreadEventsMethod == null) {
            queueGLThreadEventsMethod = UnityPlayer::class.java
                .getDeclaredMethod("queueGLThreadEvent", Runnable::class.java)
                .apply { isAccessible = true }
        }
        queueGLThreadEventsMethod?.invoke(this, runnable)
    }

    // Reads a private UnityPlayer field, caching the reflected Field by name.
    @SuppressLint("DiscouragedPrivateApi")
    private fun onHookUnityPlayerField(fieldName: String): Any? {
        // getOrPut stores the Field only after getDeclaredField succeeds, so a missing name throws
        // on every call and is never cached. The value is read from this instance at call time.
        return hookUnityFieldCache.getOrPut(fieldName) {
            UnityPlayer::class.java
                .getDeclaredField(fieldName)
                .apply { isAccessible = true }
        }.get(this)
    }

    /**
     * Removes whichever render view is attached, then adds the requested one at full size, so
     * afterwards at most one of the two is a child. indexOfChild returns -1 for a null or absent
     * view, which skips the removal. The UnityTextureView is built on the first request and reused
     * on later switches.
     */
    override fun changeRenderView(useTextureView: Boolean) {
        tryCatch {
            val textureViewIndex = indexOfChild(textureView)
            if (textureViewIndex != -1) {
                removeViewAt(textureViewIndex)
            }
            val surfaceViewIndex = indexOfChild(surfaceView)
            if (surfaceViewIndex != -1) {
                removeViewAt(surfaceViewIndex)
            }
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            if (useTextureView) {
                if (textureView == null) {
                    textureView = UnityTextureView(context).apply {
                        setFirstFrameListener(object : IUnityFirstFrameListener {
                            override fun onFirstFrame() {
                            }
                        })
                    }
                }
                addView(textureView, layoutParams)
                this.useTextureView = true
            } else {
                addView(surfaceView, layoutParams)
                this.useTextureView = false
            }
            UnityLog.log("BaseUnityPlayer changeRenderView. $useTextureView")
        }
    }

    /**
     * When a UnityTextureView exists, only its opacity changes. Otherwise the surface format
     * follows the window's translucency rather than the argument, while z-order and alpha follow
     * the argument: opaque=true puts the SurfaceView on top with alpha 1, and false leaves it
     * below with alpha 0.
     */
    override fun setOpaque(opaque: Boolean) {
        if (textureView != null) {
            textureView?.isOpaque = opaque
        } else {
            tryCatch {
                val surfaceView = surfaceView
                if (surfaceView != null) {
                    if (isWindowTranslucent()) {
                        surfaceView.holder.setFormat(PixelFormat.TRANSLUCENT)
                    } else {
                        surfaceView.holder.setFormat(PixelFormat.OPAQUE)
                    }
                    surfaceView.setZOrderOnTop(opaque)
                    surfaceView.setZOrderMediaOverlay(opaque)
                }
                super.setAlpha(if (opaque) 1F else 0F)
                UnityLog.log("BaseUnityPlayer setOpaque. $opaque")
            }
        }
    }

    override fun sendSurfaceChangedEvent() {
        if (sendSurfaceChangedEventMethod == null) {
            UnityPlayer::class.java.getDeclaredMethod("sendSurfaceChangedEvent").apply {
                sendSurfaceChangedEventMethod = this
                isAccessible = true
            }
        }
        sendSurfaceChangedEventMethod?.invoke(this)
        UnityLog.log("BaseUnityPlayer sendSurfaceChangedEvent")
    }

    /**
     * Runs from init. On each surface change, every child other than Unity's SurfaceView is
     * removed, including an attached UnityTextureView. Children are collected first and removed
     * afterwards, because removing inside the index loop would shift later children and skip some.
     * For example, children [surface, A, B] give a list of two and leave one child.
     */
    fun addSurfaceViewCallback() {
        tryCatch {
            val surfaceView = surfaceView
            val surfaceHolder = surfaceView?.holder
            if (surfaceView != null && surfaceHolder != null) {
                UnityLog.log("BaseUnityPlayer addSurfaceViewCallback.")
                surfaceHolder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceCreated(holder: SurfaceHolder) {
                        UnityLog.log("BaseUnityPlayer surfaceCreated. \u2192 ${holder.surface}")
                    }

                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                        UnityLog.log("BaseUnityPlayer surfaceChanged.")
                        val removeViews = arrayListOf<View>()
                        for (index in 0 until childCount) {
                            val view = getChildAt(index)
                            if (view != surfaceView) {
                                removeViews.add(view)
                            }
                        }
                        removeViews.forEach(::removeView)
                        UnityLog.log("BaseUnityPlayer surfaceChanged \u2192 removeViewCount: ${removeViews.size}")
                    }

                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                        UnityLog.log("BaseUnityPlayer surfaceDestroyed.")
                    }
                })
            }
        }
    }

    override fun setTouchEnabled(touchEnabled: Boolean) {
        this.isTouchEnabled = touchEnabled
        UnityLog.log("BaseUnityPlayer setTouchEnabled. $touchEnabled")
    }

    override fun getUnityThread(): Thread? {
        return onHookUnityPlayerField("m_MainThread") as Thread?
    }

    override fun injectEvent(keyEvent: KeyEvent): Boolean {
        return super.injectEvent(keyEvent)
    }

    /**
     * When touch is disabled, the event is reported as unhandled and never reaches Unity;
     * otherwise NativeUnityFramework is refreshed before Unity handles it.
     */
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        return if (isTouchEnabled) {
            NativeUnityFramework.refreshUnityPlayerTouch()
            super.onTouchEvent(motionEvent)
        } else {
            false
        }
    }

    override fun addPhoneCallListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Not registered on Android 12 and above.
            return
        }
        super.addPhoneCallListener()
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun isWindowTranslucent(): Boolean {
        if (IsWindowTranslucentMethod == null) {
            IsWindowTranslucentMethod = UnityPlayer::class.java
                .getDeclaredMethod("IsWindowTranslucent")
                .apply { isAccessible = true }
        }
        // The cast to Boolean throws if the reflected call returns null.
        return IsWindowTranslucentMethod?.invoke(this) as Boolean
    }

    private fun hidePreservedContent() {
        try {
            if (hidePreservedContentMethod == null) {
                hidePreservedContentMethod = UnityPlayer::class.java
                    .getDeclaredMethod("hidePreservedContent")
                    .apply { isAccessible = true }
            }
            hidePreservedContentMethod?.invoke(this)
        } catch (_: Exception) {
        }
    }

    override fun updateGLDisplay(index: Int, surface: Surface?) {
        if (updateGLDisplayMethod == null) {
            updateGLDisplayMethod = UnityPlayer::class.java
                .getDeclaredMethod("updateGLDisplay", Int::class.javaPrimitiveType, Surface::class.java)
                .apply { isAccessible = true }
        }
        // javaPrimitiveType matches Unity's int parameter during the signature lookup.
        updateGLDisplayMethod?.invoke(this, index, surface)
    }

    /**
     * Does nothing when there is no top activity. Otherwise it points currentActivity and the
     * private mContext of NativeUnityFramework.unityPlayer at that activity.
     */
    fun refreshUnityContext() {
        tryCatch {
            currentActivity = AppStateObservable.topActivity ?: return@tryCatch
            val field = UnityPlayer::class.java.getDeclaredField("mContext")
            field.isAccessible = true
            field.set(NativeUnityFramework.unityPlayer, currentActivity)
        }
    }

    /**
     * Returns a frame only when output goes through the TextureView and UnityHoldMsgHelper reports
     * the channel ready; otherwise it returns null.
     */
    override fun screenshots() = if (useTextureView && UnityHoldMsgHelper.isChannelReady()) {
        tryGet { textureView?.bitmap }
    } else null

    /**
     * isUnityResume, which checkUnityResume returns, changes only after super returns, so an
     * exception from Unity leaves it unchanged.
     */
    override fun pause() {
        UnityLog.log("BaseUnityPlayer pause.")
        super.pause()
        isUnityResume = false
    }

    override fun resume() {
        UnityLog.log("BaseUnityPlayer resume.")
        super.resume()
        isUnityResume = true
    }

    override fun checkUnityResume() = isUnityResume

    override fun showSoftInput(
        text: String?, keyboardType: Int, autocorrection: Boolean, multiline: Boolean,
        secure: Boolean, alert: Boolean, placeholder: String?, characterLimit: Int, done: Boolean, suspendable: Boolean
    ) {
        // Refreshed first so that the context fields point at the top activity before the keyboard
        // is requested.
        refreshUnityContext()
        super.showSoftInput(
            text, keyboardType, autocorrection, multiline,
            secure, alert, placeholder, characterLimit, done, suspendable
        )
    }
}
