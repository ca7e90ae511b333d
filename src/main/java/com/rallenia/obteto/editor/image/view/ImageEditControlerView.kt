/*
 * Hosts one ImageEditLayout, created without attributes and added as the only child during
 * construction.
 */
package com.rallenia.obteto.editor.image.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ImageEditControlerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var imageEditLayout: ImageEditLayout? = null

    private fun init() {
        imageEditLayout = ImageEditLayout(context, null)
        addView(imageEditLayout)
    }

    /**
     * This block runs in the constructor, so the child exists before the first layout.
     */
    init {
        init()
    }
}
