/*
 * Builds GroupDelConvMsgData messages through the DSL, starting either from a fresh builder or
 * from toBuilder() of an existing message.
 */
@file:JvmName("GroupDelConvMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializegroupDelConvMsgData")
public inline fun groupDelConvMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupDelConvMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDelConvMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupDelConvMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDelConvMsgData.newBuilder()).apply { block() }._build()

/**
 * Fields the block leaves alone keep this message's values, so copy { isDelConv = true } on a
 * message with lastMsgConvSeq 42 gives isDelConv true and lastMsgConvSeq 42.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDelConvMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupDelConvMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDelConvMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupDelConvMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
