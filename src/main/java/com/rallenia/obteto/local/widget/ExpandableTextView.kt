package com.rallenia.obteto.local.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that shows at most [COLLAPSED_LINES] lines with an ellipsis. While the text is cut, a tap
 * expands it to full length and reports the change to the toggle listener instead of clicking;
 * once expanded, taps go to the click listener.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var expanded = false
    private var onToggleListener: (() -> Unit)? = null

    init {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setOnToggleListener(listener: () -> Unit) {
        onToggleListener = listener
    }

    override fun performClick(): Boolean {
        if (!expanded && isCut()) {
            expanded = true
            maxLines = Int.MAX_VALUE
            onToggleListener?.invoke()
            return true
        }
        return super.performClick()
    }

    private fun isCut(): Boolean {
        val layout = layout ?: return false
        return layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
