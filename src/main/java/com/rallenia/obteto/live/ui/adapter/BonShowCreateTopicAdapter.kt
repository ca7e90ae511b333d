/*
 * Binds TopicInfo rows in item_bonshow_create_topic and turns a null data list into an empty one;
 * each holder receives its absolute adapter position along with the topic.
 */
package com.rallenia.obteto.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.TopicInfo
import com.rallenia.obteto.live.ui.adapter.viewholder.BonShowTopicHolder

class BonShowCreateTopicAdapter(layoutResId: Int, data: MutableList<TopicInfo>?) :
    BaseQuickAdapter<TopicInfo, BonShowTopicHolder>(R.layout.item_bonshow_create_topic, data?: arrayListOf()) {
    override fun convert(holder: BonShowTopicHolder, item: TopicInfo) {
        holder.bindData(holder.absoluteAdapterPosition, item)
    }
}
