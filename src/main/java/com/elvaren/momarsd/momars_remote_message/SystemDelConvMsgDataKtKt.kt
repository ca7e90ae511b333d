/*
 * Builds or copies a SystemDelConvMsgData by wrapping a builder in the Dsl, applying the caller's
 * block, and calling _build once the block returns.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Construct a [com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemDelConvMsgData].
 */
@kotlin.jvm.JvmName("-initializesystemDelConvMsgData")
public inline fun initializeSystemDelConvMsgData(block: com.elvaren.momarsd.momars_remote_message.SystemDelConvMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemDelConvMsgData =
  com.elvaren.momarsd.momars_remote_message.SystemDelConvMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemDelConvMsgData.newBuilder()).apply { block() }._build()
/**
 * For example, copying a message whose lastMsgConvSeq is 10 with a block that sets it to 11
 * returns a message with 11 and the same isDelConv; the original stays at 10.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemDelConvMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.SystemDelConvMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemDelConvMsgData =
  com.elvaren.momarsd.momars_remote_message.SystemDelConvMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
