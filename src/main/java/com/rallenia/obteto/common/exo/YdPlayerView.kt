package com.rallenia.obteto.common.exo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The video surface of the gallery preview pages.
 */
class YdPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
