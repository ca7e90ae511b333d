package com.rallenia.obteto.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Base for layouts that measure and place their children by hand in onMeasure and onLayout.
 * Children use [LayoutParams], which carry margins.
 */
abstract class CustomLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

  class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height)

  protected val Int.dp: Int
    get() = (this * resources.displayMetrics.density + 0.5f).toInt()

  protected fun Int.toExactlyMeasureSpec(): Int = MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)

  private fun Int.toAtMostMeasureSpec(): Int = MeasureSpec.makeMeasureSpec(this, MeasureSpec.AT_MOST)

  /**
   * Measures the child from its layout params against this layout's measured size: MATCH_PARENT
   * takes the whole size, WRAP_CONTENT at most that size, a fixed size exactly that size.
   */
  protected fun View.autoMeasure() {
    measure(
      defaultMeasureSpec(layoutParams.width, this@CustomLayout.measuredWidth),
      defaultMeasureSpec(layoutParams.height, this@CustomLayout.measuredHeight)
    )
  }

  private fun defaultMeasureSpec(childSize: Int, parentSize: Int): Int = when (childSize) {
    ViewGroup.LayoutParams.MATCH_PARENT -> parentSize.toExactlyMeasureSpec()
    ViewGroup.LayoutParams.WRAP_CONTENT -> parentSize.toAtMostMeasureSpec()
    else -> childSize.toExactlyMeasureSpec()
  }

  /**
   * Places the child with its top-left corner at (x, y) and its measured size.
   */
  protected fun View.layout(x: Int, y: Int) {
    layout(x, y, x + measuredWidth, y + measuredHeight)
  }
}
