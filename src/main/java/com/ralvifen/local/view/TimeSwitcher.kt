/*
 * ViewSwitcher whose two children are each inflated from view_firend_time and show a day and a
 * date. setTime fills the hidden child and flips to it, so the visible text changes only through
 * the switch and not in place.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.rallenia.obteto.R

class TimeSwitcher(
    context: Context,
    attributeSet: AttributeSet
) : ViewSwitcher(context, attributeSet) {

    var currentDay: String? = null
    var currentDate: String? = null
    init {
        this.setFactory(TimeViewFactory(context))
    }

    fun setTime(day: String?, date: String?) {
        // The switch only happens when the day or the date differs from the last values set; both
        // start as null, so a first call with two nulls does nothing.
        if (day != currentDay || date != currentDate) {
            currentDay = day
            currentDate = date
            // The hidden child is written first so that the text is already in place when it
            // becomes visible.
            val nextView = this.nextView
            nextView.findViewById<TextView>(R.id.time_day).text = day
            nextView.findViewById<TextView>(R.id.time_date).text = date
            this.showNext()
        }
    }

    class TimeViewFactory(val context: Context) : ViewFactory {
        override fun makeView(): View {
            return LayoutInflater.from(context).inflate(R.layout.view_firend_time, null)
        }
    }
}
