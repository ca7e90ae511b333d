/*
 * Binds a text chat message as a single "name: content" string. Only the name is bold, and it is
 * also coloured for the user's own messages. An error icon appears for status 1 and passes taps on
 * it to the holder's callback.
 */
package com.ralvifen.local.map.adapter.holder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.ralvifen.common.utils.setOnSafeClickListener
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemFloatingChatTextBinding
import unnamed.ChatItemViewHolder
import unnamed.ChatMessageItem
import unnamed.ResourceUtil
import utils.UserInfoServiceManager

class TextViewHolder(val binding: ItemFloatingChatTextBinding) :
    ChatItemViewHolder(binding.root) {

    override fun setData(data: ChatMessageItem) {
        val userName = if (data.isSelf()) UserInfoServiceManager.getUserName() else data.senderName
        // The name and content share one TextView, so the span offsets start at 0. For "Bo: hi"
        // the styled range is 0..2.
        val messageText = "$userName: ${data.content}"

        // 使用 SpannableStringBuilder 来设置黑体
        val spannable = SpannableStringBuilder(messageText)

        // 设置 userName 为黑体
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0, // 开始位置
            userName.length, // 结束位置
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 如果是自己发送的消息，添加自定义颜色
        if (data.isSelf()) {
            // This colour span reuses the bold range, so only the name is coloured and never the
            // content.
            spannable.setSpan(
                ForegroundColorSpan(ResourceUtil.getColor(R.color.color_C3FFD0)),
                0,
                userName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Status 1 shows the icon and any other value hides it.
        binding.ivError.visibility = if (data.status == 1) View.VISIBLE else View.GONE
        binding.tvContent.text = spannable
        binding.ivError.setOnSafeClickListener {
            getCallback()?.onItemClick(data)
        }

    }
}
