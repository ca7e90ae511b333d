/*
 * ConstraintLayout that, by default, forces its size to a square or to a fixed ratio between its
 * sides before laying out its children. Attributes read once in init set square, ratioByHeight and
 * ratioByWidth, where a ratio of 0 means unset. onMeasure then takes one side from the parent's
 * spec and derives the other from it.
 */
package com.ralvifen.gallery.picker.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvifen.gallery.R

open class SquareConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var square = true
    var ratioByHeight = 0f
    var ratioByWidth = 0f

    init {
        readAttributes(context, attrs)
    }

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attrsArray =
            context.obtainStyledAttributes(attrs, R.styleable.SquareConstraintLayout, 0, 0)

        square = attrsArray.getBoolean(R.styleable.SquareConstraintLayout_square, true)
        ratioByHeight = attrsArray.getFloat(R.styleable.SquareConstraintLayout_ratioByHeight, 0f)
        ratioByWidth = attrsArray.getFloat(R.styleable.SquareConstraintLayout_ratioByWidth, 0f)

        attrsArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (square) {
            // getDefaultSize gives the spec's size for AT_MOST or EXACTLY and 0 for UNSPECIFIED,
            // so an unbounded side measures as 0. ratioByHeight wins if both ratios are set.
            // Height 400 with ratioByHeight 1.5 gives width 600, and width 300 with ratioByWidth
            // 0.5 gives height 150. With no ratio, both sides take the width.
            setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec)
            )

            if (ratioByHeight != 0f) {
                val newHeightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                        (measuredHeight * ratioByHeight).toInt(),
                        MeasureSpec.EXACTLY
                    ),
                    newHeightMeasureSpec
                )
            } else if (ratioByWidth != 0f) {
                val newWidthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
                super.onMeasure(
                    newWidthMeasureSpec, MeasureSpec.makeMeasureSpec(
                        (measuredWidth * ratioByWidth).toInt(),
                        MeasureSpec.EXACTLY
                    )
                )
            } else {
                val newMeasureSpec =
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
                super.onMeasure(newMeasureSpec, newMeasureSpec)
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
