/*
 * Copies this LpcCmdInitRsp through its Dsl. Because the Dsl offers no setters, the copy's content
 * equals the receiver's.
 */
@file:JvmName("LpcCmdInitRspKtKt")
@file:JvmMultifileClass

package com.elvaren.momarsd.momars_local_message

public inline fun MomarsLocal.LpcCmdInitRsp.copy(block: `com`.elvaren.momarsd.momars_local_message.LpcCmdInitRspKt.Dsl.() -> Unit): MomarsLocal.LpcCmdInitRsp =
  `com`.elvaren.momarsd.momars_local_message.LpcCmdInitRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
