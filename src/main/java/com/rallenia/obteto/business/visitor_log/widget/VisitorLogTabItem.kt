/*
 * Tab label TextView whose text color and weight follow its selected state. The init block sets
 * two colors, 18dp text, wrap-content size and centered gravity, and each setSelected call
 * re-applies the style.
 */
package com.rallenia.obteto.business.visitor_log.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.rallenia.obteto.business.R
import com.rallenia.obteto.common.utils.setTextBold

class VisitorLogTabItem(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var selectedColor: Int
    private var unselectedColor: Int

    init {
        selectedColor = ContextCompat.getColor(context, R.color.content_1_p100)
        unselectedColor = ContextCompat.getColor(context, R.color.content_4_p40)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        // Assigning isSelected goes through the overridden setSelected, so the style is already
        // applied here; the updateStyle call below applies it again.
        isSelected = false
        gravity = Gravity.CENTER
        updateStyle()
    }

    private fun updateStyle() {
        setTextColor(if (isSelected) selectedColor else unselectedColor) // 字色
        setTextBold(isSelected, if (isSelected) 600 else 0) // 字重
    }

    /**
     * Calls super first so that isSelected already holds the new value when updateStyle reads it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateStyle()
    }
}
