/*
 * Wraps a Voicecall protocol body as a chat message and decodes it once, during construction. The
 * numeric code picks a CallMessageType, and that type picks which protobuf Data class parses the
 * body bytes. A small helper for each type records the call id and hands the payload back as
 * parsedData. Callers then use the type to decide visibility and which result text key to show.
 */
package com.rallenia.obteto.local.chat.entity

import android.annotation.SuppressLint

import com.obteto.im.proto.msg.IMVoicecallAcceptMsg
import com.obteto.im.proto.msg.IMVoicecallBusyMsg
import com.obteto.im.proto.msg.IMVoicecallCancelMsg
import com.obteto.im.proto.msg.IMVoicecallFinishMsg
import com.obteto.im.proto.msg.IMVoicecallInterruptedMsg
import com.obteto.im.proto.msg.IMVoicecallInviteFailedMsg
import com.obteto.im.proto.msg.IMVoicecallInviteMsg
import com.obteto.im.proto.msg.IMVoicecallNoAnswerMsg
import com.obteto.im.proto.msg.IMVoicecallRejectMsg
import com.obteto.im.proto.msg.IMVoicecallUnfollowHintMsg
import com.md.im.eh.proto.ObtetoImBody.Voicecall
import com.md.imlib.MessageTag
import com.rallenia.obteto.local.floatcall.CallMessageType

@MessageTag(value = "ZL:Voicecall", flag = 3)
@SuppressLint("ParcelCreator")
class VoiceCallMessage(message: Voicecall) :
    CommonProtocoMessage<Voicecall>(message) {

    /**
     * Set only by parseMessageData; stays null when the message is absent or its code falls
     * outside the enum's range.
     */
    var callMessageType: CallMessageType? = null
        private set
    /**
     * Holds the decoded protobuf Data object whose concrete class matches callMessageType; null if
     * decoding failed or no message was present.
     */
    var parsedData: Any? = null
        private set

    var voiceCallId: String? = null
        private set

    /**
     * Must stay below the three property declarations: Kotlin runs initializers in source order,
     * so an init placed above them would have its parsed values reset to null.
     */
    init {
        parseMessageData()
    }

    /**
     * 拨打语音电话
     */
    private fun parseCallInitiatedData(data: IMVoicecallInviteMsg.Data): Any {
        // Each parse helper has this shape: it records the call id as a side effect and returns
        // the payload unchanged, so the payload becomes parsedData.
        voiceCallId = data.voicecallId
        return data
    }

    /**
     * 忙线
     */
    private fun parseBusyLineData(data: IMVoicecallBusyMsg.Data): Any {
        voiceCallId = data.voicecallId
        return data
    }

    /**
     * 通话接听
     */
    private fun parseCallAcceptedData(data: IMVoicecallAcceptMsg.Data): IMVoicecallAcceptMsg.Data {
        voiceCallId = data.voicecallId
        return data
    }

    /**
     * 拒绝来电
     */
    private fun parseCallRejectedData(data: IMVoicecallRejectMsg.Data): Any {
        voiceCallId = data.voicecallId
        return data
    }

    /**
     * 通话中断
     */
    private fun parseCallInterruptedData(data: IMVoicecallInterruptedMsg.Data): Any {
        voiceCallId = data.voicecallId
        return data
    }

    /**
     * 无应答
     */
    private fun parseNoResponseData(data: IMVoicecallNoAnswerMsg.Data): Any {
        voiceCallId = data.voicecallId
        return data
    }

    /**
     * 非双向关注无法发起通话
     */
    private fun parseNonMutualInviteData(data: IMVoicecallUnfollowHintMsg.Data): Any {
        // No voicecallId is read from this payload; the id is set to an empty string rather than
        // left null.
        voiceCallId = ""
        return data
    }

    /**
     * 通话结束
     */
    private fun parseCallEndedData(data: IMVoicecallFinishMsg.Data): Any {
        voiceCallId = data.voicecallId
        return data
    }

    /**
     * 通话取消
     */
    private fun parseCallCancelData(data: IMVoicecallCancelMsg.Data): Any {
        voiceCallId = data.voicecallId
        return data
    }

    /**
     * 通话失败
     */
    private fun parseCallFailedData(data: IMVoicecallInviteFailedMsg.Data): Any {
        voiceCallId = data.voicecallId
        return data
    }

    /**
     * 展示
     */
    override fun canShow(): Boolean {
        // Hides CALL_INITIATED and CALL_ACCEPTED messages; every other type is shown, including a
        // null type from a failed parse.
        return callMessageType != CallMessageType.CALL_INITIATED && callMessageType != CallMessageType.CALL_ACCEPTED
    }

    /**
     * 状态展示
     */
    fun getCallMessageText(): String {
        // Returns a fixed text key, not display text. CALL_INTERRUPTED and CALL_ENDED share the
        // end key, and the else branch gives the failed key to CALL_FAILED, NON_MUTUAL_INVITE,
        // CALL_INITIATED, CALL_ACCEPTED and a null type.
        return when (callMessageType) {
            CallMessageType.BUSY_LINE -> {
                "message_chat_voicecall_resultmessage_busyline"
            }

            CallMessageType.CALL_REJECTED -> {
                "message_chat_voicecall_resultmessage_rejected"
            }

            CallMessageType.CALL_INTERRUPTED -> {
                "message_chat_voicecall_resultmessage_end"
            }

            CallMessageType.NO_RESPONSE -> {
                "message_chat_voicecall_resultmessage_no_response"
            }

            CallMessageType.CALL_ENDED -> {
                "message_chat_voicecall_resultmessage_end"
            }

            CallMessageType.CALL_CANCEL -> {
                "message_chat_voicecall_resultmessage_cancelled"
            }

            else -> {
                "message_chat_voicecall_resultmessage_callfailed"
            }
        }
    }

    /**
     * 消息的code
     */
    fun getCode(): Int {
        // Falls back to 0 when no message body is present.
        return message?.code ?: 0
    }

    /**
     * 解析获取数据信息
     */
    private fun parseMessageData() {
        // Any exception, such as an out-of-range code or malformed body bytes, is printed and
        // swallowed, so construction does not fail on it; fields set before the throw keep their
        // values.
        try {
            message?.let {
                val code = it.code
                // Codes index the enum in declaration order from 1001: 1003 gives the third
                // constant, while 1000 gives index -1 and throws. The type is assigned before the
                // body is parsed, so a parse failure leaves it set while parsedData and
                // voiceCallId stay null.
                callMessageType = CallMessageType.values()[code - 1001]

                // 根据不同的 CallMessageType 解析出不同的数据对象
                parsedData = when (callMessageType) {
                    CallMessageType.CALL_INITIATED -> {
                        // The body bytes are decoded with the Data class that belongs to this
                        // type, so the code and the payload layout must agree.
                        val data = IMVoicecallInviteMsg.Data.parseFrom(message!!.data)
                        parseCallInitiatedData(data)
                    }

                    CallMessageType.BUSY_LINE -> {
                        val data = IMVoicecallBusyMsg.Data.parseFrom(message!!.data)
                        parseBusyLineData(data)
                    }

                    CallMessageType.CALL_ACCEPTED -> {
                        val data = IMVoicecallAcceptMsg.Data.parseFrom(message!!.data)
                        parseCallAcceptedData(data)
                    }
                    CallMessageType.CALL_REJECTED -> {
                        val data = IMVoicecallRejectMsg.Data.parseFrom(message!!.data)
                        parseCallRejectedData(data)
                    }
                    CallMessageType.CALL_INTERRUPTED -> {
                        val data = IMVoicecallInterruptedMsg.Data.parseFrom(message!!.data)
                        parseCallInterruptedData(data)
                    }
                    CallMessageType.NO_RESPONSE -> {
                        val data = IMVoicecallNoAnswerMsg.Data.parseFrom(message!!.data)
                        parseNoResponseData(data)
                    }
                    CallMessageType.NON_MUTUAL_INVITE -> {
                        val data = IMVoicecallUnfollowHintMsg.Data.parseFrom(message!!.data)
                        parseNonMutualInviteData(data)
                    }
                    CallMessageType.CALL_ENDED -> {
                        val data = IMVoicecallFinishMsg.Data.parseFrom(message!!.data)
                        parseCallEndedData(data)
                    }
                    CallMessageType.CALL_CANCEL -> {
                        val data = IMVoicecallCancelMsg.Data.parseFrom(message!!.data)
                        parseCallCancelData(data)
                    }
                    CallMessageType.CALL_FAILED -> {
                        val data = IMVoicecallInviteFailedMsg.Data.parseFrom(message!!.data)
                        parseCallFailedData(data)
                    }
                    null -> null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 处理解析异常
        }
    }

    override fun toString(): String {
        // Reports only the type's code, and prints null when the type could not be resolved.
        return "VoiceCallMessage(callMessageType=${callMessageType?.code}"
    }
}
