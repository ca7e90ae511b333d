/*
 * Builds GroupDismissGroupMsgData messages by running a caller's block on a Dsl, starting either
 * from a new empty builder or from this message's toBuilder().
 */
@file:JvmName("GroupDismissGroupMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

@kotlin.jvm.JvmName("-initializegroupDismissGroupMsgData")
public inline fun groupDismissGroupMsgData(block: com.elvaren.momarsd.momars_remote_message.GroupDismissGroupMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDismissGroupMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupDismissGroupMsgDataKt.Dsl._create(com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDismissGroupMsgData.newBuilder()).apply { block() }._build()

/**
 * The receiver is not modified: copy { operatorName = "x" } returns a new message that differs
 * only in operatorName.
 */
public inline fun com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDismissGroupMsgData.copy(block: com.elvaren.momarsd.momars_remote_message.GroupDismissGroupMsgDataKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_remote_message.MomarsRemote.GroupDismissGroupMsgData =
  com.elvaren.momarsd.momars_remote_message.GroupDismissGroupMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
