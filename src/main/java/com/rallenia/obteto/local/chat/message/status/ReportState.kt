/*
 * Supplies a MessageViewModel with history. On init, space POI groups take their messages from the
 * shared BaseSpaceGroupViewModel.dataList; other conversations fetch a first batch from the
 * message store. onRefresh loads up to 20 more messages before getRefreshSentTime. Store results
 * first pass through removeTwoDaysMessage, which keeps messages from the last 48 server hours plus
 * older type-2 echo messages, then through preHandleMessage, which sets echo messages to UI state
 * 2, before reaching onGetHistoryMessage. Load-more finishes at once, and the scroll, bar-click
 * and receive events do nothing.
 */
package com.rallenia.obteto.local.chat.message.status

import android.os.Bundle
import com.md.imlib.CommonDefine
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.improxy.compat.imlib.common.IMCompatUtils
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.chat.config.RongConfigCenter
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.event.Event
import com.rallenia.obteto.local.chat.imhelpernew.getEchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.isEchoMessage
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel
import com.rallenia.obteto.local.eventSpace.viewmodel.BaseSpaceGroupViewModel
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.utils.IMUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

class ReportState : IMessageState {

    /**
     * 是否是拉去下一页
     */
    override fun onLoadMore(viewModel: MessageViewModel?) {
        // Posts LoadFinish straight away without fetching, so the layout's load-more stops at once
        // and no further page is requested from here.
        viewModel?.postPageEvent(Event.RefreshEvent(RefreshState.LoadFinish))
    }


    override fun init(viewModel: MessageViewModel?, bundle: Bundle?) {
        viewModel?.run {
            // run is inline, so this return leaves init itself; without a conversation type
            // nothing is loaded.
            if (conversationType == null) return
            if (IMUtils.isSpacePoiGroup(targetId, Conversation.ConversationType.GROUP)) {
                val dataList = mutableListOf<Message>()
                // Reads the static list held by BaseSpaceGroupViewModel instead of querying the
                // message store.
                BaseSpaceGroupViewModel.dataList.let { list ->
                    if (list.isNullOrEmpty()) {
                        // Exits only the let block, so onGetHistoryMessage is never called with an
                        // empty or null list.
                        return@let
                    }
                    list.filter {
                        // Entries with messageId -1 are dropped; an entry with a null message has
                        // a null id, which is not -1, so it passes here and is dropped by the next
                        // filter.
                        it.message?.messageId != -1
                    }.filter {
                        // Keeps only messages whose content has a provider in the conversation
                        // config; null content yields false and is dropped.
                        it.message?.content?.let { msg ->
                            RongConfigCenter.getConversationConfig()
                                .getMessageProvider(it.message?.content) != null
                        } ?: false
                    }.mapNotNullTo(dataList) {
                        // 映射转变存放到集合中
                        it.message
                    }
                    onGetHistoryMessage(dataList)
                }
            } else {
                val historyMessageCallback = object : IMClient.ResultCallback<MutableList<Message?>?>() {
                    override fun onSuccess(data: MutableList<Message?>?) {

                        // Applies the 48-hour filter before the echo pre-handling, so UI state is
                        // set only on messages that will be shown; an empty result skips
                        // onGetHistoryMessage.
                        val messages = removeTwoDaysMessage(data?.filterNotNull())
                        // 预处理回音消息
                        preHandleMessage(messages)
                        messages?.let {
                            if (it.isNotEmpty()) {
                                onGetHistoryMessage(it)
                            }
                        }
                    }

                    override fun onError(errorCode: IMClient.ErrorCode) {

                    }
                }

                // Fetches the first batch of tagged messages anchored at
                // IMCompatUtils.firstHistoryMessageTime in the FRONT direction with a count of 50;
                // unlike onRefresh, no RefreshFinish event follows.
                MessageProcessorUtils.getHistoryMessages(
                    conversationType, targetId, 0,
                    IMCenter.messageTags as MutableList<String?>,
                    IMCompatUtils.firstHistoryMessageTime, 50,
                    CommonDefine.GetMessageDirection.FRONT,
                    historyMessageCallback
                )

            }
        }
    }

    /**
     * 拉去本地后两天的消息
     */
    private fun getLocalMessage(viewModel: MessageViewModel) {
        LogUtils.d("--->", "getLocalMessage: ")
        // Every successful reply, even an empty one, ends with a RefreshFinish event so the
        // pull-to-refresh indicator stops.
        val object_ = object : IMClient.ResultCallback<MutableList<Message?>?>() {

            override fun onSuccess(data: MutableList<Message?>?) {

                val messages = removeTwoDaysMessage(data?.filterNotNull())
                if (messages.isNullOrEmpty()) {
                    viewModel.postPageEvent(Event.RefreshEvent(RefreshState.RefreshFinish))
                    return
                }
                // Caps the batch at 20 through a subList view of the filtered list; a list of 12
                // passes through unchanged.
                val destList = if (messages.size >= 20) {
                    messages.subList(0, 20)
                } else {
                    messages
                }
                preHandleMessage(destList)
                viewModel.onGetHistoryMessage(destList)
                viewModel.postPageEvent(Event.RefreshEvent(RefreshState.RefreshFinish))
            }

            override fun onError(errorCode: IMClient.ErrorCode) {
            }
        }

        // Requests 20 tagged messages older than the view model's getRefreshSentTime in the FRONT
        // direction, the same call shape init uses with its own anchor and count.
        MessageProcessorUtils.getHistoryMessages(
            viewModel.conversationType, viewModel.targetId,
            0, IMCenter.messageTags as MutableList<String?>,
            viewModel.getRefreshSentTime(), 20,
            CommonDefine.GetMessageDirection.FRONT,
            object_
        )
    }


    override fun onRefresh(viewModel: MessageViewModel?) {
        viewModel ?: return
        getLocalMessage(viewModel)
    }

    override fun onScrollToBottom(viewModel: MessageViewModel?) {
    }

    override fun onHistoryBarClick(viewModel: MessageViewModel?) {

    }

    override fun onNewMessageBarClick(viewModel: MessageViewModel?) {

    }

    override fun onNewMentionMessageBarClick(viewModel: MessageViewModel?) {

    }

    override fun onReceived(
        viewModel: MessageViewModel?, message: UiMessage?, left: Int,
        hasPackage: Boolean, offline: Boolean
    ) {

    }

    /**
     * Sets UI state 2 in place on the echo payload of every echo message; a null list, or a
     * message whose getEchoMessage returns null, is skipped.
     */
    fun preHandleMessage(messages: List<Message>?) {
        messages?.let {
            it.forEach { message ->
                if (message.isEchoMessage()) {
                    message.getEchoMessage()?.setEchoUIState(2)
                }
            }
        }
    }

    /**
     * Returns a new list in the original order, null when given null, and an empty list for empty
     * input.
     */
    fun removeTwoDaysMessage(messages: List<Message>?): List<Message>? {
        messages ?: return messages
        // Ages are measured against the server time from GlobalSettingService, not the device
        // clock.
        val serverNowMillis = GlobalSettingService.getServiceMillisecond()

        val results = arrayListOf<Message>()
        // Age in hours is the millisecond difference divided by 3,600,000: a message 172,800,000
        // ms old is exactly 48.0 hours and kept, while one 180,000,000 ms old is 50 hours and
        // survives only as a type-2 echo message.
        messages.forEach { message ->
            if (((serverNowMillis - message.sentTime) / (1000f * 60 * 60f)) <= 48f) {
                // 48 小时内的消息直接添加
                results.add(message)
            } else {
                // 超过 48 小时的，只添加类型为 2 的回音消息
                if (message.getContent() is EchoMessage &&
                    (message.getContent() as EchoMessage).message.type == 2) {
                    results.add(message)
                }
            }
        }
        return results
    }
}
