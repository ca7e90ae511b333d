@file:JvmName("GroupMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * 群聊
 */
@kotlin.jvm.JvmName("-initializegroupMsgData")
public inline fun groupMsgData(block: GroupMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupMsgData =
  GroupMsgDataKt.Dsl._create(MomarsRemote.GroupMsgData.newBuilder()).apply { block() }._build()
/**
 * 群聊
 */
public inline fun MomarsRemote.GroupMsgData.copy(block: GroupMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupMsgData =
  GroupMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
