/*
 * For a looked-up message, merges the requested expansion into the message's JSON extra, sends an
 * extra-carrying message built from it, and passes the merged map onward to
 * UpdateMessageExpansionSent. A null message reports NOT_FIND_MESSAGE_FROM_LOCAL and nothing is
 * sent.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.MessageExtraMessage
import com.elvaren.momarsd.clientlike.utils.IMUtils
import com.elvaren.momarsd.clientlike.utils.toJson

import kotlin.jvm.internal.Ref

internal class UpdateMessageExpansionAction(
    private val onError: ((error: IMError) -> Unit)?,
    private val expansion: Map<String, String>,
    private val messageId: Long,
    private val onSuccess: (() -> Unit)?
) : ((message: Message?) -> Unit) {
    override fun invoke(message: Message?) {
        if (message != null) {
            // 把新的值更新进去
            val currExpansion =
                expansion
            val msgId = messageId
            val success = onSuccess
            val error = onError
            // The reference starts as the bare expansion and is shared with
            // UpdateMessageExpansionSent, so the sent extra and the later service update carry the
            // same map.
            val tempExtra = Ref.ObjectRef<Map<String, String>>()
            tempExtra.element = currExpansion
            try {
                // putAll after parsing lets new values win: extra {"a":"1","b":"2"} with expansion
                // {"b":"9"} gives {"a":"1","b":"9"}.
                if (!message.extra.isNullOrEmpty()) {
                    val src: HashMap<String, String> = IMUtils.jsonToMap(message.extra!!)
                    src.putAll(currExpansion)
                    tempExtra.element = src
                }
            } catch (e: Exception) {
                // If the extra cannot be parsed, tempExtra keeps only the new expansion and the
                // update continues without the old keys.
                e.printStackTrace()
            }
            RealIMClientImpl.sendMessage(
                Message.obtain(
                    message.conversationType,
                    if (message.conversationType != ConversationType.Group) {
                        message.senderId
                    } else {
                        message.conversationId
                    },
                    MessageExtraMessage.getExtraMessageFromMessage(
                        message,
                        tempExtra.element.toJson()
                    )
                ),
                UpdateMessageExpansionSent(
                    tempExtra,
                    msgId,
                    success,
                    error
                ),
                UpdateMessageExpansionSendFailure(error)
            )
        } else {
            onError?.invoke(ErrorCode.NOT_FIND_MESSAGE_FROM_LOCAL)
        }
    }
}
