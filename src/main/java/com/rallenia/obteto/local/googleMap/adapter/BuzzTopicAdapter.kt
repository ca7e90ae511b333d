/*
 * Binds each Topic to a list row that shows its title. A tap anywhere on the row goes to the
 * BuzzTopicAdapterClick given in the constructor, together with that row's Topic.
 */
package com.rallenia.obteto.local.googleMap.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.buzz.bean.Topic

class BuzzTopicAdapter(val click: BuzzTopicAdapterClick) :
    BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.buzztopic_buzz_topic_list_item1, null) {
    override fun convert(holder: BaseViewHolder, item: Topic) {
        holder.getView<TextView>(R.id.tv_buzztopic_title).text = item.topicTitle

        // The listener is set again on every bind, so a recycled row always reports the Topic it
        // shows now.
        holder.itemView.setOnClickListener {
            click.onBuzzTopicItemClick(item)
        }
    }

    interface BuzzTopicAdapterClick {
        fun onBuzzTopicItemClick(bean: Topic)
    }
}
