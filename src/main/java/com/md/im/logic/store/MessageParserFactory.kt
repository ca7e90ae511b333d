/*
 * Creates a new MessageParser on every invocation, acting as a supplier function.
 */
package com.md.im.logic.store

import com.md.im.logic.message.MessageParser

internal object MessageParserFactory : () -> MessageParser {
    override fun invoke(): MessageParser = MessageParser()
}
