/*
 * A process-wide singleton that creates one Unity player lazily, puts its view into an activity's
 * decor view, and pauses or resumes it as the app goes to background or foreground. initialize
 * builds the player only once and registers with the lifecycle service; activate initializes, then
 * attaches and resumes only when the view is not already in that activity. Pausing stays blocked
 * until the first onBackground clears skipPause, so earlier pauseUnity calls do nothing.
 */
package com.ralvifen.local.u3d

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.ralvifen.common.utils.SpUtil
import com.ralvifen.local.service.AppLifecycleService
import com.ralvifen.local.service.getLifecycleService
import com.ralvifen.utils.YTrace
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer

import unnamed.AppLogger
import unnamed.UnityPlayerFactory
import unnamed.UnityPlayerHolder

import utils.track.apmTraceKey

@SuppressLint("StaticFieldLeak")
object NativeUnityFramework : IUnityPlayerLifecycleEvents, AppLifecycleService.LifecycleListener {

    /**
     * Set only by initialize; getUnityView, attachToActivity and setSystemUiFlags throw if they
     * are called before it.
     */
    lateinit var unityPlayer: UnityPlayerHolder
    /**
     * Starts true and is cleared only by allowPausing; nothing sets it back.
     */
    private var skipPause: Boolean = true
    private val mainHandler = Handler(Looper.getMainLooper())
    private val isDelayPause: Boolean by lazy { SpUtil.with().getBoolean("unityplayer_delay_pause_key", false) }

    fun activate(activity: Activity, withBackground: Boolean) {
        AppLogger.log("NativeUnityFramework active.")
        // attach = false stops initialize from calling activate itself; if it did, that inner call
        // would return early from initialize because the player already exists.
        initialize(activity, preload = true, attach = false)
        if (!isAttached(activity)) {
            attachToActivity(activity, withBackground)
            if (isNotPlaying()) resumeUnity()
            unityPlayer.asView().requestFocus()
            UnityPlayer.currentActivity = activity
        }
    }

    /**
     * The view is first removed from any previous parent, because a View can have only one parent
     * and addView would otherwise throw IllegalStateException.
     */
    fun attachToActivity(activity: Activity, withBackground: Boolean) {
        (unityPlayer.asView().parent as ViewGroup?)?.removeView(unityPlayer.asView())
        (activity.window.decorView as ViewGroup).also { decorView ->
            val layoutParam: ViewGroup.LayoutParams
            if (withBackground) {
                layoutParam = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                layoutParam = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
            }
            if (withBackground) {
                val background = View(activity)
                background.background = ColorDrawable(Color.WHITE)
                decorView.addView(background, 0, layoutParam)
            }
            unityPlayer.setTouchEnabled(false)
            // Both inserts use index 0, so the Unity view ends up first, the white view second,
            // and the existing content after them; children are drawn in index order.
            decorView.addView(getUnityView(), 0, layoutParam)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // A value of 0 clears every system UI visibility flag on the Unity view.
            setSystemUiFlags(0)
        }
    }

    fun getUnityView(): View {
        return unityPlayer.asView()
    }

    fun initialize(context: Context, preload: Boolean, attach: Boolean) {
        // The early return means later calls with another context or other flags have no effect.
        if (isInitialized()) return
        apmTraceKey().markStage(3)
        YTrace.point("unity_engine_init")
        AppLogger.log("NativeUnityFramework initialize.")
        unityPlayer = UnityPlayerFactory.create(context, this)
        unityPlayer.setTouchEnabled(false)
        unityPlayer.setOpaque(true)
        if (preload) {
            unityPlayer.preload(preload)
        }
        if (attach) {
            when (context) {
                is Activity -> activate(context, attach)
            }
        }
        // Removing before adding drops any earlier registration of this object.
        getLifecycleService().removeListener(this)
        getLifecycleService().addListener(this)
    }

    fun isAttached(activity: Activity): Boolean {
        // indexOfChild returns -1 unless the Unity view is a direct child of this decor view.
        return (activity.window.decorView as ViewGroup).indexOfChild(getUnityView()) != -1
    }

    fun isInitialized(): Boolean {
        return this::unityPlayer.isInitialized
    }

    fun isNotPlaying(): Boolean {
        // An uninitialized player also counts as not playing, so activate still tries to resume
        // it.
        return !isInitialized() || !unityPlayer.isPlaying()
    }

    fun isPlaying(): Boolean {
        return if (isInitialized()) unityPlayer.isPlaying() else false
    }

    fun pauseUnity() {
        // The skipPause check comes first, so until the app has gone to background once, nothing
        // is paused.
        if (skipPause) return
        if (isNotPlaying()) return
        if (isInitialized()) {
            unityPlayer.pause()
            AppLogger.log("NativeUnityFragment pause.")
        }
    }

    fun resumeUnity() {
        // This is a no-op when the player is playing or has not been created.
        if (isPlaying()) return
        if (isInitialized()) {
            unityPlayer.resume()
            AppLogger.log("NativeUnityFragment resume.")
        }
    }

    fun allowPausing() {
        skipPause = false
    }

    fun setSystemUiFlags(value: Int) {
        unityPlayer.asView().systemUiVisibility = value
    }

    override fun onForeground() {
        resumeUnity()
    }

    override fun onBackground() {
        // Pausing is allowed before the pause call, so the first background event already pauses
        // the player.
        allowPausing()
        pauseUnity()
    }

    override fun onUnityPlayerQuitted() {

    }

    override fun onUnityPlayerUnloaded() {

    }
}
