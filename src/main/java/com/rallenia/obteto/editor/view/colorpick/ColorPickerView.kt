package com.rallenia.obteto.editor.view.colorpick

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The colour picker of the text editor screen.
 */
class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
