/*
 * Top-level builders for SystemMsgData: one starts from newBuilder's defaults and the other from
 * the fields of an existing message. Both apply the block before building.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Construct a [com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgData].
 */
@kotlin.jvm.JvmName("-initializesystemMsgData")
public inline fun initializeSystemMsgData(block: com.elvaren.momarsd.momars_remote_message.SystemMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgData =
  com.elvaren.momarsd.momars_remote_message.SystemMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgData.newBuilder()).apply { block() }._build()
/**
 * The block runs on a copy, so setting content there never changes the receiver. A block that sets
 * nothing returns a message with the same field values.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.SystemMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SystemMsgData =
  com.elvaren.momarsd.momars_remote_message.SystemMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
