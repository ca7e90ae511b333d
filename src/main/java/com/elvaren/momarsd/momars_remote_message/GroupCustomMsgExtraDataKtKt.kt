/*
 * Gives GroupCustomMsgExtraData two DSL entry points that run the caller's block on a Dsl and then
 * build: one starts from a new empty builder, the other from an existing message.
 */
@file:JvmName("GroupCustomMsgExtraDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializegroupCustomMsgExtraData")
public inline fun groupCustomMsgExtraData(block: com.elvaren.momarsd.momars_remote_message.GroupCustomMsgExtraDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgExtraData =
  com.elvaren.momarsd.momars_remote_message.GroupCustomMsgExtraDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgExtraData.newBuilder()).apply { block() }._build()

/**
 * toBuilder starts from this message's fields, so msg.copy { msgId = 7L } keeps msgName and extra,
 * sets msgId to 7 and leaves msg unchanged.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgExtraData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupCustomMsgExtraDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupCustomMsgExtraData =
  com.elvaren.momarsd.momars_remote_message.GroupCustomMsgExtraDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
