/*
 * Shows a group chat's messages in a list and picks a text, image, risk placeholder or empty row
 * from each item's objectName. The adapter owns the item list and changes it through replace,
 * prepend, append, clear and remove calls, each of which sends the matching change notification.
 * Attaching a holder passes this adapter to it and detaching clears it, so holder click handlers
 * call back into the adapter to delete a failed message or to look up a sender's profile in the
 * current group bean. Deleting goes through ChatService, and DeleteMessageCallback then removes
 * the message there.
 */
package com.ralvifen.local.floating.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.floating.bean.FloatingGroupBean
import com.ralvifen.local.storyConsume.util.loadImage
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemFloatingChatImageBinding
import com.rallenia.obteto.databinding.ItemFloatingChatTextBinding
import io.rong.common.FileUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import org.json.JSONObject
import unnamed.ChatMessageAdapter
import unnamed.ChatMessageItem
import unnamed.ChatMessageViewHolder
import unnamed.ChatResultCallback
import unnamed.ChatMessageSender
import unnamed.ChatService
import unnamed.ChatServiceCall
import unnamed.ImageUrlHelper
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import utils.UserInfoServiceManager

class FloatingChatAdapter : ChatMessageAdapter() {

    /**
     * Backing list for every position; it is changed only through the methods below so that the
     * change notifications stay in step with it.
     */
    private val dataList by lazy { ArrayList<ChatMessageItem>() }

    /**
     * Row type ids that getItemViewType returns and onCreateViewHolder matches on; any objectName
     * not listed falls to defaultViewType.
     */
    private val textViewType = 0x00
    private val imageViewType = 0x01
    private val defaultViewType = 0x02
    private val emptyRiskViewType = 0x03

    /**
     * Set through updateGroup; until then getUserProfile falls back to an empty string.
     */
    private var groupBean : FloatingGroupBean? = null

    fun updateGroup(bean: FloatingGroupBean) {
        groupBean = bean
    }

    override fun getItemViewType(position: Int): Int {
        return when (dataList[position].objectName) {
            "RC:TxtMsg" -> textViewType
            "RC:ImgMsg" -> imageViewType
            "PH:EmptyRisk" -> emptyRiskViewType
            else -> defaultViewType
        }
    }

    override fun getUserProfile(senderUserId: String): String {
        // Falls back to an empty string when no group is set, the sender is not a member, or the
        // member has no profile.
        return groupBean?.getMember(senderUserId)?.userProfile?:""
    }

    override fun onBindViewHolder(holder: ChatMessageViewHolder<ChatMessageItem>, position: Int) {
        // Guards binding while the list is empty.
        if (dataList.isEmpty()) {
            return
        }
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatMessageViewHolder<ChatMessageItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            textViewType -> TextViewHolder(
                ItemFloatingChatTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            imageViewType -> ImageViewHolder(
                ItemFloatingChatImageBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            emptyRiskViewType -> EmptyRiskViewHolder(
                inflater.inflate(
                    R.layout.item_floating_chat_empty_risk,
                    parent,
                    false
                )
            )

            else -> EmptyViewHolder(
                inflater.inflate(
                    R.layout.item_floating_chat_empty,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onViewAttachedToWindow(holder: ChatMessageViewHolder<ChatMessageItem>) {
        super.onViewAttachedToWindow(holder)
        // Gives the holder this adapter so its click handlers can reach deleteMessage and
        // getUserProfile; the detach call below releases it.
        holder.attach(this)
    }

    override fun onViewDetachedFromWindow(holder: ChatMessageViewHolder<ChatMessageItem>) {
        super.onViewDetachedFromWindow(holder)
        holder.detach()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: ArrayList<ChatMessageItem>) {
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun prependItem(item: ChatMessageItem) {
        // New items go to the top, shifting every existing position down by one.
        dataList.add(0, item)
        notifyItemInserted(0)
    }

    /**
     * Empty input returns early; otherwise new rows start at the old size, e.g. 5 existing items
     * plus 3 new ones notify positions 5 to 7.
     */
    fun appendItems(items: ArrayList<ChatMessageItem>) {
        if (items.isEmpty()) {
            return
        }

        val start = dataList.size
        dataList.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun removeItem(item: ChatMessageItem) {
        // Removes the first entry equal to the given item.
        val index = dataList.indexOf(item)
        dataList.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Does nothing when the item has no message or no ChatService is registered; otherwise it
     * deletes this single message id in a group conversation, passing the item's requestId along.
     */
    override fun deleteMessage(msg: ChatMessageItem) {
        val message = msg.message ?: return
        val chatService =
            ServiceLocator.getInstance().getService<ChatService>("ChatService") ?: return
        chatService.deleteMessages(
            intArrayOf(message.messageId),
            msg.requestId,
            Conversation.ConversationType.GROUP,
            DeleteMessageCallback(message)
        )
    }

    class TextViewHolder(private val binding: ItemFloatingChatTextBinding) :
        ChatMessageViewHolder<ChatMessageItem>(binding.root) {
        override fun bind(data: ChatMessageItem) {
            // Own messages show the current user's nickname instead of the item's sender name.
            val senderName = if (data.isSelf) {
                UserInfoServiceManager.getNickName()
            } else {
                data.senderName
            }

            val spannableString = SpannableStringBuilder("$senderName: ${data.content}")
            // The span covers only the name and stops before the colon; e.g. "Ann: hi" bolds its
            // first 3 characters.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0, senderName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            if (data.isSelf) {
                // Own messages also get a colour on the name part.
                spannableString.setSpan(
                    ForegroundColorSpan(ResourceUtil.getColor(R.color.color_C3FFD0)),
                    0, senderName.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // Status 1 shows the error icon, and tapping the icon deletes the message through the
            // attached adapter.
            binding.ivError.visibility = if (data.status == 1) View.VISIBLE else View.GONE
            binding.tvMessage.text = spannableString
            binding.ivError.setOnSafeClickListener {
                adapter?.deleteMessage(data)
            }
        }
    }

    class ImageViewHolder(private val binding: ItemFloatingChatImageBinding) :
        ChatMessageViewHolder<ChatMessageItem>(binding.root) {
        override fun bind(data: ChatMessageItem) {
            val senderName = if (data.isSelf) {
                UserInfoServiceManager.getNickName()
            } else {
                data.senderName
            }

            // The text line holds only the name prefix, because the picture itself goes into
            // ivChat.
            val spannableString = SpannableStringBuilder("$senderName: ")
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0, senderName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            if (data.isSelf) {
                spannableString.setSpan(
                    ForegroundColorSpan(ResourceUtil.getColor(R.color.color_C3FFD0)),
                    0, senderName.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            binding.tvMessage.text = spannableString
            // Loads the image from content only when ImageUrlHelper.check accepts the requestId or
            // the message is the user's own; otherwise a fixed placeholder icon is shown.
            if (ImageUrlHelper.check(data.requestId) || data.isSelf) {
                binding.ivChat.loadImage(data.content)
            } else {
                binding.ivChat.setImageResource(R.drawable.icon_floating_chat_default)
            }

            binding.ivError.visibility = if (data.status == 1) View.VISIBLE else View.GONE
            binding.ivError.setOnSafeClickListener {
                adapter?.deleteMessage(data)
            }

            binding.ivChat.setOnSafeClickListener {
                // Precondition: the item's message must be a Message whose content is an
                // ImageMessage; any other content makes these casts throw.
                val message: Message = data.message as Message
                val imageMessage = message.content as ImageMessage
                val messageContent = JSONObject().apply {
                    // The preview gets the requestId with a "Space" prefix.
                    this.put("requestId", "Space${data.requestId}")
                    // Prefer the local file when it still exists, else the remote url
                    this.put(
                        "thumUri", imageMessage.localUri?.takeIf {
                            FileUtils.isFileExistsWithUri(
                                binding.ivChat.context,
                                it
                            )
                        } ?: imageMessage.mediaUrl)
                    this.put("messageId", message.messageId)
                    this.put("senderUserId", message.senderUserId)
                    this.put("mTargetId", message.targetId)
                    this.put("userProfile", adapter?.getUserProfile(message.senderUserId))
                    // Reply and camera flags are added only for other people's images.
                    if (!data.isSelf) {
                        this.put("toSingleCamera", true)
                        this.put("show_reply", true)
                    }
                }
                // Open the picture preview through the chat service
                val serviceCall = ChatServiceCall("ChatService")
                serviceCall.setAction("PicturePreview")
                serviceCall.setParams(messageContent)
                serviceCall.send()
                // After the preview request is sent, the message id is also sent through
                // ChatMessageSender.
                ChatMessageSender.getInstance()
                    .send(JSONObject().put("messageId", message.messageId))
            }
        }
    }

    class EmptyRiskViewHolder(layoutView: View) :
        ChatMessageViewHolder<ChatMessageItem>(layoutView) {

    }

    class EmptyViewHolder(layoutView: View) : ChatMessageViewHolder<ChatMessageItem>(layoutView) {

    }

    /**
     * Once the delete call reports success, this asks ChatService to remove the same message; the
     * Boolean it receives is passed along but does not change that step.
     */
    class DeleteMessageCallback(
        private val message: Message
    ) : ChatResultCallback<Boolean>() {
        override fun onSuccess(data: Boolean) {
            onDeleteResult(data)
        }

        private fun onDeleteResult(success: Boolean) {
            // Returns without removing anything when no ChatService is registered.
            val chatService =
                ServiceLocator.getInstance().getService<ChatService>("ChatService")
                    ?: return
            chatService.removeMessage(message)
        }
    }
}
