/*
 * Copies this LpcCmdMessageReceivedRsp through its Dsl. With no setters available, the returned
 * message has the same content as the receiver.
 */
@file:JvmName("LpcCmdMessageReceivedRspKtKt")
@file:JvmMultifileClass

package com.elvaren.momarsd.momars_local_message

public inline fun MomarsLocal.LpcCmdMessageReceivedRsp.copy(block: `com`.elvaren.momarsd.momars_local_message.LpcCmdMessageReceivedRspKt.Dsl.() -> Unit): MomarsLocal.LpcCmdMessageReceivedRsp =
  `com`.elvaren.momarsd.momars_local_message.LpcCmdMessageReceivedRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
