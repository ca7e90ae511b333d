package com.rallenia.obteto.local.holder

import android.view.View
import android.widget.TextView

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView

import service.friend.friendRelationManager

/**
 * A one-to-one or official conversation: adds the BFF, VIP and official badges, the mute icon and
 * the WhatsUp animation to the common row.
 */
open class PrivateChatListItemViewHolder(itemView: View) : ChatListItemViewHolder(itemView) {

    override fun bindData(item: ImConversationsBean) {
        super.bindData(item)
        setGone(R.id.iv_group, true)
        setGone(R.id.iv_bff, !friendRelationManager.isBff(item.conversationId ?: ""))
        setGone(R.id.iv_vip, item.isVip != true)
        setGone(R.id.iv_office_account, !item.isOfficialAccount)

        (getView(R.id.latestMessageInfo) as TextView).run {
            compoundDrawablePadding = 4.getDp()
            // A mute icon is drawn at the end of the preview text only when muted is 1.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, if (item.muted == 1) disturbDrawable else null, null
            )
        }

        (getView(R.id.rav_whatsUp) as RecycleLottieAnimatorView).run {
            showWhatsUpAnimator(item.conversationId, this, false)
        }
    }
}
