package com.rallenia.obteto.local.post.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The comments under a post, stacked vertically.
 */
class CommentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
