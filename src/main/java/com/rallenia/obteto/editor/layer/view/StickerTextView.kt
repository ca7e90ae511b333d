/*
 * Sticker whose content is a white TextView with 26-pixel padding. onInitialize settles the text
 * size before the parent initialization runs, and getText and setText reach that TextView once it
 * exists.
 */
package com.rallenia.obteto.editor.layer.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.rallenia.obteto.editor.layer.sticker.StickerView

class StickerTextView(
    context: Context?,
    attrs: AttributeSet? = null
) : StickerView(context, attrs) {
    private var textView: TextView? = null
    private var textSize = -1f

    override fun onCreateContentView(context: Context?): View? {
        textView = TextView(context).apply {
            textSize = this@StickerTextView.textSize
            val gap = 26
            setPadding(gap, gap, gap, gap)
            setTextColor(Color.WHITE)
        }
        return textView
    }

    override fun onContentTap() {

    }

    override fun onInitialize(context: Context?) {
        // Any non-positive size is replaced before super.onInitialize runs, so whatever the parent
        // triggers reads the computed value. For example, with an sp scale factor of 2, 24sp
        // becomes 48.
        if (textSize <= 0) {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                24f,
                context!!.resources.displayMetrics
            )
        }
        super.onInitialize(context)
    }

    fun getText(): TextView? {
        return textView
    }

    fun setText(text: String?) {
        // A null text leaves the current text unchanged. Before onCreateContentView runs, textView
        // is null and nothing is set.
        text ?: return
        textView?.text = text
    }

    companion object
}
