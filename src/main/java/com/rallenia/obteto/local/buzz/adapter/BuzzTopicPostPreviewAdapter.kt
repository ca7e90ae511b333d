/*
 * Binds one topic chip per Topic, showing its title and styling it by its isSelect flag.
 */
package com.rallenia.obteto.local.buzz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.buzz.bean.Topic

internal class BuzzTopicPostPreviewAdapter : BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_buzz_topic_flow) {
    override fun convert(holder: BaseViewHolder, item: Topic) {
        holder.setText(R.id.tv_buzztopic, item.topicTitle)
        // Both branches set the background, icon and text color, so a recycled chip never keeps
        // the styling of the topic it showed before; selected chips get the light background and
        // the select icon.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.cl_root, R.drawable.bg_ffffff_80_round_24)
            holder.setImageResource(R.id.im_buzztopic, R.drawable.icon_buzztopic_detail_select)
            holder.setTextColor(
                R.id.tv_buzztopic,
                context.getColor(R.color.content_1_p100)
            )
        } else {
            holder.setBackgroundResource(R.id.cl_root, R.drawable.bg_0b0b0b_10_round_24)
            holder.setImageResource(R.id.im_buzztopic, R.drawable.icon_buzztopic_detail_unselect)
            holder.setTextColor(
                R.id.tv_buzztopic,
                context.getColor(R.color.color_ffffff)
            )
        }
    }
}
