@file:kotlin.jvm.JvmName("LpcCmdAppStateChangeRspKtKt")

package com.elvaren.momarsd.momars_local_message

/**
 * Construct a [LpcCmdAppStateChangeRsp].
 */
@kotlin.jvm.JvmName("-initializelpcCmdAppStateChangeRsp")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
inline fun lpcCmdAppStateChangeRsp(block: com.elvaren.momarsd.momars_local_message.LpcCmdAppStateChangeRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdAppStateChangeRspKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeRsp.newBuilder()).apply { block() }._build()
/**
 * Returns a copy with the changes made in [block].
 */
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeRsp.copy(block: com.elvaren.momarsd.momars_local_message.LpcCmdAppStateChangeRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdAppStateChangeRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdAppStateChangeRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
