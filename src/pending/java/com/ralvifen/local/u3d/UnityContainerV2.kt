/*
 * Hosts the shared Unity player view inside a FrameLayout and drives it from an Android lifecycle
 * owner. On create it initializes NativeUnityFramework with the enclosing Activity. On resume it
 * resumes Unity, moves the player view into this container at index 0 when it lives elsewhere,
 * gives it window focus and drops screenshot placeholders. On pause it pauses Unity. Since one
 * player view is shared, the container that resumes pulls it out of its previous parent, while
 * captureScreenshot lays a tagged ImageView above the player until removeScreenshots runs.
 */
package com.ralvifen.local.u3d

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import com.rallenia.obteto.R
import com.unity3d.player.UnityPlayer
import unnamed.AppLogger
import unnamed.ColorPalette
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleOwnerLookup
import unnamed.SceneChangeListener
import unnamed.UnityPlayerHolder

class UnityContainerV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DefaultLifecycleObserver {

    var containerId: String = ""

    /**
     * 占位图设定
     */
    private val screenshotTag = "screenshot"

    /**
     * Unity3D 逻辑相关
     */
    var screenShotImage: ImageView? = null

    /**
     * Single listener kept alongside the list for the deprecated setter; dispatchSceneLifecycle
     * notifies it before the list.
     */
    var mSceneLifecycleListener: SceneChangeListener? = null

    var mSceneLifecycleListeners = ArrayList<SceneChangeListener>()

    /**
     * Filled lazily by getCurrentActiviy; a null result is not remembered, so the context chain is
     * walked again on the next call.
     */
    private var cachedActivity: Activity? = null

    /* Custom content */

    var hasTouchEnable: Boolean = true

    init {
        id = R.id.view_unity_container

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.UnityContainerV2,
            defStyleAttr,
            0
        )
        // Touch handling defaults to enabled when the layout gives no touch_enable attribute;
        // setTouchEnable can change it later.
        hasTouchEnable = ta.getBoolean(R.styleable.UnityContainerV2_touch_enable, true)
        // The TypedArray has to be recycled once its values are read.
        ta.recycle()
    }

    /* UnityPlayer life cycle */

    fun getUnityPlayer(): UnityPlayerHolder {
        return NativeUnityFramework.getUnityPlayer()
    }

    /**
     * Walks the ContextWrapper chain through baseContext and keeps the last Activity met, so a
     * wrapper around an Activity still resolves to it; a context that is not a wrapper yields
     * null.
     */
    private fun getCurrentActiviy(): Activity? {
        cachedActivity?.let {
            return it
        }
        var activity: Activity? = null
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                activity = ctx
            }
            ctx = ctx.baseContext
        }
        cachedActivity = activity
        return activity
    }

    fun addSceneLifecycleListener(listener: SceneChangeListener) {
        mSceneLifecycleListeners.add(listener)
    }

    fun removeSceneLifecycleListener(listener: SceneChangeListener) {
        mSceneLifecycleListeners.remove(listener)
    }

    @Deprecated("use addSceneLifecycleListener")
    fun setSceneLifecycleListener(listener: SceneChangeListener?) {
        mSceneLifecycleListener = listener
    }

    /* Scene lifecycle dispatch */

    fun dispatchSceneLifecycle() {
        // Both the deprecated single listener and every listener in the list receive empty scene
        // names.
        mSceneLifecycleListener?.onSceneChanged("", "")
        mSceneLifecycleListeners.forEach {
            it.onSceneChanged("", "")
        }
    }

    /* UnityPlayer handles */

    fun captureScreenshot() {
        // With a null bitmap no placeholder is added and the background stays as it is.
        val srcBitmap = getUnityPlayer().captureBitmap()
        srcBitmap?.let { bitmap ->
            removeScreenshots()
            val imageView = ImageView(context)
            imageView.tag = screenshotTag
            imageView.setImageBitmap(bitmap)
            // Added last, so it draws above the player view that attachUnityPlayer puts at index
            // 0.
            addView(imageView)
            // The palette result arrives in a callback; the background becomes the color returned
            // by getDominantColor with white passed as the fallback, and is left alone when the
            // result is null.
            ColorPalette.from(bitmap).generate {
                val color = it?.getDominantColor(Color.WHITE)
                color?.let {
                    setBackground(ColorDrawable(color))
                }
            }
            AppLogger.log("UnityContainerV2 onScreenShots.")
        }
    }

    fun attachUnityPlayer() {
        // Returning early keeps the same view from being added twice.
        if (isUnityPlayerAttached()) {
            return
        }
        val unityPlayer = NativeUnityFramework.getUnityPlayer()
        // Touch is re-enabled on every attach; in BaseUnityPlayer this also restores full alpha.
        unityPlayer.setTouchEnabled(true)
        // Index 0 keeps the player below any screenshot ImageViews, which removeScreenshots relies
        // on when it scans from index 1.
        addView(
            NativeUnityFramework.getUnityView(), 0,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // Each attach points UnityPlayer.currentActivity at this container's Activity when that
        // Activity qualifies.
        refreshCurrentActivity()
        AppLogger.log("UnityContainerV2 addChildUnityPlayer → ${this}")
    }

    fun detachUnityPlayer() {
        // Removes the shared player view from whichever parent holds it, this container or
        // another; a view with no parent is left alone.
        val view = getUnityPlayer().asView()
        val parent = view.parent as ViewGroup?
        parent?.removeView(view)
        AppLogger.log("UnityContainerV2 removeUnityPlayer → $parent")
    }

    fun isUnityPlayerAttached(): Boolean {
        return indexOfChild(NativeUnityFramework.getUnityPlayer().asView()) != -1
    }

    fun prebindUnityPlayer() {
        /* 如果容器没有Unity3D视图，则将其添加进去 */
        if (!isUnityPlayerAttached()) {
            // The detach has to come first, because ViewGroup.addView throws IllegalStateException
            // for a child that already has a parent.
            detachUnityPlayer()
            attachUnityPlayer()
            AppLogger.log("UnityContainerV2 onPrebindUnityPlayer → $this")
        }
    }

    fun refreshCurrentActivity() {
        getCurrentActiviy()?.let {
            val localClassName = it.localClassName
            // Only an Activity whose localClassName contains MainNewActivity becomes
            // UnityPlayer.currentActivity; any other is just logged.
            if (localClassName.contains("MainNewActivity")) {
                UnityPlayer.currentActivity = it
            }
            AppLogger.log("UnityContainerV2 onRefreshCurrentActivity → $it")
        }
    }

    fun removeScreenshots() {
        // With one child or none there is nothing above index 0 to remove.
        if (childCount > 1) {
            val removeViews = mutableListOf<View>()
            // Index 0 is skipped as the player's slot; matches are collected first because
            // removing inside the loop would shift the remaining indices.
            for (i in 1 until childCount) {
                val childView = getChildAt(i)
                if (childView is ImageView) {
                    if (childView.tag == screenshotTag) {
                        removeViews.add(childView)
                    }
                }
            }
            for (view in removeViews) {
                removeView(view)
            }
            AppLogger.log("UnityContainerV2 removeScreenshots.")
        }
    }

    /* Lifecycle overrides */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LifecycleOwnerLookup.findOwner(this)?.lifecycle?.a(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // When no Activity is found in the context chain, Unity is not initialized here.
        getCurrentActiviy()?.let {
            NativeUnityFramework.initialize(it, true, false)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Unity is resumed even when the early return below skips binding.
        NativeUnityFramework.resumeUnity()
        // Before the player is initialized, or while this container is out of a window, nothing
        // is bound, and placeholders stay visible.
        if (!isAttachedToWindow || !getUnityPlayer().isInitialized()) {
            return
        }
        prebindUnityPlayer() // 添加Unity3D View到ViewTree
        getUnityPlayer().windowFocusChanged(true)
        // 移除截图占位图
        removeScreenshots()
        AppLogger.log("UnityContainerV2 onResume → $this")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        NativeUnityFramework.pauseUnity()
        AppLogger.log("UnityContainerV2 onPause → $this")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the listeners on destroy stops them from being notified or held after the owner
        // ends.
        mSceneLifecycleListener = null
        mSceneLifecycleListeners.clear()
        AppLogger.log("UnityContainerV2 onDestory → $this")
    }

    /* Custom attributes  */

    // Touch enable.
    fun setTouchEnable(touchEnable: Boolean) {
        hasTouchEnable = touchEnable
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false when disabled leaves the touch unconsumed, so it goes back to the
        // parent.
        return if (hasTouchEnable) super.onTouchEvent(event) else false
    }

    fun setContainerResume(resume: Boolean) {

    }
}
