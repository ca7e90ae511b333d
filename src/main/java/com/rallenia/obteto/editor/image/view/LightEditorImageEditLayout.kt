package com.rallenia.obteto.editor.image.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.rallenia.obteto.editor.image.ImageEditFragment

/**
 * Written from its caller (PublishPictureFragment's light editor): shows the picture the light editor
 * works on. [setImage] takes the composed picture and the clipped one; [getClipBitmap] gives the clipped
 * one back. [imageEditFragment] is the edit page it was opened from.
 */
class LightEditorImageEditLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var imageEditFragment: ImageEditFragment? = null

    private var clipBitmap: Bitmap? = null

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        this@LightEditorImageEditLayout.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImage(image: Bitmap?, clip: Bitmap?, isVideo: Boolean) {
        this.clipBitmap = clip
        imageView.setImageBitmap(image ?: clip)
    }

    fun getClipBitmap(): Bitmap? = clipBitmap
}
