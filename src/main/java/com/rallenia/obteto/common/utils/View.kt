/*
 * Triggers haptic feedback on a view even when haptics are turned off in system settings, since
 * both calls pass FLAG_IGNORE_GLOBAL_SETTING.
 */
package com.rallenia.obteto.common.utils

import android.view.HapticFeedbackConstants
import android.view.View

object ViewKt {

    /**
     * A null view is ignored.
     */
    @JvmStatic
    fun longPressFeedback(view: View?) {
        view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    @JvmStatic
    fun longPressFeedbackLight(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }
}
