/*
 * Reports soft-keyboard visibility and height for an activity. It places an invisible, zero-width,
 * full-height PopupWindow set to ADJUST_RESIZE, whose visible display frame shrinks when the
 * keyboard opens. Each global layout of the popup's content compares the visible height with the
 * last one seen, derives the keyboard height from the decor view's height, and calls the listener
 * with (visible, height). The popup is shown after a post on the decor view and dismissed when the
 * lifecycle owner is destroyed.
 */
package com.ralvifen.local.landmark

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.NavigationBarUtils
import unnamed.ScreenUtils
import unnamed.StatusBarUtils

class KeyboardStatusWatcher(
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: (Boolean, Int) -> Unit,
) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The full height of the decor root is the reference that the visible height is subtracted
     * from.
     */
    private val rootView: View by lazy { activity.window.decorView.rootView }

    // 键盘是否打开状态
    private var keyboardVisible: Boolean = false
    private val tag: String = "Keyboard-Tag"

    // 键盘高度
    private var keyboardHeight = 0
    /**
     * First touched in init through contentView. Registering this watcher on the popup's view tree
     * observer is what drives onGlobalLayout.
     */
    private val popupView: FrameLayout by lazy {
        FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            viewTreeObserver.addOnGlobalLayoutListener(this@KeyboardStatusWatcher)
        }
    }

    /**
     * Starts at 0, so the first layout always passes the change check and reports an initial
     * state.
     */
    private var lastVisibleHeight = 0

    override fun onGlobalLayout() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)

        // 观察视图可见高度的变化
        if (lastVisibleHeight != rect.bottom - rect.top) {
            lastVisibleHeight = rect.bottom - rect.top
        } else {
            return
        }

        // 获取键盘高度   activity 最底部 和可视区域(rect.bottom)之间的差值
        val deltaBottomHeight = rootView.height - lastVisibleHeight

        // 判断软键盘是打开还是隐藏
        if (deltaBottomHeight > (ScreenUtils.getScreenHeight(activity) / 3)) {
            keyboardVisible = true
            keyboardHeight = if (ScreenUtils.isFullScreen(activity)) {
                deltaBottomHeight
            } else {
                deltaBottomHeight - StatusBarUtils.getStatusBarHeight(activity)
            }
            if (NavigationBarUtils.hasNavigationBar(activity) && NavigationBarUtils.isNavigationBarVisible(activity) && ScreenUtils.isPortrait(activity)) {
                keyboardHeight -= NavigationBarUtils.getNavigationBarHeight(activity)
            }
        } else {
            keyboardVisible = false
            keyboardHeight = 0
        }

        //回调
        listener(keyboardVisible, keyboardHeight)
    }

    init {
        contentView = popupView

        // 设置SOFT_INPUT_ADJUST_RESIZE
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // INPUT_METHOD_NEEDED lets this popup interact with the input method, and together with
        // ADJUST_RESIZE above it makes the popup resize when the keyboard opens.
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width and a transparent background keep the popup from covering or drawing over the
        // activity's content.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        // Posting delays showAtLocation until the decor view is attached, because a popup cannot
        // be shown before its anchor has a window token.
        rootView.post {
            showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
        }

        // Dismissing on destroy removes the popup window so it does not outlive the activity.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                dismiss()
            }
        })
    }
}
