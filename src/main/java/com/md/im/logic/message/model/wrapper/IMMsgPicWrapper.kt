/*
 * Reads and builds MsgPic protobuf bodies. The getters take a parsed MessageLite and return the
 * original URL, or 0 for width and height; any exception is logged and reported, then swapped for
 * a default. One builder creates a body holding only the thumbnail. The other copies an existing
 * MsgPic's thumbnail into a new body that also sets the original URL.
 */
package com.md.im.logic.message.model.wrapper

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.md.im.logic.message.MessageLogHelper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.transport.protocol.MdImBody

internal object IMMsgPicWrapper {

    // MsgPic carries no width, so this is always 0
    fun getMsgPicW(message: MessageLite): Int = try {
        if (message is MdImBody.MsgPic) 0 else 0
    } catch (e: Exception) {
        MessageLogHelper.logMessage("IMMsgGotoTextWrapper ", e, "IMMsgGotoTextWrapper")
        IMMsgProcessorUtils.report(e)
        0
    }

    // MsgPic carries no height, so this is always 0
    fun getMsgPicH(message: MessageLite): Int = try {
        if (message is MdImBody.MsgPic) 0 else 0
    } catch (e: Exception) {
        MessageLogHelper.logMessage("IMMsgGotoTextWrapper ", e, "IMMsgGotoTextWrapper")
        IMMsgProcessorUtils.report(e)
        0
    }

    fun getMsgPicOrigUrl(message: MessageLite): String = try {
        // A non-MsgPic message gives an empty string.
        if (message is MdImBody.MsgPic) message.origUrl else ""
    } catch (e: Exception) {
        MessageLogHelper.logMessage("IMMsgGotoTextWrapper ", e, "IMMsgGotoTextWrapper")
        IMMsgProcessorUtils.report(e)
        ""
    }

    fun buildMsgPic(
        thumbFile: ByteString,
        width: Int,
        height: Int,
        size: Long,
        ext: String,
    ): MessageLite =
        MdImBody.MsgPic.newBuilder()
            .setThumbnail(thumbFile)
            .build()

    /**
     * Precondition: messageV3 must be a MsgPic, because the cast throws otherwise, and this method
     * catches nothing.
     */
    fun buildMsgPic(origUrl: String, messageV3: MessageLite): MessageLite {
        val msgPic = messageV3 as MdImBody.MsgPic
        // A fresh builder is used, so only the thumbnail carries over from messageV3; every other
        // field of it is dropped.
        return MdImBody.MsgPic.newBuilder()
            .setOrigUrl(origUrl)
            .setThumbnail(msgPic.thumbnail)
            .build()
    }
}
