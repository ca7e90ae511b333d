package com.rallenia.obteto.local.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view kept to one line, ending in an ellipsis when the text is wider than the view.
 */
class SingleLineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}
