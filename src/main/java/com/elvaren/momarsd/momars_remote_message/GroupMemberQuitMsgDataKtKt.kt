@file:JvmName("GroupMemberQuitMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * 群成员退出
 */
@kotlin.jvm.JvmName("-initializegroupMemberQuitMsgData")
public inline fun groupMemberQuitMsgData(block: GroupMemberQuitMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupMemberQuitMsgData =
  GroupMemberQuitMsgDataKt.Dsl._create(MomarsRemote.GroupMemberQuitMsgData.newBuilder()).apply { block() }._build()
/**
 * 群成员退出
 */
public inline fun MomarsRemote.GroupMemberQuitMsgData.copy(block: GroupMemberQuitMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupMemberQuitMsgData =
  GroupMemberQuitMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
