/*
 * Reads and builds MsgGotoText protobuf bodies, taking the content and goto type either from raw
 * bytes or from an already parsed MessageLite. Any exception is logged and reported, then turned
 * into an empty string or 0, so these getters hand a default back instead of throwing.
 */
package com.md.im.logic.message.model.wrapper

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.md.im.logic.message.MessageLogHelper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.transport.protocol.MdImBody

internal object IMMsgGotoTextWrapper {

    /**
     * Parsing happens inside the try, so malformed bytes end up as an empty string.
     */
    fun getMsgGotoTextContent(string: ByteString?): String = try {
        MdImBody.MsgGotoText.parseFrom(string).content
    } catch (e: Exception) {
        MessageLogHelper.logMessage("IMMsgGotoTextWrapper ", e, "IMMsgGotoTextWrapper")
        IMMsgProcessorUtils.report(e)
        ""
    }

    fun getMsgGotoTextContent(message: MessageLite): String = try {
        // A message of any other protobuf type gives an empty string, not an error.
        if (message is MdImBody.MsgGotoText) message.content else ""
    } catch (e: Exception) {
        MessageLogHelper.logMessage("IMMsgGotoTextWrapper ", e, "IMMsgGotoTextWrapper")
        IMMsgProcessorUtils.report(e)
        ""
    }

    fun getMsgGotoTextGotoType(message: MessageLite): Int = try {
        if (message is MdImBody.MsgGotoText) message.gotoType else 0
    } catch (e: Exception) {
        MessageLogHelper.logMessage("IMMsgGotoTextWrapper ", e, "IMMsgGotoTextWrapper")
        IMMsgProcessorUtils.report(e)
        0
    }

    fun buildMsgGotoText(content: String, gotoType: Int, bizBody: String): MessageLite =
        MdImBody.MsgGotoText.newBuilder()
            .setContent(content)
            .setGotoType(gotoType)
            .build()
}
