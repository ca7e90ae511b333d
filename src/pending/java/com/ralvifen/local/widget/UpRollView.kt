/*
 * Turns a list of topics into rows of a ViewFlipper that rotate through them, showing one topic
 * title at a time. setRollViewData replaces all rows and starts flipping. A tap on a row passes
 * that row's Topic to the listener set by setOnItemClickListener, which is read when the tap
 * happens.
 */
package com.ralvifen.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import com.ralvifen.local.buzz.bean.Topic
import com.rallenia.obteto.R
import unnamed.TopicClickEvents

/**
 * ViewFlipper自定义实现
 */
class UpRollView : ViewFlipper {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var itemClickListener: TopicClickEvents.OnTopicClickListener? = null

    fun setOnItemClickListener(itemClickListener: TopicClickEvents.OnTopicClickListener?) {
        this.itemClickListener = itemClickListener
    }


    /**
     * 设置数据
     *
     * @param topicList
     */
    fun setRollViewData(topicList: List<Topic>) {
        val size = topicList.size
        // An empty list leaves the current rows and flipping as they are.
        if (size == 0) {
            return
        }
        removeAllViews()
        for (i in 0 until size) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.buzztopic_buzz_topic_list_item, null)
            view.findViewById<TextView>(R.id.tv_buzztopic_title).text = topicList[i].topicTitle
            // The listener is looked up on each tap, so one set after the data still gets clicks.
            view.rootView.setOnClickListener { itemClickListener?.onTopicClick(topicList[i]) }
            addView(view.rootView)
        }
        startFlipping()
    }
}
