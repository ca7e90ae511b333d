/*
 * Base message content whose canShow defaults to true; the ByteArray constructor discards its
 * bytes.
 */
package com.rallenia.obteto.common.immars

import com.md.imlib.model.MessageContent

abstract class MessageContentWrapper : MessageContent {

    constructor() : super()
    constructor(data: ByteArray) : super()

    open fun canShow(): Boolean {
        return true
    }

}
