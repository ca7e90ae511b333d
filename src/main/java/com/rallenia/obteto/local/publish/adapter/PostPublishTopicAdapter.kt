/*
 * Binds PostTopicBean items to one of three layouts by item type: 0 is empty, 1 is a match row, 2
 * is a regular row. Types 1 and 2 show subjectContent with a "#" prefix, and type 0 binds no text.
 */
package com.rallenia.obteto.local.publish.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.local.publish.bean.PostTopicBean

/**
 * Starts with null initial data, so items are supplied later.
 */
class PostPublishTopicAdapter : BaseMultiItemQuickAdapter<PostTopicBean, BaseViewHolder>(null) {
    init {
        addItemType(0, R.layout.post_publish_topic_list_item_empty)
        addItemType(1, R.layout.post_publish_topic_list_match_item)
        addItemType(2, R.layout.post_publish_topic_list_item)
    }

    override fun convert(holder: BaseViewHolder, item: PostTopicBean) {
        when (holder.itemViewType) {
            0 -> {}
            1 -> {
                holder.setText(R.id.topic_name, "#${item.subjectContent}")
            }
            2 -> {
                holder.setText(R.id.topic_name, "#${item.subjectContent}")
            }
        }
        // Only the row at position 0 gets a 16dp top padding. Every other row is reset to 0,
        // because recycled holders keep the padding from their earlier binding.
        if (holder.layoutPosition == 0) {
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                16.dpToPx,
                holder.itemView.paddingRight,
                holder.itemView.paddingBottom
            )
        } else {
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                0,
                holder.itemView.paddingRight,
                holder.itemView.paddingBottom
            )
        }
    }
}
