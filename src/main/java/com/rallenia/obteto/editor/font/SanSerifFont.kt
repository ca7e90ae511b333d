package com.rallenia.obteto.editor.font

import android.content.Context
import android.graphics.Typeface

object SanSerifFont {
    private var defaultTypeFace: Typeface? = null

    const val SYSTEM_DEFAULT_FONT_FAMILY = "sans-serif"
    fun getSanSerifBold(context: Context): Typeface {
        // Lazily loads the asset once and caches it for the process; later calls ignore the
        // context passed in.
        if (defaultTypeFace == null) {
            defaultTypeFace = Typeface.createFromAsset(context.assets, "fonts/fz.ttf")
        }
        return defaultTypeFace!!
    }
}
