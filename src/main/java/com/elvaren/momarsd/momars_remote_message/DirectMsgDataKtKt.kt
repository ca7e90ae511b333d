/*
 * Entry points for DirectMsgData: directMsgData builds from an empty builder and copy builds from
 * this.toBuilder(). Each applies the caller's block to a Dsl wrapper.
 */
package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializedirectMsgData")
inline fun directMsgData(block: DirectMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectMsgData.newBuilder()).apply { block() }._build()
/**
 * The receiving message stays unchanged, and only the returned copy carries the block's edits.
 */
inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
