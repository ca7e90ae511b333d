/*
 * Wraps a MessageLite and exposes its text content, which is empty unless the message is a
 * MsgText.
 */
package com.md.im.logic.message.model.wrapper

import com.google.protobuf.MessageLite
import com.md.im.transport.protocol.MdImBody

internal class IMMsgTextWrapper(var message: MessageLite) {
    var content: String = ""
        get() = if (message is MdImBody.MsgText) (message as MdImBody.MsgText).content else ""
}
