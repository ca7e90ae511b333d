@file:kotlin.jvm.JvmName("LpcCmdAppStateChangeReqKtKt")

package com.elvaren.momarsd.momars_local_message

/**
 * Construct a [LpcCmdAppStateChangeReq].
 */
@kotlin.jvm.JvmName("-initializelpcCmdAppStateChangeReq")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
inline fun lpcCmdAppStateChangeReq(block: com.elvaren.momarsd.momars_local_message.LpcCmdAppStateChangeReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeReq =
  com.elvaren.momarsd.momars_local_message.LpcCmdAppStateChangeReqKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeReq.newBuilder()).apply { block() }._build()
/**
 * Returns a copy with the changes made in [block].
 */
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeReq.copy(block: com.elvaren.momarsd.momars_local_message.LpcCmdAppStateChangeReqKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeReq =
  com.elvaren.momarsd.momars_local_message.LpcCmdAppStateChangeReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
