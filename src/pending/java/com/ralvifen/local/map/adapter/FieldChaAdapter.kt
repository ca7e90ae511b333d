/*
 * Backs a RecyclerView of chat messages held in dataList and picks a layout for each message from
 * its type string. getItemViewType maps each type string to an int, onCreateViewHolder inflates
 * the binding for that int, and onBindViewHolder hands the item to the holder's bind. The prepend,
 * append, remove, clear and set methods change dataList before sending the matching notify call.
 * Resending first deletes the message from a group conversation through ChatService, and the
 * callback then sends the same Message again.
 */
package com.ralvifen.local.map.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvifen.local.map.adapter.holder.ImageViewHolder
import com.ralvifen.local.map.adapter.holder.TextViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemFieldChatNormalTipsBinding
import com.rallenia.obteto.databinding.ItemFieldChatTipsBinding
import com.rallenia.obteto.databinding.ItemFloatingChatImageBinding
import com.rallenia.obteto.databinding.ItemFloatingChatTextBinding
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import unnamed.BaseChatAdapter
import unnamed.BaseChatViewHolder
import unnamed.ChatMessageItem
import unnamed.ChatResultCallback
import unnamed.ChatService
import unnamed.EmptyViewHolder
import unnamed.NormalTipsViewHolder
import unnamed.ServiceLocator
import unnamed.TipsViewHolder

class FieldChaAdapter : BaseChatAdapter() {

    /**
     * These view type ids must stay distinct, because getItemViewType and onCreateViewHolder
     * compare against them and the first match wins.
     */
    var textType = 0
    var imageType = 1
    var defaultType = 2
    var tipsType = 3
    var keyWithOneUserIdType = 4
    var removeMemberType = 5
    var groupDissolutionType = 6
    var linkTipsType = 7
    var keyWithPushType = 8

    val dataList: ArrayList<ChatMessageItem> by lazy { ArrayList() }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {

        // Any type string not listed falls to defaultType, so such a message gets the empty
        // layout.
        return when (dataList[position].messageType()) {
            "RC:TxtMsg" -> textType
            "RC:ImgMsg" -> imageType
            "ZL:ChatTipWarnMsg" -> tipsType
            "ZL:KeyWithOneUserId" -> keyWithOneUserIdType
            "ZL:GroupDissolution" -> groupDissolutionType
            "ZL:RemoveMember" -> removeMemberType
            "ZL:LinkTipsMessage" -> linkTipsType
            "ZL:KeyWithOneUserIdWithPush" -> keyWithPushType
            else -> defaultType
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseChatViewHolder<ChatMessageItem> {

        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: BaseChatViewHolder<ChatMessageItem>
        if (viewType == textType) {
            val binding = ItemFloatingChatTextBinding.inflate(layoutInflater, parent, false)
            holder = TextViewHolder(binding)
        } else if (viewType == imageType) {
            val binding = ItemFloatingChatImageBinding.inflate(layoutInflater, parent, false)
            holder = ImageViewHolder(binding)
        } else if (viewType == tipsType) {
            val binding = ItemFieldChatTipsBinding.inflate(layoutInflater, parent, false)
            holder = TipsViewHolder(binding)
        } else if (viewType == keyWithOneUserIdType
            || viewType == removeMemberType
            || viewType == groupDissolutionType
            || viewType == linkTipsType
            || viewType == keyWithPushType
        ) {
            // Five notice-style types share one normal-tips layout.
            val binding = ItemFieldChatNormalTipsBinding.inflate(layoutInflater, parent, false)
            holder = NormalTipsViewHolder(binding)
        } else {
            // defaultType, and any other int, gets the empty layout, so unrecognised messages
            // still take up a row.
            holder = EmptyViewHolder(layoutInflater.inflate(R.layout.item_floating_chat_empty, parent, false))
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: BaseChatViewHolder<ChatMessageItem>,
        position: Int
    ) {
        // Returns without binding when the list is empty.
        if (dataList.isEmpty()) return
        val messageItem = dataList[position]
        holder.bind(messageItem)
    }

    override fun resendMessage(msg: ChatMessageItem) {
        // Items with no underlying Message are skipped.
        val message: Message = msg.message() ?: return
        // The service is looked up by name and may be absent, in which case nothing is deleted or
        // resent.
        val chatService = ServiceLocator.getInstance().getService("ChatService") as ChatService?
        chatService?.deleteMessages(
            intArrayOf(message.messageId),
            msg.targetId(),
            Conversation.ConversationType.GROUP,
            SendCallback(message)
        )
    }

    /**
     * Runs after the old copy has been deleted, and on success sends the captured Message again
     * through ChatService.
     */
    class SendCallback(private val message: Message) : ChatResultCallback() {
        public override fun onSuccess(t: Any?) {
            // The result is cast to Boolean before it is passed on.
            onSendSuccess(t as Boolean)
        }

        fun onSendSuccess(returnCode: Boolean) {
            val chatService: ChatService? = ServiceLocator.getInstance().getService("ChatService") as ChatService?
            chatService?.sendMessage(message)
        }
    }

    /**
     * 添加消息到头部
     */
    fun prependMessage(msg: ChatMessageItem) {
        // Inserting at 0 moves every existing item down one position, which notifyItemInserted(0)
        // reports to the view.
        dataList.add(0, msg)
        notifyItemInserted(0)
    }

    /**
     * 添加消息到尾部
     */
    fun appendMessages(msgList: ArrayList<ChatMessageItem>) {
        if (msgList.isEmpty()) return
        // The old size is the first new index. For example, 10 existing items plus 3 new ones
        // notifies positions 10 through 12.
        val index = dataList.size
        dataList.addAll(msgList)
        notifyItemRangeInserted(index, msgList.size)
    }

    /**
     * 清空消息
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearMessages() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun removeMessage(messageItem: ChatMessageItem) {
        // The index is taken before removal because notifyItemRemoved needs the old position.
        // remove deletes the first equal item, which is the same one indexOf found.
        val index = dataList.indexOf(messageItem)
        if (index < 0) return
        dataList.remove(messageItem)
        notifyItemRemoved(index)
    }

    override fun onViewAttachedToWindow(holder: BaseChatViewHolder<ChatMessageItem>) {
        super.onViewAttachedToWindow(holder)
        // Lets the holder reach this adapter while attached, and onDetached below undoes this.
        holder.onAttached(this)
    }

    override fun onViewDetachedFromWindow(holder: BaseChatViewHolder<ChatMessageItem>) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    /**
     * 设置消息集合
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMessages(msgList: ArrayList<ChatMessageItem>) {
        // The entries are copied into dataList, so later changes to msgList do not affect the
        // adapter until it is set again, and then the whole list is refreshed.
        dataList.clear()
        dataList.addAll(msgList)
        notifyDataSetChanged()
    }

}
