/*
 * Detects the soft keyboard by showing an invisible, zero-width, full-height PopupWindow that
 * resizes with the IME. It compares the popup's visible frame against the first height it
 * measured. Layout passes of the popup drive onGlobalLayout, which records the baseline the first
 * time. After that it reports (true, height) whenever the frame shrinks by about a quarter of the
 * screen, and reports (false, 0) once when the frame grows back. register reattaches and shows the
 * popup, unRegister dismisses it and detaches the callback, and the lifecycle observer calls
 * unRegister on destroy.
 */
package com.rallenia.obteto.utils

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.isBedToken
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlin.math.abs
import zap.post

/**
 * listener receives whether the keyboard is shown and its height in pixels, measured as the drop
 * of the visible frame.
 */
class KeyboardStatusWatcher(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private var listener: ((Boolean, Int) -> Unit)?
) :
    PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {

    private val rootView by lazy {
        activity.window.decorView.rootView
    }

    private var isKeyboardShowed = false
    private var keyboardHeight = 0
    /**
     * Baseline visible-frame height; 0 means not yet measured, so the first onGlobalLayout only
     * records it and posts the update event.
     */
    private var originalVisibleHeight = 0
    private val popupView by lazy {
        FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            this.viewTreeObserver.addOnGlobalLayoutListener(this@KeyboardStatusWatcher)
        }
    }

    init {
        contentView = popupView
        // ADJUST_RESIZE lets the popup window shrink when the IME opens, and that shrink is what
        // onGlobalLayout measures.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        // 为了监听到键盘与popView的关系
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        // Showing is posted to the root view's queue, and it is skipped when the activity is
        // finishing or when isDestroy or isBedToken report true for it.
        rootView.post {
            if (!activity.isFinishing && !isDestroy(activity) && !isBedToken(activity)) {
                showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
            }
        }
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                unRegister()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        })
    }

    /**
     * Only drops the callback; the popup stays shown and keeps measuring until unRegister.
     */
    fun onDestroy() {
        listener = null
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        if (originalVisibleHeight == 0) {
            ChatListRectUtil.android10ScreenHeight = rect.bottom

            // 取当前可视区域
            originalVisibleHeight = rect.height()

            // 通知可见区域高度已更新
            XBaseEvent("keyBoardHeightUpdate", null).post()
        } else {
            val diff = originalVisibleHeight - rect.height()
            // With a 2400 px screen the threshold is 600: a diff of 900 counts as shown, and so
            // does 560 because |560 − 600| < 50, while 500 does not.
            if (diff > DensityUtil.getScreenHeight() / 4 || abs(diff - DensityUtil.getScreenHeight() / 4) < 50) {
                isKeyboardShowed = true
                keyboardHeight = diff
                listener?.invoke(isKeyboardShowed, keyboardHeight)
            } else {
                // Hiding is reported only on the change from shown, so repeated layouts without a
                // keyboard stay silent, while showing is reported on every qualifying layout.
                if (isKeyboardShowed) {
                    isKeyboardShowed = false
                    keyboardHeight = 0
                    listener?.invoke(isKeyboardShowed, keyboardHeight)
                }
            }
        }
    }

    fun register() {
        if (isBedToken(activity)) {
            dismiss()
        } else {
            if (!activity.isFinishing) {
                // The content view is detached from any old parent before showing again, because a
                // view can have only one parent.
                val parent = contentView.parent as? ViewGroup
                parent?.removeView(contentView)
                showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0)
            }
            popupView.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    fun unRegister() {
        dismiss()
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
