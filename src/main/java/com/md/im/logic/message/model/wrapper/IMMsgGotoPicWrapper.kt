/*
 * Builds a picture-with-link body from a url, content text and goto type, and reads those three
 * fields back from a general MessageLite. The content, goto-type and url getters return the field
 * only for a MsgGotoPic argument and otherwise fall back to "" or 0, logging and reporting any
 * exception first. The biz body, button text and name getters return "" for any input.
 */
package com.md.im.logic.message.model.wrapper

import com.google.protobuf.MessageLite
import com.md.im.logic.message.MessageLogHelper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.transport.protocol.MdImBody

object IMMsgGotoPicWrapper {
    fun buildMsgGotoPic(bizBody: String, url: String, content: String, gotoType: Int): MessageLite {
        // The url fills the origUrl field, which getMsgGotoPicUrl reads back.
        return MdImBody.MsgGotoPic.newBuilder()
                .setOrigUrl(url).setContent(content).setGotoType(gotoType).build()
    }

    fun getMsgGotoPicBizBody(message: MessageLite): String {
        return ""
    }

    fun getMsgGotoPicButtonText(message: MessageLite): String {
        return ""
    }

    fun getMsgGotoPicContent(message: MessageLite): String {
        try {
            if (message is MdImBody.MsgGotoPic) {
                return message.content
            }
        } catch (e: Exception) {
            MessageLogHelper.logMessage(
                "IMMsgGotoTextWrapper ",
                e,
                "IMMsgGotoTextWrapper"
            )
            IMMsgProcessorUtils.report(e)
        }
        return ""
    }

    fun getMsgGotoPicGotoType(message: MessageLite): Int {
        try {
            if (message is MdImBody.MsgGotoPic) {
                // A goto type of 0 is also the fallback for a non-MsgGotoPic argument, so the
                // result alone cannot tell an unset type from a wrong message kind.
                return message.gotoType
            }
        } catch (e: Exception) {
            MessageLogHelper.logMessage(
                "IMMsgGotoTextWrapper ",
                e,
                "IMMsgGotoTextWrapper"
            )
            IMMsgProcessorUtils.report(e)
        }
        return 0
    }

    fun getMsgGotoPicName(message: MessageLite): String {
        return ""
    }

    fun getMsgGotoPicUrl(message: MessageLite): String {
        try {
            if (message is MdImBody.MsgGotoPic) {
                return message.origUrl
            }
        } catch (e: Exception) {
            MessageLogHelper.logMessage(
                "IMMsgGotoTextWrapper ",
                e,
                "IMMsgGotoTextWrapper"
            )
            IMMsgProcessorUtils.report(e)
        }
        return ""
    }
}
