/*
 * Entry points for CmdMsgData. cmdMsgData starts from an empty builder, and copy starts from
 * toBuilder() of this message. Each runs the block on a Dsl before building a new message.
 */
@file:JvmName("CmdMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializecmdMsgData")
public inline fun cmdMsgData(block: com.elvaren.momarsd.momars_remote_message.CmdMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.CmdMsgData =
  com.elvaren.momarsd.momars_remote_message.CmdMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.CmdMsgData.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.CmdMsgData.copy(block: `com`.elvaren.momarsd.momars_remote_message.CmdMsgDataKt.Dsl.() -> Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.CmdMsgData =
  `com`.elvaren.momarsd.momars_remote_message.CmdMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null instead of the default PushConfig when the field was never set. It works on both
 * messages and builders.
 */
val com.elvaren.momarsd.momars_remote_message.MomarsRemote.CmdMsgDataOrBuilder.pushConfigOrNull: com.elvaren.momarsd.momars_remote_message.MomarsRemote.PushConfig?
  get() = if (hasPushConfig()) getPushConfig() else null
