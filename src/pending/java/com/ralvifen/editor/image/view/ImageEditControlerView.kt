/*
 * Hosts a single ImageEditLayout that fills this frame; the child is created and attached during
 * construction, so imageEditLayout is ready once the constructor returns.
 */
package com.ralvifen.editor.image.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ImageEditControlerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    lateinit var imageEditLayout: ImageEditLayout

    init {
        addImageEditLayout()
    }

    fun addImageEditLayout() {
        imageEditLayout = ImageEditLayout(context, null)
        addView(imageEditLayout)
    }
}
