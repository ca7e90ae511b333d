/*
 * Binds an image chat message: a bold sender label, tinted when the current user sent it, the
 * picture loaded through Glide with a fallback URL, and an error icon that asks the adapter to
 * resend. Tapping the picture builds a JSON request, opens a single-image media preview through
 * the media service, and reports the image as read through UnityRequest.
 */
package com.rallenia.obteto.local.map.adapter.holder

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.md.common.FileUtils
import com.md.imlib.model.Message
import com.md.message.ImageMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.MessagePreviewUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.ItemFloatingChatImageBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.adapter.AChatHolder
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import com.rallenia.obteto.local.storyConsume.util.loadByGlideWithFallback
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.unity.UnityRequest

internal class ImageViewHolder(private val binding: ItemFloatingChatImageBinding) :
    AChatHolder<SpaceChatMessage>(binding.root) {

    override fun setData(data: SpaceChatMessage) {
        // Own messages show the current user's nickname instead of the sender name stored on the
        // message.
        val name = if (data.isSender) {
            UserInfoServiceManager.nickName
        } else {
            data.senderName
        }
        val nameStr = "$name: "
        val ssb = BoundsSafeSpannableStringBuilder(nameStr)
        // The span covers only the name, not the ": " suffix; for the name "abc" it runs from 0 to
        // 3 of "abc: ". tryCatch keeps a span failure from stopping the rest of the bind.
        tryCatch {
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                name.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (data.isSender) {
            tryCatch {
                ssb.setSpan(
                    ForegroundColorSpan(getColorRes(R.color.color_C3FFD0)),
                    0,
                    name.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.tvName.text = ssb

        binding.ivChat.loadByGlideWithFallback(data.content, data.fallBackUrl)

        // State 1 shows the error icon, and tapping it resends through the adapter; the null-safe
        // call does nothing when the holder has no adapter.
        binding.ivError.visibility =
            if (data.state == 1) View.VISIBLE else View.GONE
        binding.ivError.setOnSafeClickListener {
            adapter?.resendMsg(data)
        }
        binding.llChat.setBackgroundResource(itemBackgroundValue)
        binding.ivChat.setOnSafeClickListener {
            // The tap handler requires the stored message to be a Message whose content is an
            // ImageMessage, or these casts throw.
            val message = data.message as Message
            val imageMessage = message.content as ImageMessage
            val map = JSONObject()
            map.put("requestId", "Space" + data.targetId)
            // The remote URL is used when there is no local URI or the local file no longer
            // exists; otherwise the local URI is used.
            map.put("thumUri", if (imageMessage.localUri == null) {
                imageMessage.mediaUrl
            } else if (!FileUtils.isFileExistsWithUri(
                    binding.ivChat.context,
                    imageMessage.localUri
                )
            ) {
                imageMessage.mediaUrl
            } else {
                imageMessage.localUri
            })

            map.put("messageId", (message.messageId))
            map.put("senderUserId", message.senderUserId)
            map.put("mTargetId", message.targetId)
            map.put("userProfile", adapter?.getSenderName(message.senderUserId))
            // The preview takes a list, so the single thumbnail model is wrapped in a one-item
            // ArrayList; a null model skips the preview.
            val objectList = MessagePreviewUtil.message2ThumbnailPreviewModel(
                message,
                MainApp.instance
            )?.let {
                listOf(it).asIterable().toCollection(ArrayList())
            }

            if (objectList != null) {
                zap.of<IMediaAbilityService>("MediaAbilityService")!!.goPreview(
                    objectList,
                    binding.ivChat,
                    MessagePreviewUtil.createPreviewConfigBundle(
                        1, true, message,
                        null
                    ),
                    0
                )

            }
            // The read report is sent on every tap, whether or not a preview was opened.
            UnityRequest.api()
                .readFloatingImage(JSONObject().put("messageId", message.messageId))
        }
    }
}
