/*
 * Returns an edited copy: toBuilder seeds the Dsl with this message's values, the block changes
 * them, and the receiver stays unchanged.
 */
@file:JvmName("LpcCmdInitReqKtKt")
@file:JvmMultifileClass

package com.elvaren.momarsd.momars_local_message

public inline fun MomarsLocal.LpcCmdInitReq.copy(block: `com`.elvaren.momarsd.momars_local_message.LpcCmdInitReqKt.Dsl.() -> Unit): MomarsLocal.LpcCmdInitReq =
  `com`.elvaren.momarsd.momars_local_message.LpcCmdInitReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
