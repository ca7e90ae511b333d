package com.rallenia.obteto.common.utils

import android.view.View

/**
 * Function forms of the visibility extensions in ViewKt, for callers that pass the view: makeGone(view).
 * A null view is skipped.
 */
fun makeGone(view: View?) {
    view?.makeGone()
}

fun makeVisible(view: View?) {
    view?.makeVisible()
}

fun makeInVisible(view: View?) {
    view?.makeInVisible()
}

/** Extension form of [ViewKt.longPressFeedbackLight]: a light haptic tick on this view. */
fun View.longPressFeedbackLight() = ViewKt.longPressFeedbackLight(this)

/** Extension form of [ViewKt.longPressFeedback]: a long-press haptic on this view. */
fun View.longPressFeedback() = ViewKt.longPressFeedback(this)
