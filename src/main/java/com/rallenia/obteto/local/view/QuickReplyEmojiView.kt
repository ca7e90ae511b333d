/*
 * Builds a horizontal row of quick-reply emoji items for a private chat and sends the emoji the
 * user picks. setEmojiData creates one ItemView per emoji on its first call and after that rebinds
 * the existing items by index, and each ItemView inflates a child that shows the emoji image and
 * its localized name. A tap counts the use through the chat service, builds a JSON card from the
 * asset info plus the user's nickname and profile, passes it to chatUseAssetEvent and logs a
 * click. setDarkModel switches the background and text color of every item.
 */
package com.rallenia.obteto.local.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.md.im.eh.proto.ObtetoImBody
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.unity.UnityRequest

/**私聊对话框快捷回复*/
class QuickReplyEmojiView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Holds the items in the same order they were added as children.
     */
    val items: MutableList<ItemView> by lazy { mutableListOf<ItemView>() }
    private var mTargetId: String? = null

    init {
        setHorizontalGravity(Gravity.NO_GRAVITY)
    }

    fun setDarkModel(model: Mode) {
        for (item in items) {
            item.setDarkModel(model)
        }
    }

    /**
     * Items are created only while the list is empty, so the first call fixes their count. For
     * example, a first call with 3 emojis makes 3 items; a later call with 5 rebinds only the
     * first 3, and a call with 2 rebinds items 0 and 1 while item 2 keeps its old emoji.
     */
    fun setEmojiData(emojis: List<ObtetoImBody.QuickReplyAssetInfo>, targetId: String) {
        if (items.isEmpty()) {
            val iterator = emojis.iterator()
            while (iterator.hasNext()) {
                val itemView = ItemView(context)
                items.add(itemView)
                // Each item fills the row's height and sits 4dp after the one before it.
                addView(itemView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                    leftMargin = getDpToPx(4)
                })
            }
        }
        repeat(items.size) {
            if (it < emojis.size) {
                val emoji = emojis[it]
                items[it].setEmojiData(emoji, targetId)
            }
        }
    }

    class ItemView(context: Context) : LinearLayoutCompat(context) {
        private var emojiView: View? = null

        private var mode = Mode.LIGHT

        init {
            setHorizontalGravity(Gravity.CENTER_HORIZONTAL)
        }

        /**
         * Produces {"item_list":[{"content_list":[{"id":assetId}]}],"push_msg_key":nameKey,...},
         * reusing nameKey for the push, show-name and intro keys, with image alone as thumb_path.
         */
        private fun buildInteractiveItemBeanStr(emoji: ObtetoImBody.QuickReplyAssetInfo): String {
            val interactiveItemBean = JSONObject()
            val itemListArr = JSONArray()
            val itemContentBean = JSONObject()
            val contentArr = JSONArray()
            val contentItem = JSONObject()
            contentItem.put("id",emoji.assetId)
            contentArr.put(contentItem)
            itemContentBean.put("content_list",contentArr)
            itemListArr.put(itemContentBean)
            interactiveItemBean.put("item_list",itemListArr)
            interactiveItemBean.put("push_msg_key",emoji.nameKey)

            // The icon URL is cdnDomain and image joined as they are, with no separator added.
            interactiveItemBean.put("actionIcon",emoji.cdnDomain + emoji.image)
            interactiveItemBean.put("show_name_key",emoji.nameKey)
            interactiveItemBean.put("thumb_path",emoji.image)
            interactiveItemBean.put("intro_key",emoji.nameKey)

            return interactiveItemBean.toString()
        }

        /**
         * Logs a click on the quick_reply card of the private letter chat page, with the asset id
         * and the friend id.
         */
        private fun clickAssistantCheck(targetId: String, assetId: String) {
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                        .setPage("PagePrivateLetterChat")
                        .addParams("asset_id", assetId)
                        .setCard("quick_reply")
                        .addParams("friend_id", targetId)
                        .build()
            }
        }

        /**
         * Swaps the tracked child: the previous emoji view is removed
         * so each item holds one child.
         */
        fun replaceEmojiView(emojiViewNew: View) {
            if (null != emojiView) {
                this.removeView(emojiView)
            }
            emojiView = emojiViewNew
        }

        fun setDarkModel(model: Mode) {
            // The mode is stored so that setEmojiData can apply it to each newly inflated child.
            mode = model
            when (model) {
                Mode.LIGHT -> {
                    setBackgroundResource(R.drawable.chat_quick_replay_item_bg)

                    emojiView?.findViewById<TextView>(R.id.tvReplyText)?.setTextColor(context.getColor(R.color.content_1_p100))
                }

                Mode.DARK -> {
                    setBackgroundResource(R.drawable.chat_quick_replay_item_bg_night)

                    emojiView?.findViewById<TextView>(R.id.tvReplyText)?.setTextColor(context.getColor(R.color.content_1_inverse_p100))
                }

                else -> {}
            }
        }

        fun setEmojiData(emoji: ObtetoImBody.QuickReplyAssetInfo, targetId: String? = null) {
            ChatServiceManager.getInstance()
            // Inflated with attachToRoot false so it can be added at index 0, ahead of the old
            // view that replaceEmojiView then removes.
            val emojiView = LayoutInflater.from(context).inflate(R.layout.chat_quick_reply_item, this, false)
            GlideModule.withContext(context).loadUri(Uri.parse(emoji.cdnDomain + emoji.image)).into(emojiView.findViewById<ImageView>(R.id.ivQuickReplyIcon))
            // Index 0 puts the new child first; the old child stays attached until
            // replaceEmojiView removes it.
            addView(emojiView, 0)

            val tvReplyText = emojiView.findViewById<TextView>(R.id.tvReplyText)
            tvReplyText.text = getString(context, emoji.nameKey)
            replaceEmojiView(emojiView)

            emojiView.setOnSafeClickListener {
                // actionCount is null when no ChatService is registered, and a missing targetId is
                // counted under an empty string.
                val actionCount = (zap.of("ChatService") as IChatService?)?.addAndGetActionCount(targetId ?: "", emoji.assetId)

                val interactiveItemBeanStr = buildInteractiveItemBeanStr(emoji)
                // The string is parsed back into an object so that the per-click fields can be
                // added; actionIcon is written again with the same value.
                val quickCardObject = JSONObject(interactiveItemBeanStr)
                quickCardObject.put("actionCount",actionCount)
                quickCardObject.put("actionIcon",emoji.cdnDomain + emoji.image)

                quickCardObject.put("nickName",UserInfoServiceManager.nickName)
                quickCardObject.put("profile",UserInfoServiceManager.profile)

                // The card is sent as a JSON string that now also holds actionCount, nickName and
                // profile.
                UnityRequest.api().chatUseAssetEvent(quickCardObject.toString())

                clickAssistantCheck(targetId ?: "", emoji.assetId)
            }
            // Applies the stored mode again so the new child's text color matches the current
            // theme.
            setDarkModel(mode)
        }
    }

}
