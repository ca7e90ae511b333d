/*
 * Static helpers that hide or show the soft keyboard for an EditText through the top activity's
 * InputMethodManager. The private constructor leaves only the companion functions usable.
 */
package service.widget

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import utils.AppStateObservable

class InputUtil private constructor() {
    companion object {
        /**
         * 隐藏软键盘
         */
        fun hideSoftInput(view: EditText) {
            val imm =
                AppStateObservable.topActivity.getSystemService(
                    InputMethodManager::class.java
                )
            // getSystemService can return null, and in that case nothing happens.
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        /**
         * 显示软键盘
         */
        fun showSoftInput(view: EditText, flags: Int = InputMethodManager.SHOW_IMPLICIT) {
            val imm =
                AppStateObservable.topActivity.getSystemService(
                    InputMethodManager::class.java
                )
            // The show flags default to SHOW_IMPLICIT. Hiding passes 0 and uses the view's window
            // token instead of the view itself.
            if (imm != null) {
                imm.showSoftInput(view, flags)
            }
        }
    }
}
