/*
 * Extension functions that show or hide the soft keyboard through the system InputMethodManager.
 * Every hide variant ends in View.hideKeyboard, which closes the keyboard for the view's window
 * token. The show variants either request the keyboard for a given EditText or toggle it for the
 * whole activity.
 */
package com.ralvifen.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Util函数集合
 */

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

fun Activity.showKeyboard() {
    val inputMethodManager =
        this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //强制打开软键盘
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or no activity.
    view?.let { v -> activity?.hideKeyboard(v) }
}

fun EditText.showKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideKeyboard() {
    // With no focused view, a new View made from this activity is passed so the call still has a
    // view to use.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    view.hideKeyboard()
}

/**
 * 显示键盘
 */
fun Activity.showKeyboard(et: EditText) {
    val inputMethodManager = getSystemService(InputMethodManager::class.java)
    inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_FORCED)
}
