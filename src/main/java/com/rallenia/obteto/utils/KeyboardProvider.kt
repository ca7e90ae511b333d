/*
 * Tracks soft-keyboard visibility for each activity by passing window-inset changes on to
 * registered listeners, and also shows or hides the keyboard through InputMethodManager.
 * addKeyboardListener stores listeners in the shared activityListenersMap and installs one insets
 * listener on the decor view when the first listener arrives. That insets callback reads IME
 * visibility and notifies every listener of that activity. Removing the last listener, or the
 * doOnDestory cleanup, clears both the insets listener and the map entry.
 */
package com.rallenia.obteto.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.tryCatch
import utils.doOnDestory

object KeyboardProvider {

    interface IImeVisibleListener {
        fun onImeVisible(isVisible: Boolean)
    }

    /**
     * Keyed by activity; each list holds a listener at most once, and an entry is removed once its
     * list becomes empty.
     */
    private val activityListenersMap = mutableMapOf<Activity, MutableList<IImeVisibleListener>>()

    fun showKeyboard(activity: Activity, view: View? = null) {
        tryCatch {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (view != null) {
                inputMethodManager.showSoftInput(view, 0)
            } else {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
    }

    fun hideKeyboard(activity: Activity, view: View? = null) {
        tryCatch {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Falls back to the focused view, then to a new View, because hideSoftInputFromWindow
            // takes a window token rather than a view.
            val targetView = view ?: activity.currentFocus ?: View(activity)
            inputMethodManager.hideSoftInputFromWindow(targetView.windowToken, 0)
        }
    }

    private fun setupWindowInsetsListener(activity: FragmentActivity) {
        val decorView = activity.window.decorView

        activity.lifecycle.doOnDestory {
            activityListenersMap.remove(activity)
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
        }

        ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, windowInsets ->
            val isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
            activityListenersMap[activity]?.forEach { it.onImeVisible(isKeyboardVisible) }
            // The insets are returned unchanged, so normal inset handling of the decor view
            // continues.
            windowInsets
        }
    }

    fun addKeyboardListener(activity: FragmentActivity, listener: IImeVisibleListener) {
        val listeners = activityListenersMap.getOrPut(activity) {
            mutableListOf()
        }
        listeners.run {
            if (!contains(listener)) add(listener)
        }
        // A size of 1 means this call added the first listener, so the insets listener is set up
        // once per activity; adding the sole listener again also reaches this.
        if (listeners.size == 1) setupWindowInsetsListener(activity)
    }

    fun removeKeyboardListener(activity: FragmentActivity, listener: IImeVisibleListener) {
        activityListenersMap[activity]?.run {
            remove(listener)
            if (isEmpty()) {
                val decorView = activity.window.decorView
                ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
                activityListenersMap.remove(activity)
            }
        }
    }

}
