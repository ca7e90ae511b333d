/*
 * Flips through topic titles one row at a time and reports the tapped Topic to the click listener.
 * setRollViewData replaces all children with one inflated row per topic and starts automatic
 * flipping. The listener is read at click time, so it may be set before or after the data.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.ViewFlipper
import com.rallenia.obteto.R
import com.rallenia.obteto.local.buzz.bean.Topic
import com.rallenia.obteto.local.googleMap.adapter.BuzzTopicAdapter

class UpRollView : ViewFlipper {
    //点击事件
    private var onItemClickListener: BuzzTopicAdapter.BuzzTopicAdapterClick? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    fun setOnItemClickListener(onItemClickListener: BuzzTopicAdapter.BuzzTopicAdapterClick?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setRollViewData(topicList: List<Topic>) {
        // An empty list returns early, leaving the previous rows and flipping unchanged.
        if (topicList.isNullOrEmpty()) return
        removeAllViews()
        for (i in 0 until topicList.size) {
            // Inflating with a null parent means the layout's root parameters are not applied.
            val view = LayoutInflater.from(context).inflate(R.layout.buzztopic_buzz_topic_list_item, null)
            val tv_buzztopic_title: TextView = view.findViewById(R.id.tv_buzztopic_title)
            tv_buzztopic_title.text = topicList[i].topicTitle
            // Each row captures its own index, so a tap reports that row's topic.
            view.rootView.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.onBuzzTopicItemClick(topicList[i])
                }
            }
            addView(view.rootView)
        }
        startFlipping()
    }
}
