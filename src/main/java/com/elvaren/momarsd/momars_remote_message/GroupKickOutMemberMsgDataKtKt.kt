@file:JvmName("GroupKickOutMemberMsgDataKtKt")

package com.elvaren.momarsd.momars_remote_message

/**
 * 群踢出
 */
@kotlin.jvm.JvmName("-initializegroupKickOutMemberMsgData")
public inline fun groupKickOutMemberMsgData(block: GroupKickOutMemberMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupKickOutMemberMsgData =
  GroupKickOutMemberMsgDataKt.Dsl._create(MomarsRemote.GroupKickOutMemberMsgData.newBuilder()).apply { block() }._build()
/**
 * 群踢出
 */
public inline fun MomarsRemote.GroupKickOutMemberMsgData.copy(block: GroupKickOutMemberMsgDataKt.Dsl.() -> Unit): MomarsRemote.GroupKickOutMemberMsgData =
  GroupKickOutMemberMsgDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
