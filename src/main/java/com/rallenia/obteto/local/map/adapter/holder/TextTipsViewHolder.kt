/*
 * Renders system tip rows in the chat list by turning each kind of message content into display
 * text. setData resets the row's visibility and then calls getMessageText. getMessageText checks
 * the content against a chain of message types and fills string resources with a display name: a
 * friend's nickname when friendRelationManager has one, otherwise the message's own nickname.
 * Link-bearing types pass their text and links through RichTextHelper.getLinkRichText, and
 * LinkMovementMethod lets those spans respond to taps. A remove-member tip whose resource text
 * comes out empty hides the whole row.
 */
package com.rallenia.obteto.local.map.adapter.holder

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.databinding.ItemFieldChatNormalTipsBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.bean.GroupDissolution
import com.rallenia.obteto.local.chat.bean.GroupNameMessage
import com.rallenia.obteto.local.chat.bean.KeyWithOneUserIdMessage
import com.rallenia.obteto.local.chat.bean.KeyWithOneUserIdWithPushMessage
import com.rallenia.obteto.local.chat.bean.LinkTipsMessage
import com.rallenia.obteto.local.chat.bean.RemoveMemberMessage
import com.rallenia.obteto.local.chat.bean.UserSpaceAddNoteMessage
import com.rallenia.obteto.local.chat.bean.UserSpaceUseWeatherItemMessage
import com.rallenia.obteto.local.floating.adapter.AChatHolder
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import service.friend.friendRelationManager
import utils.UserInfoServiceManager

/**
 * 富文本
 */
class TextTipsViewHolder(private val binding: ItemFieldChatNormalTipsBinding) :
    AChatHolder<SpaceChatMessage>(binding.root) {

    /**
     * Returns an empty string when there is no message or when the content matches none of the
     * checked types, so such rows show no text.
     */
    private fun getMessageText(data: SpaceChatMessage): CharSequence {
        val message = data.message
        if (message == null) {
            return ""
        }
        val content = message.content
        var messageStr: CharSequence = ""

        // The template is chosen in a fixed priority. A non-empty group_name fills key with the
        // name and group name. Otherwise a non-empty itemKey fills contentKey with the name and
        // the item's resolved text. Otherwise key is filled with the name alone, so group_name
        // empty and itemKey null lands in the last branch.
        if (content is KeyWithOneUserIdMessage) {
            val name = friendRelationManager.getFriend(content.userid)?.nickname ?: content.nickname
            val str = if (!TextUtils.isEmpty(content.group_name)) {
                String.format(
                    getStrRes(content.key),
                    name,
                    content.group_name
                )
            } else if (!content.itemKey.isNullOrEmpty()) {
                getString(
                    MainApp.instance,
                    content.contentKey,
                    name,
                    getStrRes(content.itemKey)
                )
            } else {
                val id = content.key
                getString(MainApp.instance, id, name)
            }
            // Each link is stamped with the row's targetId before the rich text is built; only
            // this type does so, and the other types pass their links on as received.
            content.links?.forEach {
                it.targetId = data.targetId
            }
            messageStr = RichTextHelper.getLinkRichText(content.links, str)
        } else if (content is UserSpaceUseWeatherItemMessage) {
            val friend = friendRelationManager.getFriend(content.userid)?.nickname
            val nickname = friend ?: content.nickname
            // The space owner sees the ownnerContentKey wording and everyone else sees the
            // otherContentKey wording; both are filled with the nickname and the resolved item
            // text.
            messageStr = if (UserInfoServiceManager.userId == content.space_ownner_uid) {
                val str = String.format(
                    getStrRes(content.ownnerContentKey),
                    nickname,
                    getStrRes(content.itemKey)
                )
                RichTextHelper.getLinkRichText(content.links, str)
            } else {
                val str = String.format(
                    getStrRes(content.otherContentKey),
                    nickname,
                    getStrRes(content.itemKey)
                )
                RichTextHelper.getLinkRichText(content.links, str)
            }
        } else if (content is UserSpaceAddNoteMessage) {
            val friend = friendRelationManager.getFriend(content.userid)?.nickname
            val nickname = friend ?: content.nickname
            // Same owner check as above, but these templates take only the nickname.
            messageStr = if (UserInfoServiceManager.userId == content.space_ownner_uid) {
                val str = getString(
                    MainApp.instance,
                    content.ownnerContentKey, nickname
                )
                RichTextHelper.getLinkRichText(content.links, str)
            } else {
                val str = getString(MainApp.instance, content.otherContentKey, nickname)
                RichTextHelper.getLinkRichText(content.links, str)
            }
        } else if (content is KeyWithOneUserIdWithPushMessage) {
            val name = friendRelationManager.getFriend(content.userid)?.nickname ?: content.nickname
            // TextUtils.isEmpty is true for both null and empty, so either case uses the
            // one-argument form of key; no link rich text is built for this type.
            messageStr = if (TextUtils.isEmpty(content.group_name)) {
                getString(
                    MainApp.instance,
                    content.key,
                    name
                )
            } else {
                getString(
                    MainApp.instance,
                    content.key,
                    name,
                    content.group_name
                )
            }
        } else if (content is RemoveMemberMessage) {
            messageStr = getString(MainApp.instance, content.key)
            // Hiding is the only signal for an empty text, and it relies on setData having made
            // the row visible before this runs.
            if (messageStr.isNullOrEmpty()) {
                binding.root.visibility = View.GONE
            }
        } else if (content is GroupDissolution) {
            messageStr = getString(MainApp.instance, content.key)
        } else if (content is LinkTipsMessage) {
            messageStr = content.content
        } else if (content is GroupNameMessage) {
            messageStr = content.getShowText(data.targetId)
        }
        return messageStr
    }

    override fun setData(data: SpaceChatMessage) {
        // Messages without a message object fall back to their raw content. The visibility is reset
        // for every row, as a recycled one may have been hidden by an empty remove-member tip.
        binding.root.visibility = View.VISIBLE
        val messageStr = if (data.message != null) {
            getMessageText(data)
        } else {
            data.content
        }
        binding.tvTips.setBackgroundResource(itemBackgroundValue)
        binding.tvTips.text = messageStr
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
    }
}
