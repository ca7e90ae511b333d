/*
 * Gives two entry points that run create, block and build for GroupTransferMsgData: one starts
 * from an empty builder, the other from an existing message.
 */
@file:kotlin.jvm.JvmName("GroupTransferMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializegroupTransferMsgData")
public inline fun groupTransferMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupTransferMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupTransferMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupTransferMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupTransferMsgData.newBuilder()).apply { block() }._build()
/**
 * toBuilder starts from the receiver's values, so only fields the block touches change, and the
 * receiver itself stays as it was.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupTransferMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupTransferMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupTransferMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupTransferMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
