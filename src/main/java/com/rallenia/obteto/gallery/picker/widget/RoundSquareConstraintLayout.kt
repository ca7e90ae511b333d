/*
 * A SquareConstraintLayout that reads a corner radius from XML and hands child drawing to
 * RoundCornerHelper. It passes the current width, height and the default child draw as a callback.
 * The helper is created during construction, before any draw, so dispatchDraw can rely on the
 * lateinit field.
 */
package com.rallenia.obteto.gallery.picker.widget

import android.content.Context
import android.util.AttributeSet
import android.graphics.Canvas
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.util.RoundCornerHelper

class RoundSquareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SquareConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var cornerHelper: RoundCornerHelper

    init {
        initRadiusAttrs(context, attrs)
    }

    private fun initRadiusAttrs(context: Context, attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoundSquareConstraintLayout,
            0,
            0
        )
        // When the radius attribute is absent, the default is getDp(8f).
        val radius = typeArray.getDimension(
            R.styleable.RoundSquareConstraintLayout_radius,
            getDp(8f)
        )
        typeArray.recycle()
        cornerHelper = RoundCornerHelper(radius)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The super call runs inside the helper's lambda, so the helper decides when the children
        // are actually drawn.
        cornerHelper.delegateDraw(width, height, canvas) { super.dispatchDraw(canvas) }
    }
}
