/*
 * Builds GroupExtraImgMsgData messages with the DSL, either from scratch or from a copy of an
 * existing message made by toBuilder().
 */
@file:JvmName("GroupExtraImgMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializegroupExtraImgMsgData")
public inline fun groupExtraImgMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupExtraImgMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupExtraImgMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupExtraImgMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupExtraImgMsgData.newBuilder()).apply { block() }._build()

/**
 * Only the fields the block assigns change, so copy { thumbUrl = t } keeps the other five fields
 * and leaves the receiver as it was.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupExtraImgMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupExtraImgMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupExtraImgMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupExtraImgMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
