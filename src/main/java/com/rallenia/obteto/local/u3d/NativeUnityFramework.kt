/*
 * Process-wide holder for a single Unity player proxy that builds it once, attaches its view to an
 * activity's decor view, and drives pause, resume, quit and unload. initialize creates the player
 * through UnityPlayerFactory and registers for app foreground and background events, which then
 * call resume and pause. active makes sure the player exists and moves its view into the given
 * activity. Because unityPlayer is lateinit, most queries first check isInitialized, while
 * lowMemory, opaque, quit, unload, setSystemUiVisibility and windowFocusChanged call the player
 * directly and so need initialize to have run first.
 */
package com.rallenia.obteto.local.u3d

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.rallenia.obteto.R
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.service.lifecycleService
import com.rallenia.obteto.local.u3d.player.IPlayerProxy
import com.rallenia.obteto.local.u3d.player.UnityPlayerFactory
import com.rallenia.obteto.utils.YTrace
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer
import utils.track.apmTrace
import utils.track.firebaseAnalytics
import zap.record.UBridgetRecordHelper

object NativeUnityFramework : IUnityPlayerLifecycleEvents, AppLifecycleService.AppLifecycleListener {
    /**
     * Handler bound to the main looper, usable from any thread to post work onto the UI thread.
     */
    val mainThread = Handler(Looper.getMainLooper())
    @SuppressLint("StaticFieldLeak")
    lateinit var unityPlayer: IPlayerProxy
    private var isInitialize = false
    var isInitShowUnityLoading = false
    var lastUnityScreenshot: Bitmap? = null
    @Volatile
    var mUnityLastTouchTime = 0L

    val unityPlayerView: View
        get() = unityPlayer.asView()

    /**
     * Returns early once the player exists. isActive switches the player's render view on, and
     * isChangeRenderView with an Activity context also attaches the view through active.
     */
    fun initialize(context: Context, isActive: Boolean, isChangeRenderView: Boolean) {
        if (isInitialized()) {
            return
        }
        isInitialize = true
        apmTrace.traceAppLaunch(3)
        YTrace.point("unity_engine_init")
        UnityLog.log("NativeUnityFramework initialize.")
        firebaseAnalytics.onCrashlyticsLog("UnityEngine", "initialize")
        UBridgetRecordHelper.getRecord().onTrackLog("UnityEngine", "Engine initialize", "")
        unityPlayer = UnityPlayerFactory.build(context, this)
        // Touch input starts disabled and the surface opaque; changeUnityView disables touch again
        // each time the view is moved.
        unityPlayer.setTouchEnabled(false)
        unityPlayer.setOpaque(true)
        unityPlayer.asView().requestFocus()
        if (isActive) {
            unityPlayer.changeRenderView(isActive)
        }
        if (isChangeRenderView && context is Activity) {
            active(context, isChangeRenderView)
        }
        // Removing before adding keeps this object from being registered with the lifecycle
        // service twice.
        lifecycleService.removeAppLifecycleChangeListener(this)
        lifecycleService.addOnAppLifecycleChangeListener(this)
        UnityLog.log("NativeUnityFramework initialize done.")
        firebaseAnalytics.onCrashlyticsLog("UnityEngine", "initialize done")
        UBridgetRecordHelper.getRecord().onTrackLog("UnityEngine", "Engine initialize done.", "")
    }

    /**
     * Attaches the player view to this activity only if it is not already a child of its decor
     * view, then resumes a paused player and makes the activity UnityPlayer's current one.
     * isOnePixel picks a 1x1 pixel view instead of a full-size one.
     */
    fun active(activity: Activity, isOnePixel: Boolean) {
        UnityLog.log("NativeUnityFramework active.")
        // Passing false for isChangeRenderView stops initialize from calling active again, so the
        // two cannot recurse.
        initialize(activity, true, false)
        if (!isContainedUnityPlayer(activity)) {
            changeUnityView(activity, isOnePixel)
            if (isPause()) {
                resume()
            }
            unityPlayer.asView().requestFocus()
            UnityPlayer.currentActivity = activity
        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun changeUnityView(activity: Activity, isOnePixel: Boolean) {
        if (unityPlayer.asView().parent != null) {
            (unityPlayer.asView().parent as ViewGroup).removeView(unityPlayer.asView())
        }
        val layoutParams: ViewGroup.LayoutParams = if (isOnePixel) {
            ViewGroup.MarginLayoutParams(1, 1)
        } else {
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        unityPlayer.setTouchEnabled(false)
        (activity.window.decorView as ViewGroup).addView(unityPlayerView, 0, layoutParams)
        unityPlayerView.visibility = View.VISIBLE
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // View.VISIBLE is 0, the same value as SYSTEM_UI_FLAG_VISIBLE, so this clears any system
        // UI flags on the player view.
        setSystemUiVisibility(View.VISIBLE)
    }

    /**
     * True only when the player exists and its view currently sits inside a UnityContainerV2.
     */
    fun isBindContainer(): Boolean {
        if (isInitialized()) {
            return unityPlayer.asView().parent is UnityContainerV2
        }
        return false
    }

    fun isInitialized(): Boolean {
        return this::unityPlayer.isInitialized
    }

    fun isResume(): Boolean {
        return if (isInitialized()) {
            unityPlayer.checkUnityResume()
        } else false
    }

    fun isUnityScenePage(activity: Activity): Boolean {
        return (activity.findViewById<View>(R.id.view_unity_container) != null)
    }

    fun isContainedUnityPlayer(activity: Activity): Boolean {
        val decorView = activity.window.decorView as ViewGroup
        return decorView.indexOfChild(unityPlayerView) != -1
    }

    /**
     * Reports paused while the player has not been built, so pause() returns at once before
     * initialize.
     */
    fun isPause(): Boolean {
        return if (isInitialized()) {
            !unityPlayer.checkUnityResume()
        } else true
    }

    /**
     * Any exception from the player, including reading unityPlayer before initialize, becomes
     * false, meaning the event was not handled.
     */
    fun injectEvent(keyEvent: KeyEvent): Boolean {
        return try {
            unityPlayer.injectEvent(keyEvent)
        } catch (e: Exception) {
            false
        }
    }

    fun lowMemory() {
        UnityLog.log("NativeUnityFramework lowMemory.")
        firebaseAnalytics.onCrashlyticsLog("UnityEngine", "UnityPlayer.lowMemory")
        unityPlayer.lowMemory()
    }

    override fun onAppForeground() {
        resume()
    }

    override fun onAppBackground() {
        pause()
    }

    fun opaque(isOpaque: Boolean) {
        unityPlayer.setOpaque(isOpaque)
    }

    fun pause() {
        if (isPause()) {
            return
        }
        if (isInitialized()) {
            unityPlayer.pause()
            UnityLog.log("NativeUnityFramework pause.")
            firebaseAnalytics.onCrashlyticsLog("UnityEngine", "UnityPlayer.pause")
        }
    }

    fun quit() {
        isInitialize=false
        unityPlayer.quit()
    }

    fun refreshUnityPlayerTouch() {
        mUnityLastTouchTime = System.currentTimeMillis()
    }

    /**
     * Skips work when already resumed; before initialize isResume is false, but the isInitialized
     * check still keeps resume from touching the player.
     */
    fun resume() {
        if (isResume()) {
            return
        }
        if (isInitialized()) {
            unityPlayer.resume()
            firebaseAnalytics.onCrashlyticsLog("UnityEngine", "UnityPlayer.resume")
            UnityLog.log("NativeUnityFramework resume.")
        }
    }

    fun setSystemUiVisibility(uiVisibility: Int) {
        unityPlayer.asView().systemUiVisibility = uiVisibility
    }

    override fun onUnityPlayerQuitted() {}

    override fun onUnityPlayerUnloaded() {}

    fun unload() {
        unityPlayer.unload()
        isInitialize=false
    }

    fun windowFocusChanged(isFocus: Boolean) {
        unityPlayer.windowFocusChanged(isFocus)
    }
}
