/*
 * Sends chat messages and API requests through IMServiceProxy and keeps the stored send status in
 * step with the results. sendAndSave inserts the model and updates the conversation list, then
 * goes through send to sendNew, which builds a task from the model. When the task ends, the
 * caller's callback runs first. After that, a background job updates the stored send status and
 * posts a ChatSendResultEvent, but only when chatWithId is not empty. sendApiRequest passes an API
 * task's end code to the callback. sendMessageDeleteMsg builds a delete request addressed to the
 * current user and only logs the outcome.
 */
package com.md.im.logic.message

import android.content.Context
import android.text.TextUtils
import com.md.im.MDLog
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.IMSendResultCallback
import com.md.im.logic.message.model.event.ChatSendResultEvent
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.logic.store.ChatDBHelper
import com.md.im.logic.store.ChatMessageSaver
import com.md.im.logic.utils.IMUtils
import com.md.im.remote.APIMessageTask
import com.md.im.remote.IMServiceProxy
import com.md.im.remote.IMTaskWrapper
import com.md.im.remote.MessageTask
import com.md.im.transport.protocol.MdImApi
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImMsg
import com.md.thread.utils.scheduler.WorkTaskExecutor

object IMMsgSender {

    private val TAG = "MDIM.IMMsgSender"

    /**
     * 新IM使用
     */
    fun sendNew(context: Context?, chatModel: BaseChatModel, sendResultCallback: IMSendResultCallback) {
        MDLog.d(TAG, "send chatModel new $chatModel")
        // MessageParser turns the model into the protocol task, and the anonymous MessageTask
        // below attaches the result handling to it.
        val task = MessageParser().buildIMTaskWithChatModelWithRidsNew(chatModel)
        sendNew(object : MessageTask(task) {
            override fun onTaskEnd(code: Int) {
                // The callback runs on whichever thread ends the task and before the status
                // update, so it cannot rely on the stored status being current yet.
                sendResultCallback.onSendResult(code)
                WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
                    try {
                        MDLog.d("MDIM", "send result new $code" + (if (code == 0) "fail" else "success") + " chatModel $chatModel")
                        // Models without a chatWithId skip both the database update and the event.
                        if (!TextUtils.isEmpty(chatModel.chatWithId)) {
                            // When no context is passed, the processor's shared context is used
                            // instead.
                            ChatMessageSaver.getInstance(context ?: IMMsgProcessorUtils.getContext()).updateSendStatus(chatModel, code)
                            IMMsgProcessorUtils.post(ChatSendResultEvent(chatModel.id, code))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MDLog.d("MDIM", "send result error = ${e.message}")
                    }
                }
            }
        })
    }

    /**
     * 发送
     */
    fun sendNew(IMTaskWrapper: IMTaskWrapper?) {
        IMServiceProxy.getInstance().send(IMTaskWrapper)
    }

    /**
     * 保存
     */
    fun save(context: Context?, model: BaseChatModel?) {
        // Context and model must both be non-null; otherwise `!!` throws before anything is stored
        // or sent.
        ChatDBHelper.getInstance(context!!).insertChatDBModel(model!!)
        ChatMessageSaver.getInstance(context).updateChatListModel2(model, "sender_save", false)
    }

    /**
     * 发送
     */
    fun send(context: Context?, chatModel: BaseChatModel, sendResultCallback: IMSendResultCallback) {
        MDLog.d(TAG, "send chatModel $chatModel")
        sendNew(context, chatModel, sendResultCallback)
    }

    /**
     * 保存并发送
     */
    fun sendAndSave(context: Context?, chatModel: BaseChatModel, sendResultCallback: IMSendResultCallback) {
        // Saving runs synchronously, so the model is inserted before the task is handed to the
        // service proxy.
        save(context, chatModel)

        IMMsgSender.send(context, chatModel, sendResultCallback)
    }

    fun sendApiRequest(request: MdImApi.ApiMessage, sendResultCallback: IMSendResultCallback) {
        IMServiceProxy.getInstance().send(object : APIMessageTask(request) {

            override fun onTaskEnd(code: Int) {
                // The base handling runs before the caller hears the code.
                super.onTaskEnd(code)
                sendResultCallback.onSendResult(code)
            }

        })
    }

    fun sendMessageDeleteMsg(chatWithId: String, isDeleteConv: Boolean, conv_type: Int, msgIds: List<String>?) {
        val deleteConvOrMsgBuilder = MdImBody.DeleteConvOrMsg.newBuilder()
        // A null msgIds leaves the id list empty, so the request carries only the conversation id
        // and isDeleteConv.
        if (msgIds != null) {
            deleteConvOrMsgBuilder.addAllMsgId(msgIds)
        }

        val msgId = IMUtils.getMID()

        MDLog.d(TAG, "sendMessageDeleteMsg chatWithId $chatWithId isDeleteConv $isDeleteConv msgId $msgId msgIds $msgIds")
        val deleteConvOrMsg = deleteConvOrMsgBuilder
                .setConvId(chatWithId)
                .setIsDeleteConv(isDeleteConv)
                .build()

        // Sender and receiver are both the current user; a conv_type of 0 selects 1005, and any
        // other value selects 1006.
        val message = MdImMsg.Message.newBuilder()
                .setMType(1065)
                .setType(if (conv_type == 0) 1005 else 1006)
                .setBody(deleteConvOrMsg.toByteString())
                .setSid(IMMsgProcessorUtils.getUserId())
                .setMsgId(msgId)
                .setRid(IMMsgProcessorUtils.getUserId())
                .setAppKey(IMMsgProcessorUtils.getAppKey())
                .setCountMark(1)
                .setPushMark(1)
                .setStoreMark(1)
                .build()

        // The end code is only logged, with no callback or retry.
        IMMsgSender.sendNew(object : MessageTask(message) {
            override fun onTaskEnd(code: Int) {
                super.onTaskEnd(code)
                MDLog.d(TAG, "sendMessageDeleteMsg code $code chatWithId $chatWithId isDeleteConv $isDeleteConv")
            }
        })
    }
}
