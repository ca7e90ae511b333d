/*
 * Shows a tip row that begins with a small icon in place of the current user's nickname. The
 * nickname is prepended to the content only so that its characters can be covered by an ImageSpan.
 * If the drawable cannot be loaded, the nickname stays as plain text before the content.
 */
package com.rallenia.obteto.local.map.adapter.holder

import android.text.Spannable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.databinding.ItemFieldChatTipsBinding
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.local.floating.adapter.AChatHolder
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import utils.UserInfoServiceManager

class TipsViewHolder(private val binding: ItemFieldChatTipsBinding) :
    AChatHolder<SpaceChatMessage>(binding.root) {
    override fun setData(data: SpaceChatMessage) {
        val nickName = UserInfoServiceManager.nickName
        val newPath = nickName + data.content
        val styledText = BoundsSafeSpannableStringBuilder(newPath)
        val image = getDrawable(R.drawable.icon_field_chat_tips)
        var imageSpan: ImageSpan? = null
        if (image != null) {
            // ImageSpan sizes itself from the drawable's bounds, so they are fixed to a 16dp
            // square here; a drawable's bounds start out empty, so without this call the icon
            // would have no size.
            image.setBounds(0, 0, 16.dpToPx, 16.dpToPx)
            // the icon replaces the nickname part of the text
            imageSpan = ImageSpan(image, DynamicDrawableSpan.ALIGN_BOTTOM)
            styledText.setSpan(imageSpan, 0, nickName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvTips.text = styledText
        binding.tvTips.setBackgroundResource(itemBackgroundValue)
    }
}
