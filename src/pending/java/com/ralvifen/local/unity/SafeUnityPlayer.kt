/*
 * Extends the Unity player view with three jobs: a loading overlay with an animated progress bar,
 * a delay before pause and resume reach the engine, and, on Android versions above R, TextureView
 * rendering in place of the player's SurfaceView. On those versions addView takes the first
 * SurfaceHolder callback from the SurfaceView, clears that SurfaceView's callback list, and feeds
 * TextureView lifecycle events to the captured callback through ProxySurfaceHolder. showLoading
 * attaches the overlay and arms a timeout. setLoadingProgressValue and hideLoading both drive
 * handleProgressAnimation, which shares loadingProgress with them. pause and resume only record
 * the requested state and post invokeSuperResume, so quick toggles reach UnityPlayer as at most
 * one call.
 */
package com.ralvifen.local.unity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.unity.UnityPlayViewManager
import com.unity3d.player.UnityPlayer
import java.lang.ref.WeakReference
import unnamed.AnalyticsTracker
import unnamed.UnityPlayerView
import utils.MainThreadHandler

/**
 * Implements UnityPlayerView on top of UnityPlayer, and the annotation keeps the class from being
 * removed or renamed by code shrinking.
 */
@Keep
class SafeUnityPlayer(context: Context) : UnityPlayer(context), UnityPlayerView {

    // Loading View - lazy 初始化
    private val loadingView: UnityLoadingView by lazy { UnityLoadingView(context, null) }

    /**
     * Only one progress animation runs at a time, because handleProgressAnimation cancels this one
     * before replacing it.
     */
    private var loadingProgressAnimator: ValueAnimator? = null

    private val hideHandle: WeakHandler by lazy { WeakHandler(this) }

    /**
     * Posts to the main looper and holds the player weakly, so a pending timeout message does not
     * keep the player alive; once the player is collected, the message does nothing.
     */
    class WeakHandler(player: SafeUnityPlayer) : Handler(Looper.getMainLooper()) {
        private val playerRef = WeakReference(player)

        override fun handleMessage(msg: Message) {
            if (msg.what == EVENT_HIDE_LOADING) {
                com.ralvifen.common.utils.LogUtils.e(TAG, "SafeUnityPlayer: dismiss loading overtime")
                val player = playerRef.get()
                // The condition always returns true, so the timeout forces the overlay to hide.
                player?.hideLoading { true }
            }
        }
    }

    companion object {
        /**
         * showLoading schedules a forced hide this many milliseconds after attaching the overlay.
         */
        const val LOADING_OVERTIME = 20 * 1000L // ms
        /**
         * Delay in milliseconds before a pause or resume request is applied to UnityPlayer.
         */
        const val STATE_INVOKE_INTERVAL = 500L
        const val TAG = "SafeUnityPlayer"
        /**
         * The only message id the handler acts on; it is removed when the loading view reports its
         * removal.
         */
        const val EVENT_HIDE_LOADING = 1000

        @JvmStatic
        fun canHideLoadingWhenSceneLoadComplete(scene: String): Boolean {
            // False only for these three scene names and true for any other, so "GelSpace" gives
            // false and any other name gives true.
            return scene != "GelSpace" && scene != "userMoment" && scene != "userMomentDetail"
        }
    }

    init {
        AnalyticsTracker.instance.record("unity environment initialization begins")
        disableLogger()
        // Cancels a pending timeout once the overlay is removed, so a later timeout cannot hide an
        // overlay that is already gone.
        loadingView.setOnRemovedCallback { hideHandle.removeMessages(EVENT_HIDE_LOADING) }
    }

    // Loading View 进度条相关
    private var loadingProgress = 0
    /**
     * The highest target accepted by setLoadingProgressValue; targets not above it are ignored,
     * and showLoading resets it to 0.
     */
    private var lastLoadingProgress = 0
    /**
     * Each percent takes 14 ms, so a full 0 to 100 run lasts 1400 ms.
     */
    private val perProgressDuration = 14L // ms
    /**
     * Any reported value above 70 is replaced by 99, leaving the step to 100 to hideLoading.
     */
    private val finalFakeProgress = 99

    /**
     * Reads UnityPlayer's private m_MainThread, takes the first Handler-typed field declared on
     * that thread's class, and adds an idle handler to its looper queue. When the Unity thread
     * first goes idle, refreshUnityView is posted 800 ms later. If the field is missing or
     * reflection fails, the method returns without doing anything.
     */
    fun addUnityMainHandlerIdle() {
        try {
            val mMainThreadField = UnityPlayer::class.java.getDeclaredField("m_MainThread")
            mMainThreadField.isAccessible = true
            val mMainThread = mMainThreadField.get(this) as Thread

            val mainThreadClass = mMainThread.javaClass
            val declaredField = mainThreadClass.declaredFields.firstOrNull { it.type == Handler::class.java } ?: return
            declaredField.isAccessible = true

            val handler = declaredField.get(mMainThread) as? Handler ?: return
            handler.looper?.queue?.addIdleHandler {
                MainThreadHandler.Companion.getInstance().postDelayed({
                    UnityPlayViewManager.getInstance().refreshUnityView()
                }, 800)
                LogUtils.i("UnityZyang", "Unity Thread Idle.")
                // Returning false removes the idle handler, so it runs only once.
                false
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Set only in the branch for SDK R and below, where the SurfaceView keeps its own callbacks.
     */
    var proxyCallback: SurfaceHolder.Callback? = null
        private set

    /**
     * Acts only on SurfaceView children and records the latest one in surfaceView.
     */
    override fun addView(child: View?) {
        super.addView(child)
        if (child is SurfaceView) {
            surfaceView = child
            LogUtils.i("UnityZyang", "UnityPlayer addView : ${child}")
            // Runs for SDK levels above R. It shrinks the SurfaceView to zero size so it takes no
            // space while the TextureView renders.
            if (Build.VERSION_CODES.R < Build.VERSION.SDK_INT) {
                surfaceView?.apply {
                    val params = layoutParams
                    params.width = 0
                    params.height = 0
                    layoutParams = params
                }

                try {
                    // 拿到原SurfaceView中已经添加的SurfaceHolder$Callback,添加到我们稍后传给Unity的invisibleSurfaceHolder对象中
                    val field = SurfaceView::class.java.getDeclaredField("mCallbacks")
                    field.isAccessible = true
                    // The first entry in the private mCallbacks list is captured, and the list is
                    // then cleared under its own lock, so the SurfaceView's lifecycle no longer
                    // reaches that callback.
                    mProxyCallback = (field.get(surfaceView) as ArrayList<SurfaceHolder.Callback>)[0]
                    (field.get(surfaceView) as ArrayList<SurfaceHolder.Callback>).apply {
                        synchronized(this) {
                            clear()
                        }
                    }

                    // 取消原来的invisibleSurfaceHolder的生成方式
                    val field1 =
                        UnityPlayer::class.java.getDeclaredField("m_PersistentUnitySurface")
                    field1.isAccessible = true
                    field1.set(this@SafeUnityPlayer, null)
                } catch (e: Exception) {
                    // Reflection failures are only printed, and the TextureView is still added.
                    e.printStackTrace()
                }

                // 创建我们的TextureView并将UnityPlayer原本的SurfaceView隐藏掉
                val textureView = TextureView(context)
                // A non-opaque TextureView lets views beneath it show through transparent pixels.
                textureView.isOpaque = false
                textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        // Forwards each size change to the captured callback, together with the
                        // proxy holder.
                        mProxyCallback!!.surfaceChanged(
                            mProxySurfaceHolder, 2, width, height
                        )
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }

                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        // Unity is told the surface is gone before the Surface wrapper is
                        // released.
                        mProxyCallback!!.surfaceDestroyed(mProxySurfaceHolder)
                        mSurface?.release()
                        // Returning true lets the view release the SurfaceTexture once it lets it
                        // go.
                        return true
                    }

                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        // The new Surface is stored before surfaceCreated, so
                        // ProxySurfaceHolder.getSurface returns it when the callback asks for it.
                        mSurface = Surface(surface)
                        mProxyCallback!!.surfaceCreated(mProxySurfaceHolder)
                    }
                }
                // Goes straight to the superclass, bypassing this override's SurfaceView handling.
                super.addView(textureView)
            } else {
                try {
                    val field = SurfaceView::class.java.getDeclaredField("mCallbacks")
                    field.isAccessible = true
                    // Keeps the first callback without removing it; any reflection error is
                    // ignored.
                    proxyCallback = (field.get(surfaceView) as List<SurfaceHolder.Callback>)[0]
                } catch (e: Exception) {
                }
                // This extra listener sets canDraw for clearScreen and triggers forceRefresh when
                // the surface changes size.
                surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                        LogUtils.i("UnityZyang", "UnityPlayer surfaceChanged")
                        UnityPlayViewManager.getInstance().forceRefresh()
                    }

                    override fun surfaceCreated(holder: SurfaceHolder) {
                        canDraw = true
                        LogUtils.i("UnityZyang", "UnityPlayer surfaceCreated")
                    }

                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                        LogUtils.i("UnityZyang", "UnityPlayer surfaceDestroyed")
                        canDraw = false
                    }
                })
            }
        }
    }

    // 随便扩展一个Surface,将我们的TextureView的Surface传给Unity并且修改mSurface，以保证surfaceCreated触发时传递的是当前的Surface
    var mProxySurfaceHolder: ProxySurfaceHolder = ProxySurfaceHolder()
    /**
     * Replaced on each onSurfaceTextureAvailable and released on destroy; it is null until the
     * first texture is available.
     */
    var mSurface: Surface? = null
    var mProxyCallback: SurfaceHolder.Callback? = null

    /**
     * Only getSurface has behavior: it returns the current mSurface and throws while that is null.
     * The other members do nothing or return null or false.
     */
    inner class ProxySurfaceHolder : SurfaceHolder {
        override fun addCallback(callback: SurfaceHolder.Callback) {
        }

        override fun getSurface(): Surface {
            return mSurface!!
        }

        override fun getSurfaceFrame(): Rect? {
            return null
        }

        override fun isCreating(): Boolean {
            return false
        }

        override fun lockCanvas(): Canvas? {
            return null
        }

        override fun lockCanvas(dirty: Rect?): Canvas? {
            return null
        }

        override fun removeCallback(callback: SurfaceHolder.Callback) {
        }

        override fun setFixedSize(width: Int, height: Int) {
        }

        override fun setFormat(format: Int) {
        }

        override fun setKeepScreenOn(screenOn: Boolean) {
        }

        override fun setSizeFromLayout() {
        }

        override fun setType(type: Int) {
        }

        override fun unlockCanvasAndPost(canvas: Canvas?) {
        }
    }

    /**
     * Calls UnityPlayer's private updateGLDisplay with the holder's surface, which is null when
     * the holder is null, and then sendSurfaceChangedEvent. Any reflection failure is printed.
     */
    fun changSurfaceHolder(holder: SurfaceHolder?) {
        try {
            val updateGLDisplay = UnityPlayer::class.java.getDeclaredMethod(
                "updateGLDisplay", Int::class.javaPrimitiveType, Surface::class.java
            )
            val sendSurfaceChangedEvent =
                UnityPlayer::class.java.getDeclaredMethod("sendSurfaceChangedEvent")
            updateGLDisplay.isAccessible = true
            sendSurfaceChangedEvent.isAccessible = true
            updateGLDisplay.invoke(this@SafeUnityPlayer, 0, holder?.surface)
            sendSurfaceChangedEvent.invoke(this@SafeUnityPlayer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideLoading(condition: () -> Boolean) {
        // Same as the two-argument form, with an empty completion.
        hideLoading(condition) {}
    }

    @Synchronized
    override fun hideLoading(condition: () -> Boolean, complete: () -> Unit) {
        // Hides the overlay once the bar reaches 100. For example, at progress 40 the distance is
        // 60, which gives 840 ms of animation, and the hide runs 850 ms later, just after the
        // animation ends.
        val distance = 100 - loadingProgress
        val animationTime = distance.times(perProgressDuration)
        post { handleProgressAnimation(100) }
        postDelayed({ loadingView.hideWhenReady(condition, complete) }, animationTime + 10)
    }

    private fun handleProgressAnimation(progress: Int) {
        // The running animation is cancelled even when the target turns out to be behind the bar,
        // so a lower target freezes the bar where it is.
        loadingProgressAnimator?.cancel()
        val startValue = loadingProgress
        // Duration is 14 ms per step. A target of 99 from 40 lasts 826 ms, and an equal target
        // gives a zero-length animation.
        val duration = ((progress - startValue).times(perProgressDuration))
        if (duration < 0) {
            return
        }
        loadingProgressAnimator = ValueAnimator.ofInt(startValue, progress).apply {
            setDuration(duration)
            addUpdateListener { animation ->
                val temp = animation.animatedValue as Int
                // Each frame writes back the current value, so a later call starts from where the
                // bar actually is.
                loadingProgress = temp
                loadingView.setDownloadProgress(loadingProgress)
            }
        }
        loadingProgressAnimator?.start()
    }

    override fun showLoading(parent: ViewGroup) {
        val context = parent.context
        // Inside an Activity the overlay goes to the content root rather than to the given parent.
        var currentParent = if (context is Activity) {
            context.findViewById<ViewGroup>(android.R.id.content)
        } else {
            parent
        }

        if (loadingView.parent == currentParent) return

        // Detaching from an old parent first avoids the exception addView throws for a child that
        // already has a parent.
        loadingView.parent?.let { (it as ViewGroup).removeView(loadingView) }

        currentParent.apply {
            post {
                apply {
                    // Removing again inside the post covers a second queued post adding the same
                    // view.
                    removeView(loadingView)
                    addView(loadingView, -1)
                    setLoadingProgressValue("0")
                    loadingProgress = 0
                    lastLoadingProgress = 0
                    // Arms the forced hide; the removal callback set in init cancels it.
                    hideHandle.sendEmptyMessageDelayed(EVENT_HIDE_LOADING, LOADING_OVERTIME)
                }
            }
        }
    }

    fun checkResume(): Boolean {
        // Reports the requested state, not the one already applied to UnityPlayer.
        return isResume
    }

    var surfaceView: SurfaceView? = null
        private set

    fun isLoadingViewShow(): Boolean {
        return loadingView.isAttached()
    }

    fun setLoadingProgressValue(progress: String) {
        if (loadingView.parent == null) {
            return
        }

        // Parses as a double and truncates, so "45.7" becomes 45; non-numeric text throws
        // NumberFormatException.
        val temp = progress.toDouble().toInt()
        if (lastLoadingProgress >= temp) {
            return
        }

        // For example, "85" sets a target of 99, while "60" sets 60.
        lastLoadingProgress = if (temp > 70) finalFakeProgress else temp
        post { handleProgressAnimation(lastLoadingProgress) }
    }

    override fun clearScreen() {
        // canDraw is set only by the callback added on SDK R and below, so on later versions this
        // returns at once.
        if (!canDraw) {
            return
        }
        val sfv = surfaceView ?: return
        val surfaceHolder = sfv.holder ?: return
        val canvas = surfaceHolder.lockCanvas()
        if (canvas != null) {
            // CLEAR mode wipes the pixels to transparent whatever the color argument.
            canvas.drawColor(-0x1, PorterDuff.Mode.CLEAR)
            surfaceHolder.unlockCanvasAndPost(canvas)
        }
    }

    override fun asView(): ViewGroup {
        return this
    }

    override fun kill() {
    }

    /**
     * isResume is the latest request, and isRealResume is what UnityPlayer has actually been
     * given.
     */
    var isResume = true
    var isRealResume = false
    private var canDraw = false
    /**
     * Does nothing when the request already matches the applied state; otherwise it applies the
     * request.
     */
    val invokeSuperResume = Runnable {
        if (isRealResume == isResume) {
        } else if (isResume) {
            superResume()
        } else {
            superPause()
        }
    }

    /**
     * Calls UnityPlayer directly, without the delay.
     */
    override fun superPause() {
        super.pause()
        isRealResume = false
        LogUtils.i("UnityZyang", "UnityPlayer super Pause")
    }

    override fun superResume() {
        super.resume()
        LogUtils.i("UnityZyang", "UnityPlayer super Resume")
        isRealResume = true
    }

    /**
     * Re-arms the 500 ms delay. For example, a pause followed by a resume 300 ms later ends with
     * the runnable finding the request unchanged from the last applied state, so UnityPlayer sees
     * neither call.
     */
    override fun pause() {
        removeCallbacks(invokeSuperResume)
        postDelayed(
            invokeSuperResume,
            STATE_INVOKE_INTERVAL
        )
        isResume = false
        LogUtils.i("SafeUnityPlayer", "pause")
        if (loadingView.parent != null) {
            LogUtils.i("SafeUnityPlayer", "onPause")
            loadingView.onDetachCleanup()
        }
    }

    override fun resume() {
        removeCallbacks(invokeSuperResume)
        postDelayed(
            invokeSuperResume,
            STATE_INVOKE_INTERVAL
        )
        isResume = true
        LogUtils.i("SafeUnityPlayer", "resume")
        if (loadingView.parent != null) {
            LogUtils.i("SafeUnityPlayer", "onResume")
            // While the overlay is attached, it rechecks its state on resume, just as pause cleans
            // it up.
            loadingView.recheckAfterSettings()
        }
    }

    override fun isLoading(): Boolean {
        // Reports whatever the loading view says about its own state.
        return loadingView.isLoading()
    }
}
