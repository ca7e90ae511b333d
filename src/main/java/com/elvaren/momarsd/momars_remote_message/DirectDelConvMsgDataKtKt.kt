/*
 * Builds DirectDelConvMsgData from a block, either from scratch or from a copy of an existing
 * message. For example, directDelConvMsgData { isDelConv = true; lastMsgConvSeq = 42L } followed
 * by .copy { lastMsgConvSeq = 43L } gives a message with isDelConv true and sequence 43, while the
 * first message still holds 42.
 */
@file:JvmName("DirectDelConvMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializedirectDelConvMsgData")
public inline fun directDelConvMsgData(block: com.elvaren.momarsd.momars_remote_message.DirectDelConvMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectDelConvMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectDelConvMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectDelConvMsgData.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectDelConvMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.DirectDelConvMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.DirectDelConvMsgData =
  com.elvaren.momarsd.momars_remote_message.DirectDelConvMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
