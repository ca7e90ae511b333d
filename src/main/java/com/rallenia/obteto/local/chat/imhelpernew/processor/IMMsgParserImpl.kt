/*
 * Turns raw protobuf message bytes into typed message objects chosen by a numeric code. It also
 * passes text content through and decides whether a message is hidden. One parseMessageBody
 * overload picks the class by mFormat and the other by mType. Unknown codes return null, and bytes
 * that fail to decode throw InvalidProtocolBufferException from parseFrom. getMsgVisibleType
 * relies on canShowByStatus in the companion object for its status check.
 */
package com.rallenia.obteto.local.chat.imhelpernew.processor

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.process.IMMsgParserProcessor
import com.md.im.transport.protocol.MdImBody

class IMMsgParserImpl : IMMsgParserProcessor {

    /**
     * Only mFormat picks the class. Codes 1 to 13, 15 and 1011 each map to one message class; for
     * example, 8 decodes MsgEcho. Code 14, and any other value, returns null without reading the
     * bytes, so callers must handle null as well as the exception.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseMessageBody(body: ByteString, mFormat: Int, sid:String, chatWithId:String, filterWord: Boolean): MessageLite? {
        return when (mFormat) {
            1 -> {
                ObtetoImBody.MsgArPaper.parseFrom(body)
            }

            2 -> {
                ObtetoImBody.MsgRecommendFriend.parseFrom(body)
            }

            3 -> {
                ObtetoImBody.MsgPresentTip.parseFrom(body)
            }

            4 -> {
                ObtetoImBody.MsgAiBotMultipleMsg.parseFrom(body)
            }
            5 -> {
                ObtetoImBody.MsgFail.parseFrom(body)
            }
            6 -> {
                ObtetoImBody.MsgTips.parseFrom(body)
            }
            7 -> {
                ObtetoImBody.MsgSendRisk.parseFrom(body)
            }
            8 -> {
                ObtetoImBody.MsgEcho.parseFrom(body)
            }
            9 -> {
                ObtetoImBody.FloatingSettle.parseFrom(body)
            }

            10 -> {
                ObtetoImBody.MsgQuestion.parseFrom(body)
            }
            11 -> {
                ObtetoImBody.LiveroomInvite.parseFrom(body)
            }
            12 -> {
                ObtetoImBody.MsgQuestionSoulmateAi.parseFrom(body)
            }
            13 -> {
                ObtetoImBody.MsgBonshowCoshot.parseFrom(body)
            }
            15 -> {
                ObtetoImBody.QupidAnswerMatch.parseFrom(body)
            }
            // 1011 is the only case here that decodes a MdImBody type instead of a ObtetoImBody
            // one.
            1011 -> {
                MdImBody.GroupNotice.parseFrom(body)
            }
            else -> null
        }
    }

    /**
     * Only mType picks the class here, and mFormat plays no part. Codes 10, 11, 13, 15, 18, 19 and
     * 21 to 27 are handled; for example, 22 decodes GiftMsg. Every other mType, such as 12 or 20,
     * returns null.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseMessageBody(body: ByteString, mType: Int, mFormat: Int, sid: String,chatWithId:String,  filterWord: Boolean): MessageLite? {
        return when (mType) {
            10 -> {
                ObtetoImBody.MsgEcho.parseFrom(body)
            }

            11 -> {
                ObtetoImBody.Floating.parseFrom(body)
            }
            13 -> {
                ObtetoImBody.FloatingPop.parseFrom(body)
            }

            15 -> {
                ObtetoImBody.MsgRiskTips.parseFrom(body)
            }
            18 -> {
                ObtetoImBody.SoulmateAiNotify.parseFrom(body)
            }

            19 -> {
                ObtetoImBody.LiveroomData.parseFrom(body)
            }
            21 -> {
                ObtetoImBody.ChatAssistantRecommendation.parseFrom(body)
            }
            22 -> {
                ObtetoImBody.GiftMsg.parseFrom(body)
            }
            23 -> {
                ObtetoImBody.GiftSummaryMsg.parseFrom(body)
            }
            24 -> {
                ObtetoImBody.RockPaperScissorsInvite.parseFrom(body)
            }
            25 -> {
                ObtetoImBody.RockPaperScissorsResult.parseFrom(body)
            }
            26 -> {
                ObtetoImBody.Voicecall.parseFrom(body)
            }
            27 -> {
                ObtetoImBody.VoicecallHeartbeat.parseFrom(body)
            }
            else -> null
        }
    }

    /**
     * Returns the content unchanged, so "hi" comes back as "hi" whatever the other arguments are.
     */
    override fun onParserTextMessage(sid: String, content: String, chatWithId:String, filterWord: Boolean): String {
        return content
    }

    /**
     * The chat model loaded from the database is left as it is.
     */
    override fun onChatModelQueryDbParse(chatModel: BaseChatModel) {

    }

    // 1 hides the message (bad status or an internal message type), 0 shows it
    override fun getMsgVisibleType(message: IMMessageWrapper, chatModel: BaseChatModel): Int {
        // If message.message is null, the result is 0 even for a bad status, because the null
        // check comes first. Status 0 with mType 5 gives 0, status 4 with mType 1045 gives 1, and
        // status 2 with mType 5 gives 1.
        val msg = message.message
        return if (msg != null && (!canShowByStatus(message.msgStatus) ||
            msg.mType == 1061 ||
            msg.mType == 1045 ||
            msg.mType == 1048)
        ) 1 else 0
    }

    companion object {
        /**
         * Only statuses 0 and 4 count as showable. Every other value makes getMsgVisibleType hide
         * a message that has a non-null body.
         */
        fun canShowByStatus(status: Int): Boolean =
            status == 0 || status == 4
    }
}
