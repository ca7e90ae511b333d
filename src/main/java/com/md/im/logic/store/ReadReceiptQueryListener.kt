/*
 * Receives the result of a chat database query and uses the first returned model to build a
 * read-receipt message addressed to rid. It hands that message to the sender inside a
 * ReadReceiptMessageTask, which reports the outcome to callback. An empty result sends nothing and
 * never calls callback.
 */
package com.md.im.logic.store

import com.md.im.MDLog
import com.md.im.logic.message.IMMsgSender
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.logic.utils.IMUtils
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImMsg

internal class ReadReceiptQueryListener(
    private val rid: String,
    private val readTime: Long,
    private val chatWcdb: ChatWcdbImpl,
    private val callback: ResultCallback<Boolean>?
) : ChatDBModelQueryListener {
    override fun onQueryChatDBModels(models: MutableList<out BaseChatModel>) {
        if (models.isNotEmpty()) {
            // Only the first model is used, so the query's order decides which msgid the receipt
            // refers to.
            val model = models[0]
            // 开始发送消息
            val msgBuilder = MdImMsg.Message.newBuilder()
                .setMsgId(IMUtils.getMID())
                .setRid(rid)
                .setSid(IMMsgProcessorUtils.getUserId())
                .setType(1005)
                .setMType(1061)
                .setCountMark(1)
                .setStoreMark(0)
                .setAppKey(IMMsgProcessorUtils.getAppKey())
            // readTime comes from the constructor unchanged, and the receipt travels serialized as
            // the outer message's body bytes.
            val readReceipt = MdImBody.ReadReceipt.newBuilder().setMsgId(model.msgid).setReadTime(readTime)
            msgBuilder.setBody(readReceipt.build().toByteString())
            val msg = msgBuilder.build()
            MDLog.d(chatWcdb.logTag, "sendReadReceiptMessage msg = $msg")
            IMMsgSender.sendNew(ReadReceiptMessageTask(msg, callback))
        }
    }

}
