/*
 * Creates SendConfig messages by running a block against a Dsl, over either a fresh builder or one
 * copied from an existing message.
 */
package com.elvaren.momarsd.momars_remote_message

/**
 * Construct a [com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig].
 */
@kotlin.jvm.JvmName("-initializesendConfig")
public inline fun initializeSendConfig(block: com.elvaren.momarsd.momars_remote_message.SendConfigKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig =
  com.elvaren.momarsd.momars_remote_message.SendConfigKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig.newBuilder()).apply { block() }._build()
/**
 * For example, copying a message whose isSendSelf is true with a block that sets isSendSelf =
 * false gives a new message that reads false, while the original still reads true.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig.copy(block: com.elvaren.momarsd.momars_remote_message.SendConfigKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.SendConfig =
  com.elvaren.momarsd.momars_remote_message.SendConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
