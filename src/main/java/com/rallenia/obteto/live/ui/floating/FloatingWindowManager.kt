/*
 * Keeps one draggable floating view attached to whichever activity is resumed, by listening to
 * application activity lifecycle callbacks and adding a full-screen FrameLayout to that activity's
 * decor view. A shown flag in SharedPreferences decides whether each resumed activity gets the
 * view, and lastX/lastY place it once its size is known. Touches go through FloatingTouchHelper,
 * which moves the view by changing layout margins while dragging, then snapToEdge animates it to
 * the nearer side. A global layout listener on the decor tracks the soft keyboard and sets
 * isShowingKeyBoard and allowBottom, which snapToEdge reads to keep the view above the keyboard.
 * An optional FloatingCallback can veto attach, detach and each drag step.
 */
package com.rallenia.obteto.live.ui.floating

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.md.im.MDLog
import com.rallenia.obteto.common.utils.tryCatch
import kotlin.math.abs
import kotlin.math.min

/**
 * 全局可拖拽悬浮窗口管理器
 * 支持在 SharedPreferences 中记录开关与坐标
 * 支持自定义 View，默认按钮
 * 支持通过 FloatingCallback 拦截挂载、脱离与拖拽
 * 支持虚拟键盘弹起时自动定位至键盘之上
 * 支持点击和拖动以不同方式触发行为
 *
 * 使用示例：
 * FloatingWindowManager
 *     .init(application as Application)
 *     .setRecordPosition(false)
 *     .setOnFloatingClickListener { // }
 *     .setDragInterceptor(object : FloatingWindowManager.FloatingCallback { // })
 *     .show()
 *
 */
class FloatingWindowManager private constructor(private val app: Application) :
    Application.ActivityLifecycleCallbacks {

    companion object {
        private const val TAG = "FloatingWindowManager"

        private const val PREFS_NAME = "floating_prefs"
        private const val KEY_IS_SHOWN = "floating_shown"
        private const val KEY_X = "floating_x"
        private const val KEY_Y = "floating_y"

        /**
         * Volatile so that the unsynchronized first check in init sees an instance fully published
         * by another thread.
         */
        @Volatile
        private var _instance: FloatingWindowManager? = null
        /**
         * Returns null until init has run; reading it never creates the manager.
         */
        val instance: FloatingWindowManager? get() = _instance

        /**
         * Double-checked locking: the second check inside the lock stops two threads that both
         * passed the first check from each constructing and registering a manager.
         */
        fun init(application: Application): FloatingWindowManager {
            if (_instance != null) return _instance!!
            synchronized(this) {
                if (_instance != null) return _instance!!
                return FloatingWindowManager(application).register().also { _instance = it }
            }
        }
    }

    /**
     * Every method has a default, so implementers override only the hooks they need.
     */
    interface FloatingCallback {
        /**
         * Called from snapToEdge before the slide starts, with true for the right edge and false
         * for the left.
         */
        fun snapToEdge(snapToEnd: Boolean) {}

        /**
         * 挂载回调
         * 在 FloatingWindowManager 挂载到 activity 之前触发，返回 false 时阻止挂载
         */
        fun ensureAttachedTo(activity: Activity?): Boolean = true

        /**
         * 脱离回调
         * 当 FloatingWindowManager 准备从当前 activity 脱离时触发，返回 false 时阻止脱离
         */
        fun detachFromCurrent(activity: Activity?): Boolean = true

        /**
         * Called on each ACTION_MOVE once the gesture has passed touch slop, with the view's x/y
         * and the raw movement since the last applied step; returning false skips the step without
         * moving the reference point, so the skipped distance is added to the next accepted step.
         */
        fun onDragStartIntercept(
            event: MotionEvent,
            viewX: Float,
            viewY: Float,
            dx: Int,
            dy: Int
        ): Boolean {
            return true
        }

        /**
         * Reached only for an ACTION_UP that never became a drag, so it acts as the tap
         * notification.
         */
        fun onDragUp(event: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Private-mode store holding the shown flag and the last coordinates, shared by every
     * activity.
     */
    private val prefs: SharedPreferences =
        app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private var customViewProvider: ((Context) -> View)? = null
    private var onFloatingClick: (() -> Unit)? = null
    private var dragInterceptor: FloatingCallback? = null
    /**
     * Stays false until setRecordPosition(true), so by default coordinates are kept only in
     * memory.
     */
    private var recordPosition: Boolean = false
    /**
     * Written by the keyboard listener; snapToEdge reads it to cap the target Y at allowBottom.
     */
    var isShowingKeyBoard = false

    /**
     * The activity whose decor hosts floatingRoot; detachFromCurrent clears it, so null means
     * nothing is attached.
     */
    private var currentActivity: Activity? = null
    private var floatingView: View? = null
    private var floatingRoot: FrameLayout? = null
    /**
     * The same object the touch helper mutates on every drag step; each attach replaces it with a
     * fresh one.
     */
    private var windowParams: FrameLayout.LayoutParams? = null
    /**
     * The listener acts only when this difference changes, so repeated layouts in the same
     * keyboard state are skipped.
     */
    private var lastKeyboardHeight = 0
    /**
     * Lowest Y the view's bottom may reach while the keyboard shows, set to the visible frame
     * height minus marginEdge.
     */
    var allowBottom = 0
    /**
     * Kept so it can be removed from the same decor's observer on detach or re-attach.
     */
    private var rootLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Filled once on first use; its width and height are the bounds every clamp and snap measures
     * against.
     */
    private val dm by lazy {
        DisplayMetrics().apply {
            (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
                this
            )
        }
    }
    /**
     * X and Y are both read from prefs; recordPosition is still false here because setters run
     * after construction.
     */
    private var lastX: Float = prefs.getFloat(KEY_X, -1f)
    /**
     * A negative value in either coordinate selects the default position at attach time.
     */
    private var lastY: Float = prefs.getFloat(KEY_Y, -1f)
    /**
     * 56 dp in pixels, so 168 px at density 3.
     */
    var floatSizePx = (56 * app.resources.displayMetrics.density).toInt()
    /**
     * 12 dp gap from the left and right edges, e.g. 36 px at density 3; snapToEdge and the
     * keyboard listener also use it as a vertical bound.
     */
    var marginEdge = (12 * app.resources.displayMetrics.density).toInt()
    /**
     * Gap kept from the bottom edge, and the top bound in setFloatingPosition.
     */
    var marginYEdge = (12 * app.resources.displayMetrics.density).toInt()

    // Public API ---------------------------------------------------------
    /**
     * 设置自定义悬浮视图提供者
     * @param provider A lambda that takes a Context and returns a View
     * @return FloatingWindowManager instance for method chaining
     */
    fun setCustomView(provider: (Context) -> View): FloatingWindowManager {
        customViewProvider = provider
        return this
    }

    /**
     * 设置悬浮窗口点击监听器
     * @param listener 点击事件的回调函数
     * @return FloatingWindowManager 实例用于链式调用
     */
    fun setOnFloatingClickListener(listener: () -> Unit): FloatingWindowManager {
        onFloatingClick = listener
        return this
    }

    /**
     * 设置拖拽拦截器
     * @param interceptor 实现 FloatingCallback 的拦截器
     * @return FloatingWindowManager instance for method chaining
     */
    fun setDragInterceptor(interceptor: FloatingCallback?): FloatingWindowManager {
        // The manager reads this field for attach, detach and snap callbacks, but each
        // FloatingTouchHelper copies it at attach time, so a new interceptor affects drags only
        // after the next attach.
        dragInterceptor = interceptor
        return this
    }

    /**
     * 设置是否记录悬浮窗口位置
     * @param enabled true 记录位置到 SharedPreferences，false 不记录
     * @return FloatingWindowManager 实例用于链式调用
     */
    fun setRecordPosition(enabled: Boolean): FloatingWindowManager {
        recordPosition = enabled
        return this
    }

    /**
     * Register the activity-lifecycle listener and mark the window as shown.
     * Views are attached right away only when addImeditely is true and an
     * activity is known; otherwise on the next resumed activity.
     */
    fun show(addImeditely: Boolean = false) {
        // Both sources are currentActivity, so activity is non-null only while the view is already
        // attached.
        val activity = currentActivity ?: topActivity()
        register()
        // A true flag is what makes onActivityResumed attach the view to activities that come to
        // the front later.
        setShown(true)
        if (null != activity && addImeditely) {
            // Undoes hide(), which only set the root to GONE.
            floatingRoot?.visibility = View.VISIBLE
            ensureAttachedTo(activity)
        }
    }

    /** Hide (but don't permanently disable). */
    fun hide() {
        // Views stay attached and the flag stays true; another activity resuming builds a new
        // visible root, while the same activity keeps this one hidden until show(true).
        floatingRoot?.visibility = View.GONE
    }

    /** Permanently remove and unregister. */
    fun remove() {
        // The handler logs any error raised while detaching.
        tryCatch({ MDLog.e(TAG, "Error removing floating view $it") }) {
            detachFromCurrent()
        }
        setShown(false)
        // Saves the coordinates before they are reset below, when recording is enabled.
        recordPositionIfNeeded()
        app.unregisterActivityLifecycleCallbacks(this)
        // Resetting to -1 makes the next attachment use the default position instead of the old
        // one.
        lastX = -1f
        lastY = -1f
    }

    // Activity lifecycle --------------------------------------------------
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    /**
     * This is the lifecycle hook that attaches, so the view follows whichever activity comes to
     * the front.
     */
    override fun onActivityResumed(activity: Activity) {
        if (isShown()) {
            ensureAttachedTo(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        // Only destroying the host activity detaches; destroying a background activity leaves the
        // view alone.
        if (activity == currentActivity) detachFromCurrent()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    // Prefs ---------------------------------------------------------------
    private fun register(): FloatingWindowManager {
        app.registerActivityLifecycleCallbacks(this)
        return this
    }

    /**
     * Reads prefs on every call, so the flag survives process restarts and defaults to false.
     */
    private fun isShown(): Boolean = prefs.getBoolean(KEY_IS_SHOWN, false)
    private fun setShown(v: Boolean) {
        // apply updates the in-memory prefs at once and writes to disk in the background, so
        // isShown sees the new value immediately.
        prefs.edit().putBoolean(KEY_IS_SHOWN, v).apply()
    }

    private fun recordPositionIfNeeded() {
        if (recordPosition) {
            // Called after each clamp or snap, so with recording on every completed drag causes
            // one write.
            prefs.edit().putFloat(KEY_X, lastX).putFloat(KEY_Y, lastY).apply()
        }
    }

    // Core UI -------------------------------------------------------------
    private fun topActivity(): Activity? = currentActivity
    private fun defaultFloatingView(context: Context): View =
        View(context).apply {
            setBackgroundResource(android.R.drawable.btn_default_small)
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun ensureAttachedTo(activity: Activity) {
        // Resuming the same activity again keeps the existing views instead of rebuilding them.
        if (floatingRoot != null && currentActivity == activity) return
        // The previous host is released first, so a successful detach leaves at most one root in
        // place.
        detachFromCurrent()

        dragInterceptor?.let { callback ->
            if (!callback.ensureAttachedTo(activity)) {
                // After a veto the view is not shown in this activity; the next resume asks the
                // callback again.
                MDLog.d(TAG, "Interceptor prevented attachment currentActivity=${currentActivity?.localClassName}")
                return
            }
        }

        // Set before the views exist so onActivityDestroyed and detachFromCurrent know which decor
        // holds them.
        currentActivity = activity

        val decor = activity.window.decorView as ViewGroup

        // Full-screen root
        floatingRoot = FrameLayout(activity).apply {
            // MATCH_PARENT makes the root cover the whole decor, so the floating view's x/y are
            // measured from the decor's top-left corner.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Floating view
        floatingView = (customViewProvider?.invoke(activity) ?: defaultFloatingView(activity)).also {
            windowParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            it.layoutParams = windowParams
        }
        floatingRoot?.addView(floatingView)
        decor.addView(floatingRoot)

        // Wait until laid out, then position.
        floatingView?.run {
            // Width and height are zero before layout and placement needs them, so positioning
            // runs now only if layout is already finished; otherwise it waits for the first layout
            // pass below.
            if (isLaidOut && !isLayoutRequested) {
                if (lastX < 0 || lastY < 0) {
                    // Default is the right edge, 75% down: screen 1080x2340, view 168 wide, margin
                    // 36 gives x 876 and y 1755.
                    val defaultX = dm.widthPixels - (floatingView?.width ?: 0) - marginEdge
                    val defaultY = (dm.heightPixels * .75f).toInt()
                    setFloatingPosition(defaultX.toFloat(), defaultY.toFloat(), true)
                } else {
                    setFloatingPosition(lastX, lastY, true)
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldL: Int,
                        oldT: Int,
                        oldR: Int,
                        oldB: Int
                    ) {
                        // Removed first so later layout changes, such as those from dragging, do
                        // not reposition the view again.
                        v.removeOnLayoutChangeListener(this)
                        if (lastX < 0 || lastY < 0) {
                            val defaultX = dm.widthPixels - (floatingView?.width ?: 0) - marginEdge
                            val defaultY = (dm.heightPixels * .75f).toInt()
                            setFloatingPosition(
                                defaultX.toFloat(),
                                defaultY.toFloat(),
                                true
                            )
                        } else {
                            setFloatingPosition(lastX, lastY, true)
                        }
                    }
                })
            }
        }


        // Dragging
        floatingView?.setOnTouchListener(FloatingTouchHelper().apply {
            // A fresh helper per attach copies the interceptor current at this moment.
            dragInterceptor = this@FloatingWindowManager.dragInterceptor
        })

        // Soft-keyboard awareness
        attachKeyboardListener(decor)
    }

    /**
     * Order matters: the veto check comes first, and the keyboard listener is removed through
     * currentActivity before that field is cleared.
     */
    private fun detachFromCurrent() {
        // Let the FloatingCallback veto the detachment
        dragInterceptor?.let { callback ->
            if (!callback.detachFromCurrent(topActivity())) {
                MDLog.d(TAG, "Interceptor prevented detachment activity=${currentActivity?.localClassName}")
                return
            }
        }

        // Perform default detachment logic
        rootLayoutListener?.let {
            // Must run before currentActivity is cleared below, since the decor is reached through
            // it.
            currentActivity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
            rootLayoutListener = null
        }

        // The safe casts make both removals do nothing when a view has no ViewGroup parent.
        floatingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        floatingRoot?.let { (it.parent as? ViewGroup)?.removeView(it) }

        floatingRoot = null
        floatingView = null
        currentActivity = null
    }

    // ---------- Drag Helper ----------
    inner class FloatingTouchHelper : View.OnTouchListener {
        private var downX = 0f
        private var downY = 0f
        private var downRawX = 0f
        private var downRawY = 0f
        private var dragging = false
        /**
         * Becomes true once movement from the reference point exceeds touch slop, then holds for
         * the rest of the gesture.
         */
        private var isDragging = false
        /**
         * System minimum distance in pixels before a touch counts as movement.
         */
        private val touchSlop: Int = ViewConfiguration.get(app).scaledTouchSlop
        var dragInterceptor: FloatingCallback? = null

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Until the first attach creates layout params, events are not consumed.
            val params = windowParams ?: return false
            // During a gesture downRawX/downRawY hold the last raw touch point
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    isDragging = false
                }

                MotionEvent.ACTION_MOVE -> {
                    // Measured from the last applied point: with slop 24, down at rawX 500 then a
                    // move to 530 gives dx 30, starts the drag, adds 30 to leftMargin and makes
                    // 530 the new reference.
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY

                    if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                        isDragging = true
                    }

                    if (isDragging) {
                        // The != false test lets a missing interceptor and a true result both move
                        // the view.
                        if (dragInterceptor?.onDragStartIntercept(event, floatingView?.x ?: 0f, floatingView?.y ?: 0f, dx.toInt(), dy.toInt()) != false) {
                            params.leftMargin += dx.toInt()
                            params.topMargin += dy.toInt()
                            // Re-applies the margins; any translation set earlier by setting x/y
                            // stays added on top.
                            floatingRoot?.updateViewLayout(floatingView, params)
                            downRawX = event.rawX
                            downRawY = event.rawY
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isDragging) {
                        // A drag ending in UP or CANCEL both snap to an edge.
                        snapToEdge()
                    } else {
                        // Not a drag: report the release
                        if (event.action == MotionEvent.ACTION_UP) {
                            // A cancelled tap reports nothing.
                            dragInterceptor?.onDragUp(event)
                        }
                    }
                }
            }
            // Consuming every event means the view's own onTouchEvent, and so its click handling,
            // does not run.
            return true
        }
    }

    /**
     * Picks the side from the view's centre: screen 1080, view at x 400 with width 168 has centre
     * 484, below 540, so it goes left to x 36.
     */
    private fun snapToEdge() {
        val fv = floatingView ?: return
        val midPoint = fv.x + fv.width / 2f
        val screenMid = dm.widthPixels / 2f
        val snapToRight = midPoint >= screenMid
        val targetX = when {
            snapToRight -> (dm.widthPixels - fv.width - marginEdge).toFloat()
            else -> marginEdge.toFloat()
        }

        // 回调吸附方向
        dragInterceptor?.snapToEdge(snapToRight)

        // 根据吸附方向镜像翻转视图
        floatingView?.scaleX = if (snapToRight) 1f else -1f

        // Y keeps the current value clamped into range: screen height 2340, view 168, marginYEdge
        // 36 gives a limit of 2136, so y 2200 becomes 2136.
        var targetY = (dm.heightPixels - fv.height - marginYEdge).toFloat()
        val currentY = fv.y
        val minY = marginEdge.toFloat()

        if (isShowingKeyBoard) {
            // With the keyboard up and allowBottom 1200, a 168 px view is capped at 1032.
            targetY = min(targetY, (allowBottom - (floatingView?.height ?: 0)).toFloat())
        }

        targetY = currentY.coerceIn(minY, targetY)

        val startX = fv.x
        val startY = fv.y
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 240
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val frac = anim.animatedFraction
                fv.x = startX + (targetX - startX) * frac
                fv.y = startY + (targetY - startY) * frac
            }
        }
        animator.start()
        // Targets are stored as the animation starts, so the recorded position is the final one
        // even if the animation is cut short.
        lastX = targetX
        lastY = targetY
        recordPositionIfNeeded()
    }

    /**
     * Clamps into the screen margins; attach passes immediate true, while the keyboard listener
     * passes false to animate.
     */
    private fun setFloatingPosition(x: Float, y: Float, immediate: Boolean) {
        floatingView?.let { fv ->
            val maxX = dm.widthPixels - fv.width - marginEdge
            val maxY = dm.heightPixels - fv.height - marginYEdge
            val clampedX = x.coerceIn(marginEdge.toFloat(), maxX.toFloat())
            val clampedY = y.coerceIn(marginYEdge.toFloat(), maxY.toFloat())

            if (immediate) {
                fv.x = clampedX
                fv.y = clampedY
            } else {
                val startX = fv.x
                val startY = fv.y
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 220
                    interpolator = DecelerateInterpolator()
                    addUpdateListener { anim ->
                        val frac = anim.animatedFraction
                        fv.x = startX + (clampedX - startX) * frac
                        fv.y = startY + (clampedY - startY) * frac
                    }
                }
                animator.start()
            }

            // The clamped values are stored, so a saved position always lies inside the margins of
            // the screen it was clamped on.
            lastX = clampedX
            lastY = clampedY
            recordPositionIfNeeded()
        }
    }

    private fun attachKeyboardListener(decor: ViewGroup) {
        // Drops any listener still registered, so a decor never holds two from this manager.
        rootLayoutListener?.let { decor.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        rootLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            decor.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            val totalHeight = decor.rootView.height
            // The difference also counts system bars outside the visible frame, so 15% of the root
            // height separates a keyboard from bars alone: root 2340 gives a threshold of 351, and
            // a visible 1400 gives 940, read as a keyboard.
            val keyboardHeight = totalHeight - visibleHeight

            if (keyboardHeight != lastKeyboardHeight) {
                lastKeyboardHeight = keyboardHeight
                if (keyboardHeight > totalHeight * 0.15) {
                    // Keyboard is showing
                    isShowingKeyBoard = true
                    floatingView?.let { view ->
                        allowBottom = visibleHeight - marginEdge
                        if (view.y + view.height > allowBottom) {
                            // Stops the view from rising above the top margin on a very tall
                            // keyboard.
                            val newY = (allowBottom - view.height).coerceAtLeast(marginEdge)
                            // Goes through the normal clamp, animation and recording path.
                            setFloatingPosition(view.x, newY.toFloat(), false)
                        }
                    }
                } else {
                    // Keyboard is hidden
                    isShowingKeyBoard = false
                }
            }

            MDLog.d(TAG, "Keyboard layout changed: visibleHeight=$isShowingKeyBoard, totalHeight=$totalHeight, keyboardHeight=$keyboardHeight")
        }
        decor.viewTreeObserver.addOnGlobalLayoutListener(rootLayoutListener)
    }
}
