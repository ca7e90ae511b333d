package com.rallenia.obteto.common.filter.gpuimage

import android.content.Context
import android.util.AttributeSet

/**
 * The surface the light editor shows its filtered picture on.
 */
class TextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.view.TextureView(context, attrs, defStyleAttr)
