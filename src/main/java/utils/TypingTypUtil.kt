/*
 * Turns typing-state and push content-type keys into display text. getStatus maps the four
 * TypingType values to a localized preview string, and getStatusType maps them to a key such as
 * "typing". getStatusInternational maps a push key to text, first through a key name supplied in
 * dynamic config and otherwise through the fixed table in getDefaultContent. Null or unmatched
 * input gives an empty string from the two typing mappers.
 */
package utils

import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.TypingType
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import org.json.JSONObject
import service.DynamicConfigManager

/**
 * The private constructor leaves the class as a holder for the companion functions.
 */
class TypingTypUtil private constructor() {

    companion object {

        /**
         * 通过枚举类型获取正文
         * typingContentType im push text
         * 此方法为国际化兜底
         */
        private fun getDefaultContent(typingContentType: String): String {
            // Matching is exact and case-sensitive, so "Video" matches but "video" falls to the
            // else branch. The group and single variants of image and voice share the same
            // strings.
            return when (typingContentType) {
                "hqvoice" -> getString(R.string.global_message_chat_voice)
                "image" -> getString(R.string.global_message_chat_photo)
                "Video" -> getString(R.string.global_message_chat_video)
                "shooting" -> getString(R.string.message_chatsession_messagepreview_shooting)
                "typing" -> getString(R.string.message_chatsession_messagepreview_typing)
                "selecting_photos" -> getString(R.string.message_chatsession_messagepreview_selectingphotos)
                "talking" -> getString(R.string.message_chatsession_messagepreview_talking)
                "gift_card_title" -> getString(R.string.message_push_receive_gift_title)
                "shared_wonderful_moment" -> getString(R.string.message_push_content_sharemoment)
                "group_shared_wonderful_moment" -> getString(R.string.message_push_content_group_sharemoment)
                "whats_up" -> getString(R.string.message_push_interaction_whatsup)
                "group_whats_up" -> getString(R.string.message_push_interaction_group_whatsup)
                "no_match_backup" -> getString(R.string.message_push_interactive_no_match_backup)
                "group_image" -> getString(R.string.global_message_chat_photo)
                "group_hqvoice" -> getString(R.string.global_message_chat_voice)
                "group_at_me" -> getString(R.string.global_message_chat_atyou)

                else -> {// 个推传什么就显示什么 （兜底）
                    // The raw key itself is passed to the two-argument getString;
                    // getStatusInternational treats an empty result from that helper as no match.
                    getString(MainApp.getInstance(), typingContentType)
                }
            }
        }

        /**
         * For example, TypingType.VOICE.type yields the talking preview string; any value outside
         * the four branches leaves status as the empty string.
         */
        fun getStatus(typingContentType: String?): String {
            if (typingContentType == null) {
                return ""
            }

            var status = ""
            if (typingContentType == TypingType.TEXT.type) {
                status = getString(R.string.message_chatsession_messagepreview_typing)
            } else if (typingContentType == TypingType.VOICE.type) {
                status = getString(R.string.message_chatsession_messagepreview_talking)
            } else if (typingContentType == TypingType.IMAGE.type) {
                status = getString(R.string.message_chatsession_messagepreview_selectingphotos)
            } else if (typingContentType == TypingType.PHOTO.type) {
                status = getString(R.string.message_chatsession_messagepreview_shooting)
            }
            return status
        }

        // 推送 正文国际化
        fun getStatusInternational(typingContentType: String?): String {
            if (typingContentType == null) {
                return ""
            }

            // The config is looked up synchronously by its config id, and a null result sends the
            // key straight to getDefaultContent.
            val dynamicContent: JSONObject? = DynamicConfigManager.getDynamicConfigSync("obteto-im-push-text-configid")

            // When the config exists but has no global or im_push_text_key object, the chain
            // yields null and the let never runs. internationContent then stays null, so
            // getDefaultContent is used on that path.
            val internationText: String = if (dynamicContent != null) {
                var internationContent: String? = null

                // When im_push_text_key lacks this type, optString returns an empty string, not
                // null. The let still runs in that case, so getDefaultContent is not reached.
                dynamicContent.optJSONObject("global")
                    ?.optJSONObject("im_push_text_key")
                    ?.optString(typingContentType)
                    ?.let { keyName ->
                        val content: String = getString(MainApp.getInstance(), keyName)

                        // 如果服务端回传的名字在客户端匹配不上，需要走兜底
                        internationContent = content.ifEmpty { getString(MainApp.getInstance(), typingContentType) }
                    }

                // 动态文案不存在走兜底策略
                internationContent ?: getDefaultContent(typingContentType)
            } else {
                // 动态文案不存在走兜底策略
                getDefaultContent(typingContentType)
            }

            LogUtils.d("NotificationCenter", "TypingTypUtil ===> getStatusInternational\n" + "InternationText = $internationText")

            return internationText
        }

        /**
         * Returns the same keys getDefaultContent understands, so
         * getDefaultContent(getStatusType(t)) gives the same string as getStatus(t) for each of
         * the four TypingType values.
         */
        fun getStatusType(typingContentType: String?): String {
            if (typingContentType == null) {
                return ""
            }

            var status = ""
            if (typingContentType == TypingType.TEXT.type) {
                status = "typing"
            } else if (typingContentType == TypingType.VOICE.type) {
                status = "talking"
            } else if (typingContentType == TypingType.IMAGE.type) {
                status = "selecting_photos"
            } else if (typingContentType == TypingType.PHOTO.type) {
                status = "shooting"
            }
            return status
        }
    }
}
