/*
 * Scroll view that hides the soft keyboard when a scroll follows a touch.
 */
package com.rallenia.obteto.local.publish.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import com.rallenia.obteto.common.utils.hideKeyboard

class PostPublishScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {

    // Hide the keyboard when the user scrolls
    init {
        hideKeyboardOnUserScroll(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun hideKeyboardOnUserScroll(scrollView: ScrollView) {
        var userHasStartedTouch = false

        // Returning false leaves normal touch handling to the ScrollView; the flag only records
        // that a touch occurred.
        scrollView.setOnTouchListener { _, _ ->
            userHasStartedTouch = true
            false
        }

        scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (userHasStartedTouch) {
                scrollView.hideKeyboard()
                userHasStartedTouch = false
            }
        }
    }
}
