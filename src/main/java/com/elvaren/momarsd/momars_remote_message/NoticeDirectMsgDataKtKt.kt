/*
 * Kotlin entry points for the NoticeDirectMsgData DSL: one builds a new message from an empty
 * builder, the other copies an existing message through toBuilder and applies the block, leaving
 * the original message unchanged.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Runs block on a fresh Dsl and builds once, so noticeDirectMsgData { content = "hi" } yields a
 * message whose content is "hi".
 */
@kotlin.jvm.JvmName("-initializenoticeDirectMsgData")
public inline fun noticeDirectMsgData(block: com.elvaren.momarsd.momars_remote_message.NoticeDirectMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.NoticeDirectMsgData =
  com.elvaren.momarsd.momars_remote_message.NoticeDirectMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.NoticeDirectMsgData.newBuilder()).apply { block() }._build()
/**
 * 复制当前 `NoticeDirectMsgData` 并在 DSL 中修改
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.NoticeDirectMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.NoticeDirectMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.NoticeDirectMsgData =
  com.elvaren.momarsd.momars_remote_message.NoticeDirectMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
