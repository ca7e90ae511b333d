package com.rallenia.obteto.editor.view.colorpick

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The colour picker of the text editor screen: the picture being edited, shown at the offset it has on the editing
 * page; a finger on it picks the colour of the pixel beneath (members written from the screen's calls).
 */
class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnColorPickerListener {
        /** The colour under the finger; isActionUp when the finger lifts (the pick is made). */
        fun onColorPick(color: Int, isActionUp: Boolean)
    }

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private var bitmap: Bitmap? = null
    private var listener: OnColorPickerListener? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnColorPickerListener(listener: OnColorPickerListener?) {
        this.listener = listener
    }

    fun setBitmapColor(bitmap: Bitmap) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
    }

    fun setImageViewTranslationY(translationY: Float) {
        imageView.translationY = translationY
    }

    fun setVisible() {
        visibility = VISIBLE
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val source = bitmap ?: return super.onTouchEvent(event)
        val up = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
        // the point under the finger, in the picture's pixels (FIT_CENTER: one scale, centred)
        val scale = minOf(width.toFloat() / source.width, height.toFloat() / source.height).takeIf { it > 0f } ?: 1f
        val left = (width - source.width * scale) / 2f
        val top = (height - source.height * scale) / 2f + imageView.translationY
        val x = ((event.x - left) / scale).toInt().coerceIn(0, source.width - 1)
        val y = ((event.y - top) / scale).toInt().coerceIn(0, source.height - 1)
        listener?.onColorPick(source.getPixel(x, y), up)
        return true
    }
}
