/*
 * Binds an image chat message to a list item. It shows the sender name in bold, coloured for the
 * user's own messages and followed by a colon, then loads the image and shows an error icon when
 * the status is 1. Tapping the error icon hands the item to the holder's callback. Tapping the
 * image builds a JSON preview request from the underlying message, sends it as a ChatService
 * "PicturePreview" call, and then sends the message id through ChatMessageSender.
 */
package com.ralvifen.local.map.adapter.holder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.storyConsume.util.loadImage
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemFloatingChatImageBinding
import io.rong.common.FileUtils
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import org.json.JSONObject
import unnamed.ChatItemViewHolder
import unnamed.ChatMessageItem
import unnamed.ChatMessageSender
import unnamed.ChatServiceCall
import unnamed.ResourceUtil
import utils.UserInfoServiceManager

class ImageViewHolder(private val binding: ItemFloatingChatImageBinding) :
    ChatItemViewHolder(binding.root) {

    override fun setData(data: ChatMessageItem) {
        // For the user's own messages the name comes from UserInfoServiceManager instead of the
        // item's senderName.
        val userName = if (data.isSelf()) UserInfoServiceManager.getUserName() else data.senderName
        // The spans below cover only the name. For "Ann" the text is "Ann: ", so the styling
        // covers 0..3 and the colon and space stay plain.
        val messageText = "$userName: "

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
            // This colour span covers the same range as the bold span, so own names are both bold
            // and coloured.
            spannable.setSpan(
                ForegroundColorSpan(ResourceUtil.getColor(R.color.color_C3FFD0)),
                0,
                userName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvName.text = spannable

        loadImage(binding.ivChat, data.content)
        // Only status 1 shows the error icon, and every other value hides it, which resets the
        // icon when the holder is bound again.
        binding.ivError.visibility = if (data.status == 1) View.VISIBLE else View.GONE
        // Both listeners are set again on every bind so that they capture the current data rather
        // than an earlier item's.
        binding.ivError.setOnSafeClickListener {
            getCallback()?.onItemClick(data)
        }
        binding.ivChat.setOnSafeClickListener {


            // These are unchecked casts, so they throw at tap time if the item's message or its
            // content is of another type.
            val message = data.message as Message
            val imageMessage = message.content as ImageMessage
            val jsonObject = JSONObject()
            // Id 42 gives "Space42".
            jsonObject.put("requestId", "Space${data.id}")
            // Prefers the local uri when that file still exists on the device. Otherwise it falls
            // back to the remote mediaUrl.
            jsonObject.put(
                "thumUri",
                imageMessage.localUri?.takeIf {
                    FileUtils.isFileExistsWithUri(
                        binding.ivChat.context,
                        it
                    )
                } ?: imageMessage.mediaUrl

            )
            jsonObject.put("messageId", message.messageId)
            jsonObject.put("senderUserId", message.senderUserId)
            jsonObject.put("mTargetId", message.targetId)
            // With no callback the value is null, and org.json's put with null removes the key, so
            // the request then has no userProfile.
            jsonObject.put(
                "userProfile",
                getCallback()?.getUserProfile(message.senderUserId)
            )
            val serviceCall = ChatServiceCall("ChatService")
            serviceCall.setAction("PicturePreview")
            serviceCall.setParams(jsonObject)
            serviceCall.send()
            // A second message that carries only the messageId follows the preview request.
            ChatMessageSender.getInstance().sendMessage(
                JSONObject().put(
                    "messageId",
                    message.messageId
                )
            )


        }
    }
}
