package com.rallenia.obteto.common.filter.gpuimage

import android.content.Context
import android.util.AttributeSet

/**
 * The surface the light editor shows its filtered picture on (a [GLView], so the pipeline can output to it).
 */
class TextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GLView(context, attrs, defStyleAttr)
