package com.ralvifen.common.utils

import android.view.HapticFeedbackConstants
import android.view.View

import kotlin.jvm.JvmStatic

object ViewKt {
    @JvmStatic
    fun longPressFeedback(view: View?) {
        // A null view is ignored. FLAG_IGNORE_GLOBAL_SETTING asks for feedback even when the
        // system haptic setting is off.
        view?.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    @JvmStatic
    fun longPressFeedbackLight(view: View) {
        view.performHapticFeedback(
            HapticFeedbackConstants.KEYBOARD_TAP,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }
}
