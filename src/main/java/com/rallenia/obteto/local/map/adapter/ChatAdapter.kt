/*
 * Keeps an ordered list of SpaceChatMessage for a RecyclerView and turns each message's type
 * string into an integer view type, which then chooses the holder class and layout to inflate.
 * Binding hands every holder the shared background resource and its message. Each list change
 * (insert at top, append, remove, clear, replace) is followed by the matching notify call, so
 * positions stay in step with the list. While a holder is on screen it is attached to this
 * adapter, which lets its click handlers call back into resendMsg.
 */
package com.rallenia.obteto.local.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemFieldChatNormalTipsBinding
import com.rallenia.obteto.databinding.ItemFieldChatTipsBinding
import com.rallenia.obteto.databinding.ItemFloatingChatImageBinding
import com.rallenia.obteto.databinding.ItemFloatingChatTextBinding
import com.rallenia.obteto.local.floating.adapter.AChatHolder
import com.rallenia.obteto.local.floating.adapter.BaseChatAdapter
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import com.rallenia.obteto.local.map.adapter.holder.EmptyViewHolder
import com.rallenia.obteto.local.map.adapter.holder.ImageViewHolder
import com.rallenia.obteto.local.map.adapter.holder.TextRichTipsViewHolder
import com.rallenia.obteto.local.map.adapter.holder.TextTipsViewHolder
import com.rallenia.obteto.local.map.adapter.holder.TextViewHolder
import com.rallenia.obteto.local.map.adapter.holder.TipsViewHolder
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import utils.ASimpleRongResultCallback

class ChatAdapter : BaseChatAdapter() {
    /**
     * These codes are the contract between getItemViewType and onCreateViewHolder, so all twelve
     * must stay distinct. defaultType has no branch of its own in onCreateViewHolder and so ends
     * in the else branch.
     */
    var textType = 0
    var imageType = 1
    var defaultType = 2
    var tipsType = 3
    var keyWithOneUserIdType = 4
    var removeMemberType = 5
    var groupDissolutionType = 6
    var linkTipsType = 7
    var keyWithOneUserIdWithPushType = 8
    var weatherItemType = 9
    var userSpaceAddNoteType = 10
    var failMsgType = 11
    /**
     * The backing list is created on first access of dataList and is then reused for the adapter's
     * whole life.
     */
    private val dataListLazy = lazy { arrayListOf<SpaceChatMessage>() }
    /**
     * onBindViewHolder copies this into each holder; setItemBackgroundValue does not notify, so
     * only holders bound after the change pick up the new value.
     */
    private var itemBackgroundValue = R.drawable.bg_300b0b0b_8_solid
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AChatHolder<SpaceChatMessage> {

        val inflater = LayoutInflater.from(parent.context)
        // For example, "ZL:failmsg" maps to 11 and gets a TextRichTipsViewHolder, while the seven
        // types in the grouped branch share TextTipsViewHolder on the same normal-tips layout.
        val holder = when (viewType) {
            textType -> {
                TextViewHolder(
                    ItemFloatingChatTextBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            imageType -> {
                ImageViewHolder(
                    ItemFloatingChatImageBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            tipsType -> {
                TipsViewHolder(
                    ItemFieldChatTipsBinding.inflate(
                        inflater, parent, false
                    )
                )
            }


            failMsgType -> {
                TextRichTipsViewHolder(
                    ItemFieldChatNormalTipsBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            keyWithOneUserIdType,
            removeMemberType,
            groupDissolutionType,
            linkTipsType,
            keyWithOneUserIdWithPushType,
            weatherItemType,
            userSpaceAddNoteType -> {
                TextTipsViewHolder(
                    ItemFieldChatNormalTipsBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            else -> {
                EmptyViewHolder(
                    inflater.inflate(
                        R.layout.item_floating_chat_empty, parent, false
                    )

                )
            }

        }
        // The when yields several holder subclasses, so the result is cast back to the adapter's
        // declared holder type.
        return holder as AChatHolder<SpaceChatMessage>
    }

    // Deletes the stored copy of the message and sends it again once the deletion succeeded
    override fun resendMsg(msg: SpaceChatMessage) {
        // Messages with no stored message are ignored, and if the deletion does not reach
        // onSuccess nothing is sent.
        msg.message?.let { localMsg ->
            zap.of<IChatService>("ChatService")?.deleteMessage(
                intArrayOf(localMsg.messageId),
                msg.targetId,
                Conversation.ConversationType.GROUP,
                object : ASimpleRongResultCallback<Boolean?>() {
                    override fun onSuccess(t: Boolean?) {
                        zap.of<IChatService>("ChatService")?.sendMessage(localMsg)
                    }
                }
            )
        }
    }

    fun addMessageToTop(message: SpaceChatMessage) {
        // Inserting at 0 shifts every existing item down one position, and notifyItemInserted(0)
        // reports exactly that shift.
        dataList.add(0, message)
        notifyItemInserted(0)
    }

    fun addMessages(messages: ArrayList<SpaceChatMessage>) {

        // An empty batch returns early rather than sending a zero-length range notification.
        if (messages.isEmpty()) {
            return
        }
        // The start index is taken before addAll; appending 3 messages to a list of 5 reports
        // positions 5 to 7.
        val startIndex = dataList.size
        dataList.addAll(messages)
        notifyItemRangeInserted(startIndex, messages.size)
    }

    val dataList: ArrayList<SpaceChatMessage>
        get() = dataListLazy.value

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type strings not listed here fall to defaultType, which the holder factory renders with
        // the empty layout.
        return when (dataList[position].messageType) {
            "RC:TxtMsg" -> {// 文本消息
                textType
            }

            "RC:ImgMsg" -> {// 图片消息
                imageType
            }

            "ZL:RemoveMember" -> { // 移除成员
                removeMemberType
            }

            "ZL:GroupDissolution" -> {// 群解散
                groupDissolutionType
            }

            "ZL:KeyWithOneUserId" -> {
                keyWithOneUserIdType
            }

            "ZL:ChatTipWarnMsg" -> {
                tipsType
            }
            "ZL:LinkTipsMessage" -> {
                linkTipsType
            }
            "ZL:KeyWithOneUserIdWithPush" -> {
                keyWithOneUserIdWithPushType
            }
            "ZL:UserSpaceUseWeatherItem" -> {
                weatherItemType
            }
            "ZL:UserSpaceAddNote" ->{
                userSpaceAddNoteType
            }
            "ZL:failmsg"-> {//发送失败消息
                failMsgType
            }

            else -> defaultType
        }

    }

    fun clearDataList() {
        dataList.clear()
        // Every position is gone, so the whole data set is reported as changed.
        notifyDataSetChanged()
    }

    fun removeMessage(message: SpaceChatMessage) {
        // Lookup uses equality, and remove(message) drops the same first equal element, so
        // position i is the one reported.
        val i = dataList.indexOf(message)
        if (i < 0) return
        dataList.remove(message)
        notifyItemRemoved(i)
    }

    override fun onViewAttachedToWindow(holder: AChatHolder<SpaceChatMessage>) {
        super.onViewAttachedToWindow(holder)
        // Attaching gives the holder a reference to this adapter for its click callbacks, and
        // detaching releases it.
        holder.onBindAdapter(this)
    }

    override fun onViewDetachedFromWindow(holder: AChatHolder<SpaceChatMessage>) {
        super.onViewDetachedFromWindow(holder)
        holder.unbindAdapter()
    }

    fun setItemBackgroundValue(value: Int) {
        itemBackgroundValue = value
    }

    override fun onBindViewHolder(holder: AChatHolder<SpaceChatMessage>, position: Int) {
        if (dataList.isEmpty()) {
            return
        }
        // The background must be set before setData, because holders read it while binding.
        holder.itemBackgroundValue = itemBackgroundValue
        holder.setData(dataList[position])
    }

    fun notifyMessageChanged(message: SpaceChatMessage) {
        val i = dataList.indexOf(message)
        notifyItemChanged(i)
    }

    fun setData(it: ArrayList<SpaceChatMessage>) {
        // The argument's elements are copied into the owned list, so later changes to the caller's
        // list do not reach the adapter.
        dataList.clear()
        dataList.addAll(it)
        notifyDataSetChanged()
    }
}
