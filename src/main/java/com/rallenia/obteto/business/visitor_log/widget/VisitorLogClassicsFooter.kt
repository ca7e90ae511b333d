/*
 * Custom FrameLayout that inflates the footer layout into itself when constructed; callers set the
 * text of its content TextView through content().
 */
package com.rallenia.obteto.business.visitor_log.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.rallenia.obteto.business.R

class VisitorLogClassicsFooter(
    context: Context,
    attr: AttributeSet?
): FrameLayout(context, attr) {

    init {
        View.inflate(context, R.layout.layout_visitor_classics_footer, this)
    }

    fun content(content: String) {
        findViewById<TextView>(R.id.content).text = content
    }
}
