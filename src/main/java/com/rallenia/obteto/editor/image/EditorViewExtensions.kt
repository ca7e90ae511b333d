package com.rallenia.obteto.editor.image

import android.view.View

/**
 * Written from their caller (PublishPictureFragment): visibility by a condition and a double tap.
 */
fun View.beVisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.beInVisibleIf(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** Runs [action] when two taps land within 300 ms; it replaces the view's click listener. */
fun View.onDoubleTabClick(action: () -> Unit) {
    var lastTap = 0L
    setOnClickListener {
        val now = android.os.SystemClock.uptimeMillis()
        if (now - lastTap < 300L) {
            lastTap = 0L
            action()
        } else {
            lastTap = now
        }
    }
}
