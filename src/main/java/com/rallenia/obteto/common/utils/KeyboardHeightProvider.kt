package com.rallenia.obteto.common.utils

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * The keyboard height provider
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(activity) {

    private var parentView: View? = null

    /**
     * Starts at -1 so the first measurement, even 0, differs and is sent to listeners.
     */
    private var lastKeyboardHeight = -1
    private val keyboardListeners = ArrayList<KeyboardListener>()

    private val resizableView: View

    /**
     * Construct a new KeyboardHeightProvider
     *
     * @param activity The parent activity
     */
    init {

        // make sure nothing is seen behind the keyboard
        // so use a zero size popup
        // and configure it accordingly
        val flView = FrameLayout(activity)
        flView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentView = flView
        // The popup's own view is the one measured, since ADJUST_RESIZE shrinks it when the
        // keyboard opens.
        resizableView = getContentView()
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

        // enable the keyboard to send touches to this popup
        inputMethodMode = INPUT_METHOD_NEEDED

        // set the popup size to zero so that it is not visible
        width = 0
        // Zero width keeps the popup invisible while full height lets its visible frame track the
        // keyboard top.
        height = WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Compute the keyboard state: open or closed.
     */
    private fun computeKeyboardState() {

        // 屏幕高度
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)

        // Rect of contentView
        val rect = Rect()
        resizableView.getWindowVisibleDisplayFrame(rect)

        // 屏幕方向
        val orientation = activity.resources.configuration.orientation

        // 公式: screenHeight + topCutoutHeight - contentViewBottom = keyboardHeight
        val height = screenSize.y + getTopCutoutHeight() - rect.bottom

        // keyboard probably just became visible
        KeyboardInfo.keyboardState =
            if (height > 0) KeyboardInfo.STATE_OPENED else KeyboardInfo.STATE_CLOSED
        // The last positive height is kept while closed, so keyboardHeight stays usable for layout
        // after dismissal.
        if (height > 0) {
            KeyboardInfo.keyboardHeight = height
        }

        // Global layout fires often; listeners only hear actual height changes.
        if (height != lastKeyboardHeight) {
            // keyboard height has changed: send it to the listeners
            notifyKeyboardHeightChanged(height, orientation)
        }

        // save the measured height
        lastKeyboardHeight = height
    }

    /**
     * The keyboard height listener
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { computeKeyboardState() }


    private fun getTopCutoutHeight(): Int {
        val decorView = activity.window.decorView
        val version = Build.VERSION.SDK_INT
        var topCutoutHeight = 0
        val windowInsets = decorView.rootWindowInsets
        // Display cutouts exist only from API 28; rootWindowInsets is null until the view is
        // attached.
        if(windowInsets != null && 28 <= version) {
            val displayCutout = windowInsets.displayCutout
            if(displayCutout != null) {
                val topCutoutRect = displayCutout.boundingRects
                for (rect in topCutoutRect) {
                    // Only cutouts touching the top edge count, since getSize excludes that strip
                    // from the screen height.
                    if (rect.top == 0) {
                        topCutoutHeight += rect.bottom - rect.top
                    }
                }
            }
        }
        return topCutoutHeight
    }

    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        for (listener in keyboardListeners) {
            listener.onHeightChanged(height)
        }
    }

    /**
     * Add new keyboard size listener
     *
     * @param listener The keyboard listener
     */
    fun addKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.add(listener)
    }

    /**
     * Remove the keyboard size listener
     *
     * @param listener The keyboard listener
     */
    fun removeKeyboardListener(listener: KeyboardListener) {
        keyboardListeners.remove(listener)
    }

    /**
     * Show the keyboard height popup
     */
    fun onResume() {

        // set the keyboard listener
        parentView = activity.findViewById(android.R.id.content)

        if(parentView != null) {
            // Posted so the popup is shown after the activity window is attached; showing earlier
            // has no window token.
            parentView?.post {
                resizableView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                val contentView = getContentView()
                // Detaches the content view from any earlier parent before the popup is shown
                // again.
                val parent = contentView!!.parent as? ViewGroup
                parent?.removeView(contentView)

                // show the keyboard size pop up window
                if (!isShowing) {
                    // The token can still be null when posted during teardown, so showing is
                    // skipped.
                    if (parentView?.windowToken != null) {
                        showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
                    }
                }
            }
        }
    }

    /**
     * Hide the keyboard height popup
     */
    fun onPause() {

        // remove keyboard size listener
        resizableView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

        // hide the popup (this causes removal of resources)
        dismiss()
    }

    /**
     * The keyboard state listener
     */
    interface KeyboardListener {
        fun onHeightChanged(height: Int)
    }

    /**
     * Saves the keyboard related information
     */
    object KeyboardInfo {

        /**
         * Process-wide state shared by every provider; the last measurement from any screen wins.
         */
        private const val HEIGHT_NOT_COMPUTED = -1

        /**
         * The height of the keyboard (-1 if unknown)
         */
        var keyboardHeight = -1

        /**
         * The unknown state of the keyboard
         */
        private const val STATE_UNKNOWN = -1

        /**
         * The opened state of the keyboard
         */
        const val STATE_OPENED = 1

        /**
         * The closed state of the keyboard
         */
        const val STATE_CLOSED = 0

        /**
         * The state of the keyboard
         */
        var keyboardState = STATE_UNKNOWN
    }
}
