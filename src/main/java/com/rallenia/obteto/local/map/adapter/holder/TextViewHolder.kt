/*
 * Binds an ordinary chat text row as the sender's name in bold followed by the message, and tints
 * the name when the current user sent it. A state of 1 shows an error icon whose image depends on
 * whether the message mentions users. Tapping the icon passes the same message to the adapter's
 * addMessage.
 */
package com.rallenia.obteto.local.map.adapter.holder

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.ItemFloatingChatTextBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.local.floating.adapter.AChatHolder
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import utils.UserInfoServiceManager

class TextViewHolder(private val binding: ItemFloatingChatTextBinding) :
    AChatHolder<SpaceChatMessage>(binding.root) {
    override fun setData(data: SpaceChatMessage) {
        val nickName = if (data.isSender) {
            UserInfoServiceManager.nickName
        } else {
            data.senderName
        }
        // The spans below cover indices 0 to nickName.length. For nickname "Ann" and content "hi"
        // the text is "Ann: hi", and only "Ann" is styled while ": hi" stays plain.
        val newPath = "$nickName: " + data.content
        val styledText = BoundsSafeSpannableStringBuilder(newPath)
        val boldSpan = StyleSpan(Typeface.BOLD)
        tryCatch {
            styledText.setSpan(
                boldSpan,
                0,
                nickName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (data.isSender) {
            tryCatch {
                styledText.setSpan(
                    ForegroundColorSpan(getColorRes(R.color.color_C3FFD0)),
                    0,
                    nickName.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // state 1: sending failed
        binding.ivError.visibility = if (data.state == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (data.state == 1) {
            // A failed message that carries a non-empty mentionedUserIdList gets the retry image;
            // any other failed message gets the warning image.
            if (data.message?.content?.mentionedInfo != null &&
                !data.message?.content?.mentionedInfo?.mentionedUserIdList.isNullOrEmpty()
            ) {
                binding.ivError.setImageResource(R.drawable.rc_ai_retry)
            } else {
                binding.ivError.setImageResource(R.drawable.rc_ic_warning)
            }
        }
        binding.tvText.text = styledText
        // The listener is set on every bind, but a GONE icon receives no taps, so it only fires on
        // rows where state is 1.
        binding.ivError.setOnSafeClickListener {
            adapter?.addMessage(data)
        }
        binding.tvText.setBackgroundResource(itemBackgroundValue)
    }
}
