/*
 * A LinearLayout that always measures itself exactly as tall as the second value of
 * ScreenUtil.getScreenSize(), truncated to Int, whatever height its parent offers; width is
 * measured from the given spec as usual.
 */
package com.ralvifen.local.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.rallenia.obteto.extend.ScreenUtil

class StationLinearLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenSize().second.toInt(), MeasureSpec.EXACTLY)
        )
    }
}
