/*
 * A RecyclerView that always measures itself exactly as tall as the second value of
 * ScreenUtil.getScreenSize(), truncated to Int, ignoring the parent's height spec; width follows
 * the given spec.
 */
package com.ralvifen.local.profile.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.extend.ScreenUtil

class StationRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attributeSet, defStyle) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenSize().second.toInt(), MeasureSpec.EXACTLY))
    }
}
