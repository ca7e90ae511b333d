package com.elvaren.momarsd.clientlike.client.annotation

import com.elvaren.momarsd.clientlike.model.MessageFlagItem
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 标记类的类型，主要用于发送和接收消息反解与解析。
 *
 * 标记方法为该内容的值，标记内容为该内容是否保存的布尔判定
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MessageFlag(val values: Array<MessageFlagItem>)
