/*
 * Abstract base for custom message content classes; both constructors call only the superclass's
 * no-argument constructor.
 */
package com.ralvifen.common.immars

import io.rong.imlib.model.MessageContent

/**
 * 用于占位Momrars消息基类，让融云识别为自定义消息
 */
abstract class MessageContentWrapper : MessageContent {
    constructor() : super()
    constructor(byte: ByteArray) : super()
}
