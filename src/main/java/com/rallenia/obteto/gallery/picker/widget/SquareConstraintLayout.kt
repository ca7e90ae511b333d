/*
 * A ConstraintLayout that by default sizes itself from one side of the space it is offered. It
 * makes a square from the width, takes the width from the height times ratioByHeight, or takes the
 * height from the width times ratioByWidth. Attributes are read once during construction.
 * onMeasure first records the default sizes and then measures again with EXACTLY specs built from
 * them.
 */
package com.rallenia.obteto.gallery.picker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.gallery.R

open class SquareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var isSquare = true
    private var ratioByHeight: Float = 0f
    private var ratioByWidth: Float = 0f

    init {
        initAttrs(context, attrs)
    }

    fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SquareConstraintLayout,
            0,
            0
        )
        isSquare = typeArray.getBoolean(R.styleable.SquareConstraintLayout_square, true)
        ratioByHeight = typeArray.getFloat(R.styleable.SquareConstraintLayout_ratioByHeight, 0f)
        ratioByWidth = typeArray.getFloat(R.styleable.SquareConstraintLayout_ratioByWidth, 0f)
        typeArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isSquare) {
            // getDefaultSize gives the spec size for AT_MOST or EXACTLY and 0 for UNSPECIFIED.
            // These sizes seed the exact specs below.
            setMeasuredDimension(
                View.getDefaultSize(0, widthMeasureSpec),
                View.getDefaultSize(0, heightMeasureSpec)
            )
            // ratioByHeight wins when both ratios are set. For example, height 400 with
            // ratioByHeight 0.5 gives width 200; toInt truncates any fraction.
            if (ratioByHeight != 0f) {
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                        (measuredHeight * ratioByHeight).toInt(),
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                )
            } else if (ratioByWidth != 0f) {
                // For example, width 300 with ratioByWidth 1.5 gives height 450.
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                        (measuredWidth * ratioByWidth).toInt(),
                        MeasureSpec.EXACTLY
                    )
                )
            } else {
                // With no ratio, the height copies the width, so a slot 300 wide measures 300x300
                // whatever height was offered.
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
                )
            }
        } else {
            // square=false keeps the normal ConstraintLayout measurement and ignores both ratios.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
