package com.rallenia.obteto.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * Needs a view attached to a window; with a null token the hide request has no effect.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.hideKeyboard() {
    view?.also { activity?.hideKeyboard(it) }
}

/**
 * Same as [Fragment.hideKeyboard], for callers that pass the fragment as an argument.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/**
 * if no view is focused, a new instance of view
 * is used to prevent a crash
 */
fun Activity.hideKeyboard() {
    // A detached placeholder view has no window token, so nothing is hidden when no view has
    // focus.
    hideKeyboard(currentFocus?: View(this))
}

/**
 * Just to reduce the code
 */
fun Context.hideKeyboard(view: View) {
    view.hideKeyboard()
}

fun Activity.showKeyboard(et: EditText) {
    val imm = getSystemService(InputMethodManager::class.java)
    // SHOW_FORCED keeps the keyboard up until explicitly hidden, unlike SHOW_IMPLICIT above.
    imm.showSoftInput(et, InputMethodManager.SHOW_FORCED)
}


fun Activity.showKeyboard() {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Toggles, so calling it while the keyboard is shown hides it.
    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun isKeyboardVisible(): Boolean {
    val imm = SpUtil.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // isActive reports whether an input connection is active, not whether the keyboard is on
    // screen.
    return imm.isActive
}
