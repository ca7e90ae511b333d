/*
 * Square-measuring layout that reads a corner radius from its styleable attributes, defaulting to
 * getDp(8f). It draws its children inside cornerHelper.clip for the current width and height.
 */
package com.ralvifen.gallery.picker.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.ralvifen.common.utils.getDp
import com.ralvifen.gallery.R
import unnamed.CornerClipHelper

class RoundSquareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SquareConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var cornerHelper: CornerClipHelper

    init {
        initCornerRadius(context, attrs)
    }


    private fun initCornerRadius(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled as soon as the radius is read. cornerHelper is set here in
        // init, before any dispatchDraw can use the lateinit field.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundSquareConstraintLayout, 0, 0)
        val radius = ta.getDimension(R.styleable.RoundSquareConstraintLayout_radius, getDp(8f))
        ta.recycle()

        cornerHelper = CornerClipHelper(radius)
    }

    override fun dispatchDraw(canvas: Canvas) {
        cornerHelper.clip(width, height, canvas) {
            super.dispatchDraw(canvas)
        }
    }

}
