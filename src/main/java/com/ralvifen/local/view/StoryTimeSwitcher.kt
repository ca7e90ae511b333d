/*
 * ViewSwitcher whose two children are each inflated from view_story_time by the factory and show a
 * day and a date. setTime writes the new values into the hidden child and then flips to it, so any
 * switcher animations run between the old and the new time.
 */
package com.ralvifen.local.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import com.rallenia.obteto.R

class StoryTimeSwitcher(
    context: Context,
    attributeSet: AttributeSet
) : ViewSwitcher(context, attributeSet) {

    var currentDay: String? = null
    var currentDate: String? = null
    init {
        this.setFactory(StoryViewFactory(context))
    }

    fun setTime(day: String?, date: String?) {
        // An unchanged pair is ignored, so repeated calls do not flip the view; two nulls count as
        // equal.
        if (day != currentDay || date != currentDate) {
            currentDay = day
            currentDate = date
            // nextView is the child not currently shown, so the visible text stays untouched until
            // showNext.
            val nextView = this.nextView
            nextView.findViewById<TextView>(R.id.time_day).text = day
            nextView.findViewById<TextView>(R.id.time_date).text = date
            this.showNext()
        }
    }

    class StoryViewFactory(val context: Context) : ViewFactory {
        override fun makeView(): View {
            return LayoutInflater.from(context).inflate(R.layout.view_story_time, null)
        }
    }
}
