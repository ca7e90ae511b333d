@file:kotlin.jvm.JvmName("LpcCmdHttpRspKtKt")

package com.elvaren.momarsd.momars_local_message

/**
 * Construct a [LpcCmdHttpRsp].
 */
@kotlin.jvm.JvmName("-initializelpcCmdHttpRsp")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
inline fun lpcCmdHttpRsp(block: com.elvaren.momarsd.momars_local_message.LpcCmdHttpRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdHttpRspKt.Dsl._create(com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpRsp.newBuilder()).apply { block() }._build()
/**
 * Returns a copy with the changes made in [block].
 */
inline fun com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpRsp.copy(block: com.elvaren.momarsd.momars_local_message.LpcCmdHttpRspKt.Dsl.() -> kotlin.Unit): com.elvaren.momarsd.momars_local_message.MomarsLocal.LpcCmdHttpRsp =
  com.elvaren.momarsd.momars_local_message.LpcCmdHttpRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
