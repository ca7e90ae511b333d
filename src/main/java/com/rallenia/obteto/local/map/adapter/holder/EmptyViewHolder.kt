/*
 * Holder for messages with no dedicated layout: it shows the empty item view and only applies the
 * adapter's shared background to its tv_tips view.
 */
package com.rallenia.obteto.local.map.adapter.holder

import android.view.View

import com.rallenia.obteto.R
import com.rallenia.obteto.local.floating.adapter.AChatHolder
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage

internal class EmptyViewHolder(itemView: View) : AChatHolder<SpaceChatMessage>(itemView) {


    override fun setData(data: SpaceChatMessage) {
        super.setData(data)
        itemView.findViewById<View>(R.id.tv_tips)
            .setBackgroundResource(itemBackgroundValue)
    }
}
