/*
 * Returns an edited copy: toBuilder seeds the Dsl with this message's fields, the block changes
 * them, and the receiver stays unchanged.
 */
@file:JvmName("LpcCmdMessageReceivedReqKtKt")
@file:JvmMultifileClass

package com.elvaren.momarsd.momars_local_message

public inline fun MomarsLocal.LpcCmdMessageReceivedReq.copy(block: `com`.elvaren.momarsd.momars_local_message.LpcCmdMessageReceivedReqKt.Dsl.() ->
    Unit): MomarsLocal.LpcCmdMessageReceivedReq =
  `com`.elvaren.momarsd.momars_local_message.LpcCmdMessageReceivedReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
